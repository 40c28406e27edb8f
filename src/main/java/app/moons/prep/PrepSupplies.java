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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Prep supplies"
)
public class PrepSupplies extends Task {

    private final SquireMoonsOfPerilConfig config;
    private static String[] lookupStrings;
    static WorldArea bloodMoonArea;
    static WorldArea blueMoonArea;
    static WorldArea eclipseArea;

    static WorldArea chestRoomArea;

    static int interactCount;

    static long cooldownUntil;

    static final  WorldArea middleArea;
    static  final WorldArea lowerArea;
    static final  WorldArea bankArea;
    static final WorldArea entranceArea;
    static WorldPoint bankPoint;
    static WorldPoint craftPoint;
    static int xpotionCount;
    private static int[] constants;

    static
    {
        initConstants();
        initStrings();
        craftPoint = new WorldPoint(constants[95], constants[96], constants[0]);
        bankPoint = new WorldPoint(constants[97], constants[98], constants[0]);
        interactCount = constants[0];
        cooldownUntil = System.currentTimeMillis();
        bloodMoonArea = new WorldArea(constants[99], constants[100], constants[51], constants[57], constants[0]);
        blueMoonArea = new WorldArea(constants[101], constants[102], constants[54], constants[50], constants[0]);
        eclipseArea = new WorldArea(constants[103], constants[100], constants[51], constants[57], constants[0]);
        chestRoomArea = new WorldArea(constants[104], constants[105], constants[55], constants[55], constants[0]);
        middleArea = new WorldArea(constants[106], constants[107], constants[66], constants[80], constants[0]);
        lowerArea = new WorldArea(constants[106], constants[108], constants[82], constants[109], constants[0]);
        bankArea = new WorldArea(constants[110], constants[102], constants[74], constants[77], constants[0]);
        entranceArea = new WorldArea(constants[111], constants[112], constants[63], constants[59], constants[1]);
    }

    @Inject
    public PrepSupplies(SquireMoonsOfPerilConfig config) {
        this.config = config;
    }


    @Override
    public boolean run() {
        xpotionCount = config.makeXPotions();
        if(isInRegion())
        {
            return false;
        }
        if(CaveNavTask.needsRestock()) {

            return false;
        }


        prepSupplies();
        return false;
    }

    public static boolean isInRegion() {
        return bloodMoonArea.contains(Players.getLocal().getWorldLocation()) ||
                blueMoonArea.contains(Players.getLocal().getWorldLocation()) ||
                eclipseArea.contains(Players.getLocal().getWorldLocation()) ||
                chestRoomArea.contains(Players.getLocal().getWorldLocation());
    }

    public static void prepSupplies()
    {
        if(Inventory.contains(item -> item.getName().contains(lookupStrings[constants[94]])) && !Inventory.contains(lookupStrings[constants[0]]))
        {
            if(Inventory.contains(item -> item.getName().contains(lookupStrings[constants[93]])))
            {
                combineIngredients();
                interactWithNearbyObjects();
            }
        }
        else
        {
            handleBankArea();
        }
    }

    private static void combineIngredients() {
        Item sourceItem = Inventory.getFirst(lookupStrings[constants[1]]);
        Item middleItem = Inventory.getFirst(lookupStrings[constants[2]]);
        Item targetItem = Inventory.getFirst(lookupStrings[constants[3]]);

        // Step 1: use the first item on the third, if both are available
        if (sourceItem != null && targetItem != null) {
            sourceItem.useOn(targetItem);
            return;
        }

        // Step 2: combine a matching pair, otherwise use the middle item together with whichever other item is present
        if (middleItem != null) {
            List<Item> pairedItems = Inventory.getAll(lookupStrings[constants[4]]);
            if (pairedItems.size() >= constants[2]) {
                pairedItems.get(constants[0]).useOn(pairedItems.get(constants[1]));
                return;
            }
            if (sourceItem != null) {
                sourceItem.useOn(middleItem);
                return;
            }
            if (targetItem != null) {
                middleItem.useOn(targetItem);
                return;
            }
        }

        // Otherwise interact with the leftover item
        if (Inventory.contains(lookupStrings[constants[5]])) {
            Inventory.getFirst(lookupStrings[constants[6]])
                    .interact(lookupStrings[constants[7]]);
        }
    }

