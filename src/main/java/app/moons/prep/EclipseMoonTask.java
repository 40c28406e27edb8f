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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Eclipse moon"
)
public class EclipseMoonTask extends Task {
	// Constants
	private static int[] constants;
	private static String[] strings;
	
	private static Set<WorldPoint> visitedPoints = new HashSet<>();

	private final SquireMoonsOfPerilConfig config;

	// Define the areas of the boss room
	WorldArea leftMidArea = new WorldArea(
			new WorldPoint(constants[5], constants[6], constants[4]),
			new WorldPoint(constants[7], constants[8], constants[4])
	);

	WorldArea leftLowArea = new WorldArea(
			new WorldPoint(constants[9], constants[10], constants[4]),
			new WorldPoint(constants[11], constants[12], constants[4])
	);

	WorldArea centerLowArea = new WorldArea(
			new WorldPoint(constants[13], constants[10], constants[4]),
			new WorldPoint(constants[14], constants[12], constants[4])
	);

	WorldArea rightMidArea = new WorldArea(
			new WorldPoint(constants[15], constants[6], constants[4]),
			new WorldPoint(constants[16], constants[8], constants[4])
	);

	// Areas for high-level zones
	WorldArea rightHighArea = new WorldArea(
			new WorldPoint(constants[15], constants[17], constants[4]),
			new WorldPoint(constants[16], constants[18], constants[4])
	);

	WorldArea centerHighArea = new WorldArea(
			new WorldPoint(constants[13], constants[19], constants[4]),
			new WorldPoint(constants[14], constants[20], constants[4])
	);

	WorldArea leftHighArea = new WorldArea(
			new WorldPoint(constants[9], constants[19], constants[4]),
			new WorldPoint(constants[11], constants[20], constants[4])
	);

	WorldArea homeArea = new WorldArea(constants[0], constants[1], constants[2], constants[3], constants[4]);

	// Left top area (x: 1484 - 1485, y: 9630 - 9631)
	WorldArea leftTopArea = new WorldArea(
			new WorldPoint(constants[5], constants[17], constants[4]),
			new WorldPoint(constants[7], constants[18], constants[4])
	);

	@Inject
	public EclipseMoonTask(SquireMoonsOfPerilConfig config) {
		this.config = config;
	}

	public EquipmentSetup getEclipseSetup() {
		return config.eclipseGear().selected(EquipmentSetup.class);
	}

	protected boolean isInHomeArea(WorldPoint p) {
		return homeArea.contains(p);
	}

	// Find which zone the boss is currently in, including high-level areas
	private WorldArea findAreaContaining(WorldPoint point) {
		List<WorldArea> areas = Arrays.asList(
				leftMidArea, leftLowArea, centerLowArea,
				rightMidArea, rightHighArea, centerHighArea, leftHighArea, leftTopArea
		);

		WorldArea containingArea = null;
		for (int i = constants[4]; i < areas.size(); i++) {
			WorldArea area = areas.get(i);
			if (!area.contains(point)) continue;
			containingArea = areas.get(i);
			break;
		}
		return containingArea;
	}

