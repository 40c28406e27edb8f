/*
 * Runs one pass of a fight inside a fixed rectangular area, choosing what to do on each call of
 * run from what it sees: NPCs with ids 13021, 13015 and 13011, objects with id 51046, health, gear
 * and inventory. The constructor builds eight four-point lists that mark 2x2 groups of tiles, and
 * isOnSafeTile checks whether a location shares a group with the player. The instance field
 * interactCount carries an animation count from one call of run to the next. A static initializer
 * fills constants before strings, and status text taken from strings is written to
 * SquireMoonsOfPeril.status.
 */
package app.moons.prep;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.moons.SquireMoonsOfPeril;
import gg.normetro.moons.SquireMoonsOfPerilConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Animation;
import net.runelite.api.DynamicObject;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.Tile;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.scene.Tiles;

/**
 * Each call of run may swap gear, then takes the first branch whose conditions hold and returns
 * from it; constants[4] != 0 always evaluates to false and constants[8] != 0 to true.
 */
@TaskDesc(
	name = "Blood moon"
)
public class BloodMoonTask extends Task {

	/**
	 * Filled by initConstants with coordinates, NPC, object and animation ids, and small values
	 * used as indexes into strings and into constants itself.
	 */
	private static int[] constants;
	/**
	 * Twenty entries, each reached through a constants value, so strings[constants[27]] is
	 * strings[6].
	 */
	private static String[] strings;

	/**
	 * Rectangle starting at (1371, 9610), 38 wide and 44 high on plane 0; isInArea and the NPC
	 * filters in run test against it.
	 */
	WorldArea area = new WorldArea(constants[0], constants[1], constants[2], constants[3], constants[4]);

	/**
	 * Each of the eight lists holds the four corners of a 2x2 tile square on plane 0, and
	 * isOnSafeTile treats each list as one safe group.
	 */
	List<WorldPoint> westLowerTiles;
	List<WorldPoint> midLowerTiles;
	List<WorldPoint> eastLowerTiles;
	List<WorldPoint> farEastLowerTiles;
	List<WorldPoint> farEastUpperTiles;
	List<WorldPoint> eastUpperTiles;
	List<WorldPoint> midUpperTiles;
	List<WorldPoint> westUpperTiles;

	/**
	 * Read by getGearSetup to find the selected gear setup.
	 */
	private final SquireMoonsOfPerilConfig config;
	/**
	 * Counts calls of run in which the nearest block showed animation 10966; it keeps its value
	 * between calls and is reset to 0 only after walking onto a block.
	 */
	private long interactCount;

	static {
		// initConstants must run first, because initStrings sizes and indexes its array from
		// constants and the decoders read constants too.
		initConstants();
		initStrings();
	}

