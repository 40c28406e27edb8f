/*
 * Drives one step of a chest-claiming routine each time run is called. It first requires three
 * varbits to all equal 1. Then, depending on which of two fixed world areas the local player
 * stands in, it opens a nearby named object when run energy is low, walks toward a fixed tile,
 * uses another named object near that tile, or uses the nearest named chest. Each action sets the
 * plugin's shared status text and returns true; false means nothing was done. The numbers and
 * names it uses come from static tables built once in the static block, which the fields and
 * decryption helpers also read.
 */
package app.moons.prep;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.moons.SquireMoonsOfPeril;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Claim chest")
public class ClaimChestTask extends Task {
    static {
        // initConstants must run first: initStrings sizes and indexes its array from constants,
        // and the decryption helpers read their cipher mode and key length from it.
        initConstants();
        initStrings();
    }

    public boolean run() {
        // Goes on only if varbits constants[11], constants[13] and constants[14] all equal
        // constants[12] (" ".length(), so 1); the nested negations reduce to that single
        // conjunction.
        if (
            (!(isEqual(Vars.getBit(constants[11]), constants[12])
            && (isEqual(Vars.getBit(constants[13]), constants[12])
                && (!(isNotEqual(Vars.getBit(constants[14]), constants[12]))))))
        ) {
            // constants[4] evaluates to 0, so this returns false.
            return (constants[4] != 0);
        } else {
            if (
                (isTrue(nearArea.contains(Players.getLocal().getWorldLocation()) ? 1 : 0))
            ) {
                // Nearest object whose name contains strings[constants[24]] and which lies within
                // constants[17] tiles of the player; null when none qualifies.
                TileObject door = TileObjects.getNearest(obj -> {return ((((isTrue(obj.getName().contains(strings[constants[24]])? 1 : 0)) && (isAtMost(obj.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()), constants[17])))? constants[12] : constants[4]) & 1) != 0;});
                // Run energy below constants[15] takes priority over walking: the object is used
                // first and the call ends.
                if (isNonNull(door) && isLessThan(Movement.getRunEnergy(), constants[15])) {
                    SquireMoonsOfPeril.status = strings[constants[4]];
                    door.interact(strings[constants[12]]);
                    return (constants[12] != 0);
                }
                // walk back when far away, unless a nearby object can be used with low run energy
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(walkTarget), constants[16])
                        && (!isLessThan(Movement.getRunEnergy(), constants[15]) || !isNonNull(door)
                        || isNonNull(door) && isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(door.getWorldLocation()), constants[17]))) {
                    // Reached when the player is more than constants[16] tiles from walkTarget;
                    // walkTo is issued again on every call until the player is within that range.
                    SquireMoonsOfPeril.status = strings[constants[18]];
                    Movement.walkTo(walkTarget);
                    return (constants[12] != 0);
                }
                // Only within constants[16] tiles of walkTarget does it look for the
                // strings[constants[19]] object; door is reassigned, so the object found above no
                // longer matters here.
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(walkTarget), constants[16])) {
                    door = TileObjects.getNearest(strings[constants[19]]);
                    {
                        if (isNonNull(door)) {
                            SquireMoonsOfPeril.status = strings[constants[20]];
                            door.interact(strings[constants[17]]);
                            return (constants[12] != 0);
                        }
                    }
                }
            }
            {
                // Reached both when the player is outside nearArea and when no nearArea step
                // applied, so a player inside both areas can still fall through to the chest.
                if (
                (isTrue(chestArea.contains(Players.getLocal().getWorldLocation())? 1 : 0))
                ) {
                    // One-element name array (constants[12] is 1, constants[4] is 0) holding the
                    // chest name for getNearest.
                    String[] chestNames = new String[constants[12]];
                    chestNames[constants[4]] = strings[constants[21]];
                    TileObject chest = TileObjects.getNearest(chestNames);
                    {
                        if (isNonNull(chest)) {
                            {
                                SquireMoonsOfPeril.status = strings[constants[22]];
                                chest.interact(strings[constants[23]]);
                                return (constants[12] != 0);
                            }
                        }
                    }
                }
                // The varbit gate passed but no step applied in either area, so it reports false.
                return (constants[4] != 0);
            }
        }
    }

    private static void initStrings() {
        // The length constants[16] must exceed every index written below, or the array store
        // throws and class initialization fails.
        strings = new String[constants[16]];
        // Each slot is filled by one of three decoders; a decoder that fails returns null and
        // leaves its slot null.
        strings[constants[4]] = decryptWithDigest("", "");
        strings[constants[12]] = xorDecode("", "");
        strings[constants[18]] = decryptDes("", "");
        strings[constants[19]] = xorDecode("", "");
        strings[constants[20]] = decryptWithDigest("", "");
        strings[constants[17]] = decryptWithDigest("", "");
        strings[constants[21]] = decryptWithDigest("", "");
        strings[constants[22]] = decryptDes("", "");
        strings[constants[23]] = xorDecode("", "");
        strings[constants[24]] = decryptDes("", "");
    }

    private static boolean isTrue(int value1) {
        return value1 != 0;
    }

    private static boolean isGreaterThan(int value1, int value2) {
        return value1 > value2;
    }

    private static boolean isEqual(int value1, int value2) {
        return (value1 == value2);
    }

    private static boolean isNotEqual(int value1, int value2) {
        return (value1 != value2);
    }

    private static boolean isLessThan(int value1, int value2) {
        return value1 < value2;
    }

    private static boolean isNonNull(Object obj) {
        return ((obj != null) ? true : false);
    }

    private static boolean isAtMost(int value1, int value2) {
        return value1 <= value2;
    }

    // decrypts a Base64 string with a key taken from the digest of the secret
    private static String decryptWithDigest(String str, String secret) {
        try {
            // The whole digest of the secret becomes the key bytes, so the key length is whatever
            // the digest algorithm produces.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(""/*hashingAlgorithm*/).digest(secret.getBytes(StandardCharsets.UTF_8)), ""/*type*/);
            Cipher cipher = Cipher.getInstance(""/*encryption*/);
            // Mode constants[18] is "  ".length(), i.e. 2, which is Cipher.DECRYPT_MODE.
            cipher.init(constants[18], key);
            // Input is Base64 text; the decrypted bytes are read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure (bad Base64, algorithm, key or padding) is printed and yields null
            // instead of propagating.
            e.printStackTrace();
        }
        return null;
    }

    // DES-decrypts a Base64 string with a key derived from the digest of the secret
    private static String decryptDes(String str, String secret) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to constants[23] bytes (6 ^ 0xE = 8), the
            // key size DES takes.
            SecretKeySpec key = new SecretKeySpec(
                Arrays.copyOf(
                    MessageDigest
                        .getInstance("")
                        .digest(secret.getBytes(StandardCharsets.UTF_8)),
                        constants[23]),
                        "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 again, Cipher.DECRYPT_MODE.
            cipher.init(constants[18], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String string, String enc) {
        // The input is Base64-decoded and read as UTF-8 before the XOR, so the key applies to
        // chars, not raw bytes.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder res = new StringBuilder();
        // The key must be non-empty whenever the decoded text is, since j % ca.length would
        // otherwise divide by zero.
        char[] ca = enc.toCharArray();
        int j = constants[4];
        char[] chars = string.toCharArray();
        int length = chars.length;
        {
            {
                int i = constants[4];
                while ((!(isGreaterThan(i, length))) && isLessThan(i, length)) {
                    char cc = chars[i];
                    // Key chars repeat cyclically: with key "ab", text chars 0, 1, 2 use a, b, a;
                    // for example 'A' (0x41) XOR 'a' (0x61) gives a space (0x20).
                    res.append((char)(cc ^ ca[j % ca.length]));
                    "".length();
                    ++j;
                    i++;
                    "".length();
                    if (-(0x22 ^ 0x26) >= 0) {
                        return null;
                    }
                }
            }
        }
        return String.valueOf(res);
    }

    private static void initConstants() {
        // Runs before initStrings and before any instance is built; every table index, distance
        // and coordinate in the class is read from here.
        constants = new int[25];
        constants[0] = ~0x5081 & 0x55BF;
        constants[1] = ~0x5080 & 0x75BD;
        constants[2] = 129 + 82 - 181 + 109 ^ 78 + 24 - -48 + 40;
        constants[3] = 0x4F ^ 0x46 ^ (0xE2 ^ 0xA9);
        constants[4] = (0xD ^ 0x31 ^ (0x9E ^ 0xA7)) & (0x11 ^ 0x1B ^ (0xCB ^ 0xC4) ^ -" ".length());
        constants[5] = ~0x7A20 & 0x7FF3;
        constants[6] = -(7 + 6 - -78 + 72) & (~0x1A00 & 0x3FFB);
        constants[7] = 0xAE ^ 0x95 ^ (0x1C ^ 0xC);
        constants[8] = 0x76 ^ 0x5C;
        constants[9] = -(~0x4C56 & 0x6CF7) & (~0x1214 & 0x37FF);
        constants[10] = ~0xA99 & 0x2FDD;
        constants[11] = -(~0x600 & 0x1772) & (~0x480C & 0x7FFF);
        // The length-based entries give 1, 2 and 3 (here and at constants[18] and constants[19]),
        // used as the true value, the cipher mode and string indexes.
        constants[12] = " ".length();
        constants[13] = -(~0xE80 & 0x5FBD) & (~0x800 & 0x7FBF);
        constants[14] = ~0x1833 & 0x3EB7;
        constants[15] = 0x49 ^ 0xF;
        constants[16] = 0x50 ^ 0x71 ^ (0xAA ^ 0x81);
        constants[17] = 0x57 ^ 0x52;
        constants[18] = "  ".length();
        constants[19] = "   ".length();
        constants[20] = "  ".length() ^ (0x8A ^ 0x8C);
        constants[21] = 0xCF ^ 0xA3 ^ (0x56 ^ 0x3C);
        constants[22] = 14 + 112 - 0 + 26 ^ 91 + 119 - 93 + 42;
        constants[23] = 6 ^ 0xE;
        constants[24] = 7 ^ 0xE;
    }

    private static int[] constants;

    private static String[] strings;

    /**
     * Tile to walk back to, and the reference point for the distance that gates using the
     * strings[constants[19]] object.
     */
    final WorldPoint walkTarget;

    /**
     * Area where the chest is looked for; built in the constructor on plane constants[4].
     */
    final WorldArea chestArea;

    /**
     * Area that enables the door, walking and second-object steps.
     */
    final WorldArea nearArea;

    {
        // Instance initializer; runs before the constructor body and relies on the static
        // constants already being set.
        nearArea = new WorldArea(constants[0], constants[1], constants[2], constants[3], constants[4]);
    }

    /**
     * WorldArea takes x, y, width, height, plane; every value comes from the static table, so each
     * instance gets the same areas and target.
     */
    public ClaimChestTask() {
        chestArea = new WorldArea(constants[5], constants[6], constants[7], constants[8], constants[4]);
        walkTarget = new WorldPoint(constants[9], constants[10], constants[4]);
    }
}