	@Override
	public boolean run() {
		if (!isInHomeArea(Players.getLocal().getWorldLocation())) {
			return constants[4] != 0;
		}
		if (getEclipseSetup().isFullyEquipped() == (constants[4] != 0)) {
			if (Inventory.isFull()) {
				if (Inventory.contains(strings[constants[4]]) && Equipment.fromSlot(EquipmentInventorySlot.SHIELD) != null) {
					if (getEclipseSetup().get(EquipmentInventorySlot.SHIELD) <= constants[4]) {
						Inventory.getFirst(strings[constants[21]]).interact(strings[constants[22]]);
					}
				}
			}
			getEclipseSetup().swap();
		}

		NPC zoneNpc = NPCs.getNearest(npc ->
				npc.getId() == constants[39] && isInHomeArea(npc.getWorldLocation())
		);

		// Check if the zone NPC is there
		if (zoneNpc != null) {
			WorldArea currentArea = findAreaContaining(zoneNpc.getWorldLocation());
			if (currentArea != null) {
				if (currentArea.contains(Players.getLocal().getWorldLocation()) == (constants[4] != 0)) {
					SquireMoonsOfPeril.status = strings[constants[23]];
					Movement.setDestination(zoneNpc.getWorldLocation());
					return constants[4] != 0;
				}

				if (currentArea.contains(Players.getLocal().getWorldLocation())) {
					NPC eye = NPCs.getNearest(constants[24]);

					if (eye != null) {
						SquireMoonsOfPeril.status = strings[constants[25]];

						// Check if attack boost is needed and safe
						if (RandomUtils.isAttackBoostSafe() && Inventory.contains(item -> item.getName().contains(strings[constants[38]]))) {
							Inventory.getFirst(item -> item.getName().contains(strings[constants[37]])).interact(strings[constants[26]]);
							return constants[4] != 0;
						}
						if (Equipment.contains(constants[27]) && Combat.getAttackStyle() != Combat.AttackStyle.SECOND) {
							Combat.setAttackStyle(Combat.AttackStyle.SECOND);
							return constants[4] != 0;
						}

						eye.interact(strings[constants[28]]);
						return constants[21] != 0;
					}
				}
			}
		}

		// Check if the boss is there
		NPC boss = NPCs.getNearest(npc ->
				npc.getId() == constants[36] && isInHomeArea(npc.getWorldLocation())
		);
		if (boss != null) {
			// Check if the boss is moving
			if (boss.isMoving()) {
				SquireMoonsOfPeril.status = strings[constants[29]];

				if (!Players.getLocal().getWorldLocation().equals(boss.getWorldLocation())) {
					// Offset from the boss's tile
					int deltaX = constants[4];
					int deltaY = constants[4];

					// Boss is at y: 9628 and not at x: 1491
					if (boss.getWorldLocation().getY() == constants[19] &&
							boss.getWorldLocation().getX() != constants[15]) {
						deltaX = constants[30];
					}
					// Boss is at x: 1484
					if (boss.getWorldLocation().getX() == constants[5]) {
						deltaY = constants[21];
					}
					// Boss is at y: 9635 and not at x: 1491
					if (boss.getWorldLocation().getY() == constants[10] &&
							boss.getWorldLocation().getX() != constants[15]) {
						deltaX = constants[21];
					}
					// Boss is at x: 1491
					if (boss.getWorldLocation().getX() == constants[15]) {
						deltaY = constants[30];
					}
					// Move the player to the adjusted position
					Movement.setDestination(new WorldPoint(boss.getWorldLocation().getX() + deltaX, boss.getWorldLocation().getY() + deltaY, constants[4]));
					return constants[21] != 0;
				}
			}


			// If the boss is not moving, check its location for specific conditions
			if (!boss.isMoving()) {
				// Boss is at (1491, 9635, 0) and player is not at (1492, 9635, 0)
				WorldPoint bossPos1 = new WorldPoint(constants[15], constants[10], constants[4]);
				if (boss.getWorldLocation().equals(bossPos1)) {
					WorldPoint destination = new WorldPoint(constants[16], constants[10], constants[4]);
					if (!Players.getLocal().getWorldLocation().equals(destination)) {
						Movement.setDestination(destination);
						return constants[21] != 0;
					}
				}

				// Boss is at (1484, 9635, 0) and player is not at (1485, 9637, 0)
				WorldPoint bossPos2 = new WorldPoint(constants[5], constants[10], constants[4]);
				if (boss.getWorldLocation().equals(bossPos2)) {
					WorldPoint destination = new WorldPoint(constants[7], constants[31], constants[4]);
					if (!Players.getLocal().getWorldLocation().equals(destination)) {
						Movement.setDestination(destination);
						return constants[21] != 0;
					}
				}

				// Boss is at (1484, 9628, 0) and player is not at (1483, 9629, 0)
				WorldPoint bossPos3 = new WorldPoint(constants[5], constants[19], constants[4]);
				if (boss.getWorldLocation().equals(bossPos3)) {
					WorldPoint destination = new WorldPoint(constants[32], constants[20], constants[4]);
					if (!Players.getLocal().getWorldLocation().equals(destination)) {
						Movement.setDestination(destination);
						return constants[21] != 0;
					}
				}
			}
		}

		WorldPoint targetPosition = new WorldPoint(constants[33], constants[34], constants[4]);
		if (Players.getLocal().getWorldLocation().equals(targetPosition)) {
			SquireMoonsOfPeril.status = strings[constants[35]];

			NPC eye = NPCs.getNearest(constants[24]);
			if (eye != null) {
				visitedPoints.add(eye.getWorldLocation());
			}

			if (!SquireMoonsOfPeril.pathPoints.isEmpty()) {
				Iterator<WorldPoint> iterator = SquireMoonsOfPeril.pathPoints.iterator();

				if (iterator.hasNext()) {
					// Move to the next point in the list
					Movement.setDestination(iterator.next());
					iterator.remove();

					// Wait one tick
					Time.sleepTicks(constants[21]);
					return constants[21] != 0;
				}
			}
		}

		return constants[21] != 0;
	}