	@Inject
	public BloodMoonTask(SquireMoonsOfPerilConfig config) {
		// This square covers x 1395–1396 and y 9630–9631; the other lists pair x ranges 1393–1394,
		// 1390–1391 or 1388–1389 with y ranges 9628–9629, 9630–9631, 9633–9634 or 9635–9636.
		this.westLowerTiles = Arrays.asList(
			new WorldPoint(constants[6], constants[7], constants[4]),
			new WorldPoint(constants[9], constants[10], constants[4]),
			new WorldPoint(constants[6], constants[10], constants[4]),
			new WorldPoint(constants[9], constants[7], constants[4]));

		this.midLowerTiles = Arrays.asList(
			new WorldPoint(constants[13], constants[14], constants[4]),
			new WorldPoint(constants[15], constants[16], constants[4]),
			new WorldPoint(constants[13], constants[16], constants[4]),
			new WorldPoint(constants[15], constants[14], constants[4]));

		this.eastLowerTiles = Arrays.asList(
			new WorldPoint(constants[17], constants[14], constants[4]),
			new WorldPoint(constants[18], constants[16], constants[4]),
			new WorldPoint(constants[17], constants[16], constants[4]),
			new WorldPoint(constants[18], constants[14], constants[4]));

		this.farEastLowerTiles = Arrays.asList(
			new WorldPoint(constants[19], constants[7], constants[4]),
			new WorldPoint(constants[20], constants[10], constants[4]),
			new WorldPoint(constants[19], constants[10], constants[4]),
			new WorldPoint(constants[20], constants[7], constants[4]));

		this.farEastUpperTiles = Arrays.asList(
			new WorldPoint(constants[19], constants[21], constants[4]),
			new WorldPoint(constants[20], constants[22], constants[4]),
			new WorldPoint(constants[19], constants[22], constants[4]),
			new WorldPoint(constants[20], constants[21], constants[4]));

		this.eastUpperTiles = Arrays.asList(
			new WorldPoint(constants[17], constants[23], constants[4]),
			new WorldPoint(constants[18], constants[24], constants[4]),
			new WorldPoint(constants[17], constants[24], constants[4]),
			new WorldPoint(constants[18], constants[23], constants[4]));

		this.midUpperTiles = Arrays.asList(
			new WorldPoint(constants[13], constants[23], constants[4]),
			new WorldPoint(constants[15], constants[24], constants[4]),
			new WorldPoint(constants[13], constants[24], constants[4]),
			new WorldPoint(constants[15], constants[23], constants[4]));

		this.westUpperTiles = Arrays.asList(
			new WorldPoint(constants[6], constants[21], constants[4]),
			new WorldPoint(constants[9], constants[22], constants[4]),
			new WorldPoint(constants[6], constants[22], constants[4]),
			new WorldPoint(constants[9], constants[21], constants[4]));

		this.config = config;
	}