    private static void interactWithNearbyObjects() {

            // Determine the object based on the current location
        TileObject nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[88]]) && obj.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= constants[5]);
        if (nearestObject != null && Movement.getRunEnergy() < constants[8]) {
            SquireMoonsOfPeril.status = lookupStrings[constants[60]];
            nearestObject.interact(lookupStrings[constants[61]]);
        } else if (entranceArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[11], constants[12], constants[1]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[87]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[5]);
            if (nearestObject == null) {
                // Move to (1456, 9648, 1)
                SquireMoonsOfPeril.status = lookupStrings[constants[62]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1456, 9648, 1)
                SquireMoonsOfPeril.status = lookupStrings[constants[63]];
                nearestObject.interact(lookupStrings[constants[64]]);
            }
        }
        else if (middleArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[16], constants[17], constants[0]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[86]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[5]);
            if (nearestObject == null) {
                // Move to (1348, 9591, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[65]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1348, 9591, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[66]];
                nearestObject.interact(lookupStrings[constants[67]]);
            }
        }
        else if (lowerArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[21], constants[22], constants[0]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[85]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[7]);
            if (nearestObject == null) {
                // Move to (1390, 9677, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[68]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1390, 9677, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[69]];
                nearestObject.interact(lookupStrings[constants[70]]);
            }
            }

        else if(bankArea.contains(Players.getLocal().getWorldLocation())) {
            if (!Inventory.isFull()) {
                if (!Inventory.contains(lookupStrings[constants[71]]) || Inventory.getFreeSlots() > 0) {
                    if (!Inventory.contains(constants[72])) {
                        if ((Players.getLocal().getWorldLocation().distanceTo(bankPoint) > constants[9])) {
                            SquireMoonsOfPeril.status = lookupStrings[constants[73]];
                            Movement.walkTo(bankPoint);
                            return;
                        } else if ((Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= constants[9]))
                        {
                            SquireMoonsOfPeril.status = lookupStrings[constants[74]];
                            TileObject bankObject = TileObjects.getNearest(lookupStrings[constants[75]]);
                            if (bankObject != null) {
                                bankObject.interact(constants[1]);
                                return;
                            }
                        }
                    }
                    if (Inventory.contains(constants[72])) {
                        if (Players.getLocal().getWorldLocation().distanceTo(craftPoint) > constants[9]) {
                            SquireMoonsOfPeril.status = lookupStrings[constants[76]];
                            Movement.walkTo(craftPoint);
                            return;
                        } else if (Players.getLocal().getWorldLocation().distanceTo(craftPoint) <= constants[9])
                        {
                            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[8]]) && obj.hasAction(lookupStrings[constants[84]]));
                            if (nearestObject != null) {
                                interactCount = constants[0];
                                SquireMoonsOfPeril.status = lookupStrings[constants[77]];
                                nearestObject.interact(lookupStrings[constants[78]]);
                                return;
                            }
                        }
                    }
                }
            }
            if (Inventory.isFull() && Inventory.contains(lookupStrings[constants[79]])) {
                if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) > constants[9]) {
                    cooldownUntil = System.currentTimeMillis() + RandomUtils.randomBetween(constants[46], constants[47]);

                    SquireMoonsOfPeril.status = lookupStrings[constants[80]];
                    Movement.walkTo(bankPoint);
                    return;
                } else if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= constants[9])
                {
                    SquireMoonsOfPeril.status = lookupStrings[constants[81]];
                    if (System.currentTimeMillis()  >= cooldownUntil) {
                        interactCount = constants[0];
                        cooldownUntil = System.currentTimeMillis() + RandomUtils.randomBetween(constants[46], constants[47]);
                    }
                    TileObject bankObject = TileObjects.getNearest(lookupStrings[constants[82]]);
                    if (bankObject != null && interactCount < constants[3]) {
                        bankObject.interact(lookupStrings[constants[83]]);
                        interactCount++; // Increment the interaction count after calling interact
                        return;
                    }
                }
            }
        }
    }




    private static void handleBankArea() {

        TileObject nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[92]]) && obj.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= constants[5]);
        if (nearestObject != null && Movement.getRunEnergy() < constants[8]) {
            SquireMoonsOfPeril.status = lookupStrings[constants[9]];
            nearestObject.interact(lookupStrings[constants[10]]);
        } else if (entranceArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[11], constants[12], constants[1]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[91]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[5]);
            if (nearestObject == null) {
                // Move to (1456, 9648, 1)
                SquireMoonsOfPeril.status = lookupStrings[constants[13]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1456, 9648, 1)
                SquireMoonsOfPeril.status = lookupStrings[constants[14]];
                nearestObject.interact(lookupStrings[constants[15]]);
            }
        }
        else if (middleArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[16], constants[17], constants[0]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[90]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[5]);
            if (nearestObject == null) {
                // Move to (1348, 9591, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[18]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1348, 9591, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[19]];
                nearestObject.interact(lookupStrings[constants[20]]);
            }
        }
        else if (lowerArea.contains(Players.getLocal().getWorldLocation())) {
            WorldPoint targetPoint = new WorldPoint(constants[21], constants[22], constants[0]);
            nearestObject = TileObjects.getNearest(obj -> obj.getName().contains(lookupStrings[constants[89]]) && obj.getWorldLocation().distanceTo(targetPoint) <= constants[7]);
            if (nearestObject == null) {
                // Move to (1390, 9677, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[23]];
                Movement.walkTo(targetPoint);
            } else if (nearestObject != null) {
                // Interact with the nearest object near (1390, 9677, 0)
                SquireMoonsOfPeril.status = lookupStrings[constants[24]];
                nearestObject.interact(lookupStrings[constants[25]]);
            }
            }

        else if(bankArea.contains(Players.getLocal().getWorldLocation())) {
            if(Inventory.getFreeSlots() < constants[6])
            {
                if(Inventory.contains(lookupStrings[constants[26]]))
                {
                    Inventory.getFirst(lookupStrings[constants[27]]).interact(lookupStrings[constants[28]]);
                    return;
                }
                else if(Inventory.contains(lookupStrings[constants[29]]))
                {
                    Inventory.getFirst(lookupStrings[constants[30]]).interact(lookupStrings[constants[31]]);
                    return;
                }
                else if (Inventory.contains(lookupStrings[constants[32]]))
                        {
                            Inventory.getFirst(lookupStrings[constants[33]]).interact(lookupStrings[constants[34]]);
                            return;
                        }

            }
            if(!Inventory.contains(constants[35]) || !Inventory.contains(constants[36])) {
                if ((Players.getLocal().getWorldLocation().distanceTo(bankPoint) > constants[9])) {
                    SquireMoonsOfPeril.status = lookupStrings[constants[37]];
                    Movement.walkTo(bankPoint);
                    return;
                } else if ((Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= constants[9]))
                {
                    SquireMoonsOfPeril.status = lookupStrings[constants[38]];
                    TileObject bankObject = TileObjects.getNearest(lookupStrings[constants[39]]);
                    if (bankObject != null) {
                        bankObject.interact(constants[3]);
                        return;
                    }
                }
            }
            if(Inventory.contains(constants[35]) && Inventory.contains(constants[36])) {
                if (!Inventory.contains(lookupStrings[constants[40]])) {
                    if (!Inventory.contains(lookupStrings[constants[41]]) || (Inventory.contains(lookupStrings[constants[42]]) && Inventory.getCount(lookupStrings[constants[43]]) < constants[2])) {
                        WorldPoint targetPoint = new WorldPoint(constants[44], constants[45], constants[0]);
                        if (Players.getLocal().getWorldLocation().distanceTo(targetPoint) > constants[13]) {

                            // Start the timer
                            interactCount = constants[0];
                            cooldownUntil = System.currentTimeMillis() + RandomUtils.randomBetween(constants[46], constants[47]);
                            SquireMoonsOfPeril.status = lookupStrings[constants[48]];
                            Movement.walkTo(targetPoint);
                            return;
                        } else if (Players.getLocal().getWorldLocation().distanceTo(targetPoint) <= constants[13])
                        {
                            SquireMoonsOfPeril.status = lookupStrings[constants[49]];
                            if (System.currentTimeMillis()  >= cooldownUntil) {
                                interactCount = constants[0];
                                cooldownUntil = System.currentTimeMillis() + RandomUtils.randomBetween(constants[46], constants[47]);
                            }
                            TileObject bankObject = TileObjects.getNearest(lookupStrings[constants[50]]);
                            if (bankObject != null && interactCount < constants[3]) {
                                bankObject.interact(lookupStrings[constants[51]]);
                                interactCount++; // Increment the interaction count after calling interact
                                return;
                            }
                        }
                    }
                    if(Inventory.contains(lookupStrings[constants[52]]) && Inventory.getCount(lookupStrings[constants[53]]) >= constants[2])
                    {
                        SquireMoonsOfPeril.status = lookupStrings[constants[54]];
                        Inventory.getFirst(constants[35]).useOn(Inventory.getFirst(lookupStrings[constants[55]]));

                        return;
                    }

                }
                if(Inventory.contains(lookupStrings[constants[56]]) && !Inventory.contains(lookupStrings[constants[57]]))
                {

                    SquireMoonsOfPeril.status =lookupStrings[constants[58]];
                    Inventory.getFirst(constants[36]).useOn(Inventory.getFirst(lookupStrings[constants[59]]));
                    return;
                }
            }
        }
    }


    private static String decryptDes(String encryptedText, String passphrase) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = Arrays.copyOf(sha.digest(passphrase.getBytes(StandardCharsets.UTF_8)), constants[9]);
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encryptedText, String secretKey) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = 0;
        for (char c : encryptedText.toCharArray()) {
            decryptedText.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decryptedText);
    }

    private static String decryptCipher(String encryptedText, String passphrase) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(passphrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[114];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 70;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 1456;
        constants[12] = 9648;
        constants[13] = 10;
        constants[14] = 11;
        constants[15] = 12;
        constants[16] = 1348;
        constants[17] = 9591;
        constants[18] = 13;
        constants[19] = 14;
        constants[20] = 15;
        constants[21] = 1390;
        constants[22] = 9677;
        constants[23] = 16;
        constants[24] = 17;
        constants[25] = 18;
        constants[26] = 19;
        constants[27] = 20;
        constants[28] = 21;
        constants[29] = 22;
        constants[30] = 23;
        constants[31] = 24;
        constants[32] = 25;
        constants[33] = 26;
        constants[34] = 27;
        constants[35] = 233;
        constants[36] = 227;
        constants[37] = 28;
        constants[38] = 29;
        constants[39] = 30;
        constants[40] = 31;
        constants[41] = 32;
        constants[42] = 33;
        constants[43] = 34;
        constants[44] = 1517;
        constants[45] = 9691;
        constants[46] = 6500;
        constants[47] = 7500;
        constants[48] = 35;
        constants[49] = 36;
        constants[50] = 37;
        constants[51] = 38;
        constants[52] = 39;
        constants[53] = 40;
        constants[54] = 41;
        constants[55] = 42;
        constants[56] = 43;
        constants[57] = 44;
        constants[58] = 45;
        constants[59] = 46;
        constants[60] = 47;
        constants[61] = 48;
        constants[62] = 49;
        constants[63] = 50;
        constants[64] = 51;
        constants[65] = 52;
        constants[66] = 53;
        constants[67] = 54;
        constants[68] = 55;
        constants[69] = 56;
        constants[70] = 57;
        constants[71] = 58;
        constants[72] = 305;
        constants[73] = 59;
        constants[74] = 60;
        constants[75] = 61;
        constants[76] = 62;
        constants[77] = 63;
        constants[78] = 64;
        constants[79] = 65;
        constants[80] = 66;
        constants[81] = 67;
        constants[82] = 68;
        constants[83] = 69;
        constants[84] = 71;
        constants[85] = 72;
        constants[86] = 73;
        constants[87] = 74;
        constants[88] = 75;
        constants[89] = 76;
        constants[90] = 77;
        constants[91] = 78;
        constants[92] = 79;
        constants[93] = 80;
        constants[94] = 81;
        constants[95] = 1520;
        constants[96] = 9689;
        constants[97] = 1512;
        constants[98] = 9694;
        constants[99] = 1371;
        constants[100] = 9610;
        constants[101] = 1419;
        constants[102] = 9663;
        constants[103] = 1471;
        constants[104] = 1491;
        constants[105] = 9560;
        constants[106] = 1342;
        constants[107] = 9533;
        constants[108] = 9662;
        constants[109] = 84;
        constants[110] = 1473;
        constants[111] = 1414;
        constants[112] = 9611;
        constants[113] = 82;
    }

    private static void initStrings() {
        lookupStrings = new String[constants[113]];
        lookupStrings[constants[0]] = decryptDes("", "");
        lookupStrings[constants[1]] = decryptCipher("", "");
        lookupStrings[constants[2]] = decryptCipher("", "");
        lookupStrings[constants[3]] = decryptXor("", "");
        lookupStrings[constants[4]] = decryptCipher("", "");
        lookupStrings[constants[5]] = decryptDes("", "");
        lookupStrings[constants[6]] = decryptXor("", "");
        lookupStrings[constants[7]] = decryptXor("", "");
        lookupStrings[constants[9]] = decryptCipher("", "");
        lookupStrings[constants[10]] = decryptDes("", "");
        lookupStrings[constants[13]] = decryptCipher("", "");
        lookupStrings[constants[14]] = decryptXor("", "");
        lookupStrings[constants[15]] = decryptCipher("", "");
        lookupStrings[constants[18]] = decryptDes("", "");
        lookupStrings[constants[19]] = decryptXor("", "");
        lookupStrings[constants[20]] = decryptDes("", "");
        lookupStrings[constants[23]] = decryptXor("", "");
        lookupStrings[constants[24]] = decryptXor("", "");
        lookupStrings[constants[25]] = decryptXor("", "");
        lookupStrings[constants[26]] = decryptCipher("", "");
        lookupStrings[constants[27]] = decryptXor("", "");
        lookupStrings[constants[28]] = decryptDes("", "");
        lookupStrings[constants[29]] = decryptXor("", "");
        lookupStrings[constants[30]] = decryptXor("", "");
        lookupStrings[constants[31]] = decryptXor("", "");
        lookupStrings[constants[32]] = decryptCipher("", "");
        lookupStrings[constants[33]] = decryptXor("", "");
        lookupStrings[constants[34]] = decryptDes("", "");
        lookupStrings[constants[37]] = decryptXor("", "");
        lookupStrings[constants[38]] = decryptDes("", "");
        lookupStrings[constants[39]] = decryptXor("", "");
        lookupStrings[constants[40]] = decryptCipher("", "");
        lookupStrings[constants[41]] = decryptCipher("", "");
        lookupStrings[constants[42]] = decryptCipher("", "");
        lookupStrings[constants[43]] = decryptXor("", "");
        lookupStrings[constants[48]] = decryptXor("", "");
        lookupStrings[constants[49]] = decryptCipher("", "");
        lookupStrings[constants[50]] = decryptDes("", "");
        lookupStrings[constants[51]] = decryptDes("", "");
        lookupStrings[constants[52]] = decryptXor("", "");
        lookupStrings[constants[53]] = decryptCipher("", "");
        lookupStrings[constants[54]] = decryptXor("", "");
        lookupStrings[constants[55]] = decryptXor("", "");
        lookupStrings[constants[56]] = decryptCipher("", "");
        lookupStrings[constants[57]] = decryptDes("", "");
        lookupStrings[constants[58]] = decryptDes("", "");
        lookupStrings[constants[59]] = decryptXor("", "");
        lookupStrings[constants[60]] = decryptXor("", "");
        lookupStrings[constants[61]] = decryptCipher("", "");
        lookupStrings[constants[62]] = decryptXor("", "");
        lookupStrings[constants[63]] = decryptCipher("", "");
        lookupStrings[constants[64]] = decryptDes("", "");
        lookupStrings[constants[65]] = decryptDes("", "");
        lookupStrings[constants[66]] = decryptDes("", "");
        lookupStrings[constants[67]] = decryptXor("", "");
        lookupStrings[constants[68]] = decryptXor("", "");
        lookupStrings[constants[69]] = decryptXor("", "");
        lookupStrings[constants[70]] = decryptCipher("", "");
        lookupStrings[constants[71]] = decryptDes("", "");
        lookupStrings[constants[73]] = decryptCipher("", "");
        lookupStrings[constants[74]] = decryptXor("", "");
        lookupStrings[constants[75]] = decryptXor("", "");
        lookupStrings[constants[76]] = decryptDes("", "");
        lookupStrings[constants[77]] = decryptXor("", "");
        lookupStrings[constants[78]] = decryptXor("", "");
        lookupStrings[constants[79]] = decryptCipher("", "");
        lookupStrings[constants[80]] = decryptXor("", "");
        lookupStrings[constants[81]] = decryptCipher("", "");
        lookupStrings[constants[82]] = decryptDes("", "");
        lookupStrings[constants[83]] = decryptCipher("", "");
        lookupStrings[constants[8]] = decryptDes("", "");
        lookupStrings[constants[84]] = decryptXor("", "");
        lookupStrings[constants[85]] = decryptDes("", "");
        lookupStrings[constants[86]] = decryptDes("", "");
        lookupStrings[constants[87]] = decryptDes("", "");
        lookupStrings[constants[88]] = decryptDes("", "");
        lookupStrings[constants[89]] = decryptXor("", "");
        lookupStrings[constants[90]] = decryptCipher("", "");
        lookupStrings[constants[91]] = decryptCipher("", "");
        lookupStrings[constants[92]] = decryptDes("", "");
        lookupStrings[constants[93]] = decryptXor("", "");
        lookupStrings[constants[94]] = decryptDes("", "");
    }
}
