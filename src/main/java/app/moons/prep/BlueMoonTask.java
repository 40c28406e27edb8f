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

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.NPC;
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
import net.unethicalite.client.Static;

@TaskDesc(name="Blue moon")
public class BlueMoonTask extends Task {
    private static String[] strings;
    private static int[] constants;
    private final SquireMoonsOfPerilConfig config;
    WorldArea southEastArea;
    WorldArea centreArea;
    WorldArea northEastArea;
    WorldArea northWestArea;
    WorldArea southWestArea;
    WorldArea eastArea;
    WorldArea southCentreArea;
    WorldArea southArea;
    private int waitCount;
    WorldArea spawnArea;

    public EquipmentSetup getGearSetup() {
        return this.config.blueMoonGear().selected(EquipmentSetup.class);
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean greaterThan(int left, int right) {
        return left > right;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    // Obfuscated numeric constants used throughout the task
    private static void initConstants() {
        constants = new int[]{~0x1204 & 0x178f, -(~0x20a2 & 0x7ae3) & (~0 & 0x7fff), 0x4e ^ 0x67, 0x19 ^ 0x77 ^ (0x70 ^ 0x3b),
                (0x2a ^ 0x5f ^ (0xd8 ^ 0xb7)) & (207 + 97 - 278 + 190 ^ 155 + 24 - 79 + 94 ^ -" ".length()),
                ~0xa01 & 0xf9f, ~0x5023 & 0x75ef, ~0x1a00 & 0x1f9f, -(~0x2590 & 0x6db1) & (~0x210 & 0x6ffd),
                ~0x1863 & 0x1dff, ~0x1031 & 0x35ff, ~0x5240 & 0x57dd, ~0x1a30 & 0x3fff, ~0x502c & 0x75fd,
                -(0xc1 ^ 0xc7) & (~0x5828 & 0x7dff), ~0x1a00 & 0x3fd3, ~0x5802 & 0x7dd6, ~0x484c & 0x4ded,
                ~0x521c & 0x57be, ~0x5010 & 0x55b3, -(~0x190 & 0x2bdb) & (~0x10 & 0x2ffe), " ".length(),
                "  ".length(), "   ".length(), 0x1d ^ 0x19, 91 + 23 - 42 + 75 ^ 140 + 47 - 144 + 107,
                0x49 ^ 0x10 ^ (0xd5 ^ 0x8a), ~0x4528 & 0x77fd, 0x32 ^ 0x35, 0x9b ^ 0xae ^ (0x39 ^ 4), 0xa6 ^ 0xaf,
                0x40 ^ 0x4a, 0x4b ^ 0x60 ^ (0x53 ^ 0x73), -(~0x211 & 0x3a53) & (~0x202 & 0x3fe3),
                -(~0x500 & 0x4f25) & (~0x10 & 0x6fff), 0x67 ^ 0x6b, -(~0x682 & 0x66a7) & (~0x1400 & 0x7ef7),
                -(~0x6e1 & 0x56ef) & (~0x2120 & 0x7bff), 0xf1 ^ 0xad ^ (0x22 ^ 0x73), 0x5f ^ 0x6d ^ (0x9f ^ 0xa3),
                31 + 30 - 30 + 124 ^ 137 + 59 - 108 + 60, 0x7a ^ 0x6a, 0xbd ^ 0xac, 0xaa ^ 0x9d ^ (0x21 ^ 4),
                0xe4 ^ 0xbc ^ (0x40 ^ 0xb), 0x7b ^ 0x6f, ~0x4420 & 0x76f7, 0xef ^ 0xb4 ^ (0xd2 ^ 0x9c),
                86 + 150 - 77 + 13 ^ 88 + 42 - -38 + 18, -(~0x72b0 & 0x7bbd) & (~0x10 & 0x3bfd), ~0x44e0 & 0x6ff7,
                -(~0x1248 & 0x1e5d) & (~8 & 0x3eff), 0 + 81 - 6 + 139 ^ 15 + 131 - 50 + 97};
    }

    protected boolean isInSpawnArea(WorldPoint worldPoint) {
        return this.spawnArea.contains(worldPoint);
    }

    private static boolean greaterOrEqual(int left, int right) {
        return left >= right;
    }

    @Inject
    public BlueMoonTask(SquireMoonsOfPerilConfig squireMoonsOfPerilConfig) {
        this.spawnArea = new WorldArea(constants[0], constants[1], constants[2], constants[3], constants[4]);
        this.southWestArea = new WorldArea(new WorldPoint(constants[5], constants[6], constants[4]), new WorldPoint(constants[7], constants[8], constants[4]));
        this.centreArea = new WorldArea(new WorldPoint(constants[9], constants[10], constants[4]), new WorldPoint(constants[11], constants[12], constants[4]));
        this.southCentreArea = new WorldArea(new WorldPoint(constants[9], constants[13], constants[4]), new WorldPoint(constants[11], constants[14], constants[4]));
        this.northWestArea = new WorldArea(new WorldPoint(constants[5], constants[15], constants[4]), new WorldPoint(constants[7], constants[16], constants[4]));
        this.northEastArea = new WorldArea(new WorldPoint(constants[17], constants[15], constants[4]), new WorldPoint(constants[18], constants[16], constants[4]));
        this.eastArea = new WorldArea(new WorldPoint(constants[19], constants[13], constants[4]), new WorldPoint(constants[20], constants[14], constants[4]));
        this.southEastArea = new WorldArea(new WorldPoint(constants[19], constants[10], constants[4]), new WorldPoint(constants[20], constants[12], constants[4]));
        this.southArea = new WorldArea(new WorldPoint(constants[17], constants[6], constants[4]), new WorldPoint(constants[18], constants[8], constants[4]));
        this.config = squireMoonsOfPerilConfig;
    }

    // Encrypted string table used for item names, actions and status texts
    private static void initStrings() {
        strings = new String[constants[52]];
        BlueMoonTask.strings[constants[4]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[21]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[22]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[23]] = BlueMoonTask.cipherDecrypt("", "");
        BlueMoonTask.strings[constants[24]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[25]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[26]] = BlueMoonTask.cipherDecrypt("", "");
        BlueMoonTask.strings[constants[28]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[29]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[30]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[31]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[32]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[35]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[38]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[39]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[40]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[41]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[42]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[43]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[44]] = BlueMoonTask.desDecrypt("", "");
        BlueMoonTask.strings[constants[45]] = BlueMoonTask.xorDecode("", "");
        BlueMoonTask.strings[constants[47]] = BlueMoonTask.cipherDecrypt("", "");
        BlueMoonTask.strings[constants[48]] = BlueMoonTask.xorDecode("", "");
    }

    private WorldArea areaContaining(WorldPoint worldPoint) {
        WorldArea[] areas = new WorldArea[constants[29]];
        areas[constants[4]] = this.southWestArea;
        areas[constants[21]] = this.centreArea;
        areas[constants[22]] = this.southCentreArea;
        areas[constants[23]] = this.northWestArea;
        areas[constants[24]] = this.northEastArea;
        areas[constants[25]] = this.eastArea;
        areas[constants[26]] = this.southEastArea;
        areas[constants[28]] = this.southArea;
        List<WorldArea> list = Arrays.asList(areas);
        WorldArea found = null;
        int index = constants[4];
        while (BlueMoonTask.lessThan(index, list.size())) {
            if (!BlueMoonTask.isTrue(list.get(index).contains(worldPoint) ? 1 : 0)) {
                ++index;
                continue;
            }
            found = list.get(index);
            break;
        }
        return found;
    }

    static {
        BlueMoonTask.initConstants();
        BlueMoonTask.initStrings();
    }

    private static int compare(double left, double right) {
        return left < right ? -" ".length() : (left == right ? constants[4] : constants[21]);
    }

    public boolean run() {
        if (BlueMoonTask.isZero(this.isInSpawnArea(Players.getLocal().getWorldLocation()) ? constants[21] : constants[4])) {
            return constants[4] != 0;
        }
        if (BlueMoonTask.isZero(this.getGearSetup().isFullyEquipped() ? constants[21] : constants[4])) {
            if (BlueMoonTask.isTrue(Inventory.isFull() ? constants[21] : constants[4])) {
                if (BlueMoonTask.isTrue(Inventory.contains(strings[constants[4]]) ? constants[21] : constants[4]) && BlueMoonTask.notNull(Equipment.fromSlot(EquipmentInventorySlot.SHIELD)) && BlueMoonTask.isNonPositive(this.getGearSetup().get(EquipmentInventorySlot.SHIELD))) {
                    Inventory.getFirst(strings[constants[21]]).interact(strings[constants[22]]);
                }
            }
            this.getGearSetup().swap();
        }
        NPC chaseNpc = NPCs.getNearest(npc -> BlueMoonTask.equal(npc.getId(), constants[51]) && BlueMoonTask.isTrue(this.isInSpawnArea(npc.getWorldLocation()) ? constants[21] : constants[4]));
        NPC animatingNpc = NPCs.getNearest(npc -> BlueMoonTask.equal(npc.getId(), constants[49]) && BlueMoonTask.equal(npc.getAnimation(), constants[50]));
        if (BlueMoonTask.isZero(Inventory.contains(strings[constants[23]]) ? constants[21] : constants[4]) && BlueMoonTask.isNull(chaseNpc) && BlueMoonTask.isNull(animatingNpc) && BlueMoonTask.isNegative(BlueMoonTask.compare(Combat.getHealthPercent(), 40.0))) {
            SquireMoonsOfPeril.status = strings[constants[24]];
            TileObject tileObject = TileObjects.getNearest(object -> BlueMoonTask.isTrue(object.getName().contains(strings[constants[47]]) ? constants[21] : constants[4]) && BlueMoonTask.isTrue(object.hasAction(strings[constants[48]]) ? constants[21] : constants[4]));
            if (BlueMoonTask.notNull(tileObject)) {
                tileObject.interact(strings[constants[25]]);
                return constants[4] != 0;
            }
        }
        NPC zoneNpc = NPCs.getNearest(npc -> BlueMoonTask.equal(npc.getId(), constants[46]) && BlueMoonTask.isTrue(this.isInSpawnArea(npc.getWorldLocation()) ? constants[21] : constants[4]));
        if (BlueMoonTask.notNull(zoneNpc)) {
            WorldArea worldArea = this.areaContaining(zoneNpc.getWorldLocation());
            if (BlueMoonTask.isZero(worldArea.contains(Players.getLocal().getWorldLocation()) ? constants[21] : constants[4])) {
                SquireMoonsOfPeril.status = strings[constants[26]];
                Movement.setDestination(zoneNpc.getWorldLocation());
                return constants[4] != 0;
            }
            if (BlueMoonTask.isTrue(worldArea.contains(Players.getLocal().getWorldLocation()) ? constants[21] : constants[4])) {
                NPC targetNpc = NPCs.getNearest(constants[27]);
                if (BlueMoonTask.notNull(targetNpc)) {
                    SquireMoonsOfPeril.status = strings[constants[28]];
                    if (BlueMoonTask.isTrue(RandomUtils.isAttackBoostSafe() ? constants[21] : constants[4]) && BlueMoonTask.isTrue(Inventory.contains(item -> item.getName().contains(strings[constants[45]])) ? constants[21] : constants[4])) {
                        Inventory.getFirst(item -> item.getName().contains(strings[constants[44]])).interact(strings[constants[29]]);
                        return constants[4] != 0;
                    }
                    targetNpc.interact(strings[constants[30]]);
                    return constants[21] != 0;
                }
            }
        }
        if (BlueMoonTask.notNull(chaseNpc)) {
            if (BlueMoonTask.isZero(Movement.isRunEnabled() ? constants[21] : constants[4])) {
                Movement.toggleRun();
                return constants[21] != 0;
            }
            TileObject tileObject = TileObjects.getNearest(object -> BlueMoonTask.isTrue(object.getName().contains(strings[constants[42]]) ? constants[21] : constants[4]) && BlueMoonTask.isTrue(object.hasAction(strings[constants[43]]) ? constants[21] : constants[4]) && BlueMoonTask.isTrue(this.isInSpawnArea(object.getWorldLocation()) ? constants[21] : constants[4]));
            if (BlueMoonTask.notNull(tileObject)) {
                SquireMoonsOfPeril.status = strings[constants[31]];
                tileObject.interact(strings[constants[32]]);
                return constants[21] != 0;
            }
            if (BlueMoonTask.isNull(tileObject)) {
                WorldPoint worldPoint = new WorldPoint(constants[33], constants[34], constants[4]);
                if (BlueMoonTask.greaterThan(Players.getLocal().getWorldLocation().distanceTo(worldPoint), constants[24])) {
                    WorldArea worldArea = new WorldArea(constants[5], constants[6], constants[24], constants[23], constants[4]);
                    SquireMoonsOfPeril.status = strings[constants[35]];
                    Movement.setDestination(worldArea.getRandom());
                    return constants[21] != 0;
                }
            }
        }
        if (BlueMoonTask.notNull(animatingNpc)) {
            Set<WorldPoint> hazardPoints = this.getGraphicsPoints(constants[36]);
            Set<WorldPoint> otherGraphicPoints = this.getGraphicsPoints(constants[37]);
            WorldPoint safePoint = Players.getLocal().getWorldLocation().createWorldArea(constants[26]).toWorldPointList().stream().filter(point -> BlueMoonTask.isTrue(Reachable.isWalkable(point) && !hazardPoints.contains(point) ? constants[21] | constants[4] : constants[4] & constants[21])).min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal().getWorldLocation()))).orElse(null);
            if (BlueMoonTask.isZero(hazardPoints.isEmpty() ? constants[21] : constants[4]) && BlueMoonTask.notNull(safePoint)) {
                // Wait a couple of attempts before stepping away from the hazard
                if (BlueMoonTask.lessThan(this.waitCount, constants[22])) {
                    this.waitCount += constants[21];
                    Time.sleepTicks(constants[21]);
                    Time.sleep(300L);
                }
                if (BlueMoonTask.greaterOrEqual(this.waitCount, constants[22])) {
                    SquireMoonsOfPeril.status = strings[constants[38]];
                    Movement.setDestination(safePoint);
                    this.waitCount = constants[4];
                    return constants[4] != 0;
                }
            }
            if (!BlueMoonTask.isZero(hazardPoints.isEmpty() ? constants[21] : constants[4]) || BlueMoonTask.isTrue(otherGraphicPoints.isEmpty() ? constants[21] : constants[4])) {
                this.waitCount = constants[4];
                SquireMoonsOfPeril.status = strings[constants[39]];
                animatingNpc.interact(strings[constants[40]]);
                return constants[21] != 0;
            }
        }
        if (BlueMoonTask.isNull(animatingNpc)) {
            Set<WorldPoint> hazardPoints = this.getGraphicsPoints(constants[36]);
            WorldPoint safePoint = Players.getLocal().getWorldLocation().createWorldArea(constants[26]).toWorldPointList().stream().filter(point -> BlueMoonTask.isTrue(Reachable.isWalkable(point) && !hazardPoints.contains(point) ? constants[21] | constants[4] : constants[4] & constants[21])).min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal().getWorldLocation()))).orElse(null);
            if (BlueMoonTask.isZero(hazardPoints.isEmpty() ? constants[21] : constants[4]) && BlueMoonTask.notNull(safePoint)) {
                SquireMoonsOfPeril.status = strings[constants[41]];
                Movement.setDestination(safePoint);
                this.waitCount = constants[4];
                return constants[4] != 0;
            }
        }
        return constants[21] != 0;
    }

    private Set<WorldPoint> getGraphicsPoints(int id) {
        HashSet<WorldPoint> points = new HashSet<WorldPoint>();
        Static.getClient().getGraphicsObjects().forEach(graphicsObject -> {
            if (BlueMoonTask.equal(graphicsObject.getId(), id)) {
                points.add(WorldPoint.fromLocal(Static.getClient(), graphicsObject.getLocation()));
            }
        });
        return points;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[4];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[4];
        while (BlueMoonTask.lessThan(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static String cipherDecrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[22], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[29]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[22], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