	/**
	 * Checks run in a fixed order: the area test, gear, low health, then the branches without a
	 * sigh and the branches with one; the first branch that acts returns, so earlier checks take
	 * priority.
	 */
	public boolean run() {
		// If we're not in the blood moon area...
		if (!isInArea(Players.getLocal().getWorldLocation())) {
			// Outside the area nothing is done and false is returned.
			return constants[4] != 0;
		}

		// Ensure we're using correct equipment for the task.
		if (!getGearSetup().isFullyEquipped()) {
			// With a full inventory, a worn shield and no shield in the setup, use the listed item first.
			if (Inventory.isFull() && Inventory.contains(strings[constants[4]]) && Equipment.fromSlot(EquipmentInventorySlot.SHIELD) != null &&  getGearSetup().get(EquipmentInventorySlot.SHIELD) <= 0) {
				// Interacts with the first item named strings[1], using action strings[2], before
				// the swap.
				Inventory.getFirst(strings[constants[8]]).interact(strings[constants[11]]);
			}
			getGearSetup().swap();
		}

		// Only an NPC of id 13021 inside area counts as sigh; the later netToTakeCareOf lookup
		// uses the same id without the area filter.
		NPC sigh = NPCs.getNearest(npc -> npc.getId() == constants[35] && isInArea(npc.getWorldLocation()));

		NPC zoneNpc = NPCs.getNearest(npc -> npc.getId() == constants[47] && isInArea(npc.getWorldLocation()));

		// Nearest object of id 51046 anywhere, not limited to area.
		TileObject block = TileObjects.getNearest(constants[25]);

		// Item missing, no sigh, no block and health below 40%.
		if (!Inventory.contains(strings[constants[12]]) && sigh == null && block == null && Combat.getHealthPercent() < 40.0) {
			SquireMoonsOfPeril.status = strings[constants[5]];

			// Find the object with the wanted name and action.
			TileObject targetObject = TileObjects.getNearest((
				object -> object.getName().contains(strings[constants[45]]) && object.hasAction(strings[constants[46]])));

			if (targetObject != null) {
				// Uses action strings[5] and returns false; when no object matches, the checks
				// below still run.
				targetObject.interact(strings[constants[26]]);
				return constants[4] != 0;
			}
		}

		// If we can't see a sigh and we can see the zone NPC
		if (sigh == null && zoneNpc != null) {
			// Are the zone NPC and we on the same group of safe tiles?
			boolean isOnSafeTile = isOnSafeTile(zoneNpc.getWorldLocation());

			if (!isOnSafeTile) {
				SquireMoonsOfPeril.status = strings[constants[27]];
				// Go to the zone NPC.
				Movement.setDestination(zoneNpc.getWorldLocation());
				return constants[4] != 0;
			}
			else {

				// Nearest NPC with id 13011, found without the area filter; if there is none,
				// control falls through to the block checks.
				NPC targetNpc = NPCs.getNearest(constants[28]);

				if (targetNpc != null) {

					SquireMoonsOfPeril.status = strings[constants[29]];

					// If the boost check passes and we have the item, use it.
					if (RandomUtils.isAttackBoostSafe() && Inventory.contains(item -> item.getName().contains(strings[constants[44]]))) {
						// Interacts with the first item whose name contains strings[16], using
						// action strings[8], then returns false.
						Inventory.getFirst(item -> item.getName().contains(strings[constants[43]])).interact(strings[constants[30]]);

						return constants[4] != 0;
					}

					// With this weapon equipped, use the third attack style.
					if (Equipment.contains(constants[31]) && Combat.getAttackStyle() != Combat.AttackStyle.THIRD) {
						// Applies only while item 22324 is worn; after changing the style it
						// returns false, so the attack happens on a later call.
						Combat.setAttackStyle(Combat.AttackStyle.THIRD);
						return constants[4] != 0;
					}

					// Attacks with action strings[9], and this branch returns true.
					targetNpc.interact(strings[constants[32]]);
					return constants[8] != 0;
				}
			}

		}

		// No sigh but a block: step to the closest free walkable tile.
		if (sigh == null && block != null) {
			// Grab the existing blocks.
			Set<WorldPoint> blocks = getObjectTiles();

			// Candidates come from the area that createWorldArea(6) builds at the player's
			// location; of the walkable points not holding an object of id 51046, min keeps the
			// nearest, and on a tie the first one streamed.
			WorldPoint desiredTile = Players.getLocal().getWorldLocation().createWorldArea(constants[27]).toWorldPointList()
				.stream()
				.filter(point -> Reachable.isWalkable(point) && !blocks.contains(point))
				.min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal().getWorldLocation()))).orElse(null);

			// Moves only when at least one block tile exists and a candidate was found; otherwise
			// control falls through to the branch below.
			if (!blocks.isEmpty() && desiredTile != null) {
				SquireMoonsOfPeril.status = strings[constants[33]];
				Movement.setDestination(desiredTile);
				return constants[4] != 0;
			}
		}

		// If we can see both a sigh and the zone NPC
		if (sigh != null && zoneNpc != null) {
			// Are the zone NPC and we on the same group of safe tiles?
			boolean isOnSafeTile = isOnSafeTile(zoneNpc.getWorldLocation());

			if (!isOnSafeTile) {
				SquireMoonsOfPeril.status = strings[constants[34]];
				Movement.setDestination(zoneNpc.getWorldLocation());
				return constants[4] != 0;
			}

			else {

				// Same id as sigh, but found without the area filter.
				NPC netToTakeCareOf = NPCs.getNearest(constants[35]);

				// Find block.
				TileObject blockToTakeCareOf = TileObjects.getNearest(constants[25]);

				// Found block.
				if (blockToTakeCareOf != null) {
					// Count each time the block plays this animation.
					if (getAnimationId(blockToTakeCareOf) == constants[36]) {
						// Each call of run that sees animation 10966 adds one, so sightings on
						// three separate calls reach the threshold below.
						interactCount++;
					}

					// Seen it at least three times: walk onto the block.
					if (interactCount >= 3) {
						// Looked up again by id 51046, so the destination is the block that is
						// nearest now.
						TileObject objectUnderBlock = TileObjects.getNearest(constants[25]);

						if (objectUnderBlock != null) {
							SquireMoonsOfPeril.status = strings[constants[37]];
							Movement.setDestination(objectUnderBlock.getWorldLocation());
							// Waits one tick after setting the destination, then clears the count
							// so the next walk needs three new sightings.
							Time.sleepTicks(constants[8]);
							interactCount = 0;
							return constants[8] != 0;
						}
					}
				}

				if (netToTakeCareOf != null) {

					// The tile search applies only while an item named strings[13] is worn.
					if (Equipment.contains(strings[constants[38]])) {

						// Are we more than 1 tile from the NPC?
						if (Players.getLocal().getWorldLocation().distanceTo(netToTakeCareOf.getWorldLocation()) > constants[8]) {

							// All tiles within range of the NPC.
							List<Tile> tiles = Tiles.getAll().stream()
								.filter(tile -> tile.getWorldLocation().distanceTo(netToTakeCareOf.getWorldLocation()) < constants[42])
								.collect(Collectors.toList());

							// Safe tiles at most one tile from the NPC.
							List<Tile> mostLikelySafeTiles = tiles.stream()
								.filter(tile -> isOnSafeTile(tile.getWorldLocation()) && tile.getWorldLocation().distanceTo(netToTakeCareOf.getWorldLocation()) <= constants[8])
								.collect(Collectors.toList());

							// Tiles are kept if they are under 30 from the NPC, then if they are
							// in the player's safe group and at most 1 from the NPC; the first in
							// Tiles.getAll order is chosen. With the player at (1396,9631), the
							// tile (1396,9630) qualifies for an NPC at (1395,9629).
							if (!mostLikelySafeTiles.isEmpty()) {
								// Let's go there.
								Movement.setDestination(mostLikelySafeTiles.get(constants[4]).getWorldLocation());
								return constants[4] != 0;
							}
						}
					}

					// Reached when the item is not worn, the NPC is within 1 tile, or no safe tile
					// qualifies; interacts with action strings[15] and returns true.
					SquireMoonsOfPeril.status = strings[constants[39]];
					netToTakeCareOf.interact(strings[constants[40]]);
					return constants[8] != 0;
				}
			}
		}
		// Reached when no branch acted, for example when a sigh is seen without a zone NPC;
		// returns true.
		return constants[8] != 0;
	}

	/**
	 * Returns the setup that config.bloodMoonGear() selects as an EquipmentSetup; run reads it
	 * again on each use rather than keeping it.
	 */
	public EquipmentSetup getGearSetup() {
		return config.bloodMoonGear().selected(EquipmentSetup.class);
	}

	protected boolean isInArea(WorldPoint worldPoint) {
		return area.contains(worldPoint);
	}

	/**
	 * Collects the locations of every object of id 51046 into a set, so several objects on one
	 * tile give one entry and the walk filter can test membership quickly.
	 */
	private Set<WorldPoint> getObjectTiles() {
		Set<WorldPoint> objectTiles = new HashSet<>();
		for (TileObject object : TileObjects.getAll(constants[25])) {
			objectTiles.add(object.getWorldLocation());
		}
		return objectTiles;
	}

	// True when the location and the player are in the same group of safe tiles.
	private boolean isOnSafeTile(WorldPoint location) {
		// Builds the group list on every call and tests the eight groups in order; a location
		// outside all groups, or in a group without the player, gives false. For example, location
		// (1393,9628) with the player at (1394,9629) is true through midLowerTiles.
		List<List<WorldPoint>> safeSpots = Arrays.asList((
			westLowerTiles), (
			midLowerTiles), (
			eastLowerTiles), (
			farEastLowerTiles), (
			farEastUpperTiles), (
			eastUpperTiles), (
			midUpperTiles), (
			westUpperTiles));

		for (List<WorldPoint> spot : safeSpots) {
			if (spot.contains(location) && spot.contains(Players.getLocal().getWorldLocation())) {
				return constants[8] != 0;
			}
		}

		return constants[4] != 0;
	}

	/**
	 * Casting a TileObject that is not a GameObject throws ClassCastException; a null object, or
	 * one without an animated DynamicObject renderable, gives -1.
	 */
	public static int getAnimationId(TileObject object) {
		GameObject gameObject = (GameObject) object;

		if (gameObject == null) {
			return constants[41];
		}

		if (gameObject.getRenderable() instanceof DynamicObject) {
			Animation animation = ((DynamicObject) gameObject.getRenderable()).getAnimation();

			if (animation != null) {
				return animation.getId();
			}
		}

		return constants[41];
	}

	private static void initStrings() {
		// Fills all 20 slots, indexes 0 to 19, each through a constants value and one of three
		// decoders; an AES or DES decode that fails stores null.
		strings = new String[constants[48]];
		strings[constants[4]] = xorDecode("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[11]] = decryptDes("", "");
		strings[constants[12]] = xorDecode("", "");
		strings[constants[5]] = xorDecode("", "");
		strings[constants[26]] = decryptAes("", "");
		strings[constants[27]] = decryptAes("", "");
		strings[constants[29]] = decryptDes("", "");
		strings[constants[30]] = decryptDes("", "");
		strings[constants[32]] = xorDecode("", "");
		strings[constants[33]] = decryptAes("", "");
		strings[constants[34]] = xorDecode("", "");
		strings[constants[37]] = decryptDes("", "");
		strings[constants[38]] = xorDecode("", "");
		strings[constants[39]] = decryptAes("", "");
		strings[constants[40]] = xorDecode("", "");
		strings[constants[43]] = decryptAes("", "");
		strings[constants[44]] = xorDecode("", "");
		strings[constants[45]] = decryptDes("", "");
		strings[constants[46]] = xorDecode("", "");
	}

	private static String decryptAes(String encoded, String secret) {
		try {
			// The key is the digest of the secret's UTF-8 bytes; mode constants[11] is 2, which is
			// Cipher.DECRYPT_MODE, and the Base64-decoded input is decrypted and read as UTF-8.
			// Any exception is printed and null is returned.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[11], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String encoded, String secret) {
		try {
			// DES needs an 8-byte key, so the digest is cut to its first constants[30] = 8 bytes
			// before the same decrypt steps as decryptAes.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[30]),
				"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[11], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String xorDecode(String string, String key) {
		// Base64-decodes the input to UTF-8 text, then XORs each character with the key characters
		// in turn, wrapping with j % length; with a 3-character key, positions 0 to 4 use key
		// indexes 0, 1, 2, 0, 1.
		string = new String(Base64.getDecoder()
			.decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] chars = key.toCharArray();
		int j = constants[4];
		for (char c : string.toCharArray()) {
			sb.append((char) (c ^ chars[j % chars.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static void initConstants() {
		// Sets all 49 entries, which other members read only by index, so changing one value
		// changes every coordinate, id or index that uses it; constants[4] = 0 is both plane 0 and
		// the value that makes the != 0 comparisons false.
		constants = new int[49];
		constants[0] = 1371;
		constants[1] = 9610;
		constants[2] = 38;
		constants[3] = 44;
		constants[4] = 0;
		constants[5] = 4;
		constants[6] = 1396;
		constants[7] = 9631;
		constants[8] = 1;
		constants[9] = 1395;
		constants[10] = 9630;
		constants[11] = 2;
		constants[12] = 3;
		constants[13] = 1394;
		constants[14] = 9629;
		constants[15] = 1393;
		constants[16] = 9628;
		constants[17] = 1391;
		constants[18] = 1390;
		constants[19] = 1389;
		constants[20] = 1388;
		constants[21] = 9634;
		constants[22] = 9633;
		constants[23] = 9636;
		constants[24] = 9635;
		constants[25] = 51046;
		constants[26] = 5;
		constants[27] = 6;
		constants[28] = 13011;
		constants[29] = 7;
		constants[30] = 8;
		constants[31] = 22324;
		constants[32] = 9;
		constants[33] = 10;
		constants[34] = 11;
		constants[35] = 13021;
		constants[36] = 10966;
		constants[37] = 12;
		constants[38] = 13;
		constants[39] = 14;
		constants[40] = 15;
		constants[41] = -1;
		constants[42] = 30;
		constants[43] = 16;
		constants[44] = 17;
		constants[45] = 18;
		constants[46] = 19;
		constants[47] = 13015;
		constants[48] = 20;
	}
}