	private static void initConstants() {
		constants = new int[41];
		constants[0] = -(~0x10bc & 0x70bd) & (~0x1000 & 0x75bf); // 1471
		constants[1] = -(~0x2c5 & 0x4ae7) & (~0x1210 & 0x7fbb); // 9610
		constants[2] = 0x8d ^ 0xab; // 38
		constants[3] = 0xa ^ 0x19 ^ (0x31 ^ 0xe); // 44
		constants[4] = (0 ^ 0x7e ^ (0x58 ^ 0xa)) & (0xc4 ^ 0xbc ^ (0x6b ^ 0x3f) ^ -" ".length()); // 0
		constants[5] = ~0x6023 & 0x65ef; // 1484
		constants[6] = ~0xa50 & 0x2ff1; // 9633
		constants[7] = -(~0x4184 & 0x5bb7) & (~0x6000 & 0x7fff); // 1485
		constants[8] = -(~0x110e & 0x5b1f) & (~0x4d & 0x6fff); // 9634
		constants[9] = -(~0x4185 & 0x7b97) & (~0x4020 & 0x7fff); // 1486
		constants[10] = -(~0x1c62 & 0x5e7b) & (~0x804 & 0x6fbf); // 9635
		constants[11] = ~0x6030 & 0x65ff; // 1487
		constants[12] = ~0x24a & 0x27ee; // 9636
		constants[13] = ~0x2a0e & 0x2fdf; // 1489
		constants[14] = ~0x220 & 0x7f2; // 1490
		constants[15] = ~0x5a2c & 0x5fff; // 1491
		constants[16] = -(~0x6420 & 0x7e2a) & (~0x2000 & 0x3fdd); // 1492
		constants[17] = -(~0x4982 & 0x4be3) & (~1 & 0x27ff); // 9630
		constants[18] = ~0x4000 & 0x659f; // 9631
		constants[19] = -(~0x580 & 0x57c1) & (~2 & 0x77de); // 9628
		constants[20] = ~0x4262 & 0x67ff; // 9629
		constants[21] = " ".length(); // 1
		constants[22] = "  ".length(); // 2
		constants[23] = "   ".length(); // 3
		constants[24] = -(~0x9c3 & 0x49cf) & (~0x820 & 0x7aff); // 13012
		constants[25] = 0x7b ^ 0x33 ^ (0x72 ^ 0x3e); // 4
		constants[26] = 142 + 15 - 37 + 29 ^ 56 + 15 - -4 + 69; // 5
		constants[27] = ~0x80a & 0x5f3e; // 22324
		constants[28] = 0x20 ^ 0x4f ^ (0x5c ^ 0x35); // 6
		constants[29] = 0x48 ^ 0x1b ^ (0x2a ^ 0x7e); // 7
		constants[30] = -" ".length(); // -1
		constants[31] = -(~0x25f4 & 0x6ff5) & (~0x1042 & 0x7fe7); // 9637
		constants[32] = -(~0x4c6 & 0x66d7) & (~0x800 & 0x6fdb); // 1483
		constants[33] = -(~0x45fb & 0x57ff) & (~0x4800 & 0x5fd3); // 1488
		constants[34] = ~0x120e & 0x37ae; // 9632
		constants[35] = 0x50 ^ 0x1a ^ (0x47 ^ 5); // 8
		constants[36] = -(~0x22fe & 0x2aff) & (~0x121 & 0x3bfd); // 13020
		constants[37] = 0x95 ^ 0xbf ^ (0x40 ^ 0x63); // 9
		constants[38] = 181 + 138 - 274 + 143 ^ 70 + 38 - 68 + 142; // 10
		constants[39] = ~0x4028 & 0x72ff; // 13015
		constants[40] = 0x6e ^ 0x65; // 11
	}

	private static void initStrings() {
		strings = new String[constants[40]];
		strings[constants[4]] = decryptDes("", "");
		strings[constants[21]] = decryptWithDigest("", "");
		strings[constants[22]] = decodeXor("", "");
		strings[constants[23]] = decryptWithDigest("", "");
		strings[constants[25]] = decryptDes("", "");
		strings[constants[26]] = decodeXor("", "");
		strings[constants[28]] = decryptWithDigest("", "");
		strings[constants[29]] = decryptDes("", "");
		strings[constants[35]] = decryptDes("", "");
		strings[constants[37]] = decryptWithDigest("", "");
		strings[constants[38]] = decryptDes("", "");
	}

	static {
		initConstants();
		initStrings();
	}

	private static String decodeXor(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[4];
		for (char c : string.toCharArray()) {
			builder.append((char) (c ^ keyChars[i % keyChars.length]));
			"".length();
			i++;
			"".length();
			if ("   ".length() < 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	private static String decryptWithDigest(String codes, String keyText) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
			Cipher instance = Cipher.getInstance("");
			instance.init(constants[22], key);
			return new String(instance.doFinal(Base64.getDecoder().decode(codes.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String codes, String keyText) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), constants[35]), "DES");
			Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[22], key);
			return new String(instance.doFinal(Base64.getDecoder().decode(codes.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
