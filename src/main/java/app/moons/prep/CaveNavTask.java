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

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Cave nav")
public class CaveNavTask extends Task {

    private final SquireMoonsOfPerilConfig config;

    final WorldArea middleArea = new WorldArea(1342, 9533, 53, 66, 0);
    public static int eclipseFood;
    public static int blueFood;
    public static int bloodFood;
    public static int minimumFood;

    final WorldArea entranceArea;
    final WorldPoint targetPoint;

    final WorldArea upperArea;
    final WorldPoint exitPoint;

    final WorldArea lowerArea;

    @Inject
    public CaveNavTask(SquireMoonsOfPerilConfig config) {
        this.lowerArea = new WorldArea(1342, 9662, 68, 84, 0);
        this.upperArea = new WorldArea(1473, 9663, 60, 63, 0);
        this.entranceArea = new WorldArea(1414, 9611, 50, 46, 1);
        this.targetPoint = new WorldPoint(1386, 9590, 0);
        this.exitPoint = new WorldPoint(1509, 9675, 0);
        this.config = config;
    }

    @Override
    public boolean run() {
        minimumFood = config.minimumFood();
        blueFood = config.minimumBlueMoonFood();
        bloodFood = config.minimumBloodMoonFood();
        eclipseFood = config.minimumEclipseMoonFood();

        if (Vars.getBit(9860) == 0) {
            if (!needsRestock() && !PrepSupplies.isInRegion()) {
                PrepSupplies.prepSupplies();
                return false;
            }

            if (needsRestock()) {
                if (entranceArea.contains(Players.getLocal().getWorldLocation())) {
                    TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(65)) && x.getWorldLocation().distanceTo(new WorldPoint(1456, 9648, 1)) <= 5);
                    if (pointObject == null) {
                        SquireMoonsOfPeril.status = string(0);
                        Movement.walkTo(new WorldPoint(1456, 9648, 1));
                        return false;
                    } else if (pointObject != null) {
                        SquireMoonsOfPeril.status = string(1);
                        pointObject.interact(string(2));
                        return false;
                    }
                }
                if (upperArea.contains(Players.getLocal().getWorldLocation())) {
                    TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(64)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                    if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                        SquireMoonsOfPeril.status = string(3);
                        nearbyObject.interact(string(4));
                        return true;
                    } else if (Players.getLocal().getWorldLocation().distanceTo(exitPoint) > 9 && (!(Movement.getRunEnergy() < 70 && nearbyObject != null) || (nearbyObject != null && Players.getLocal().getWorldLocation().distanceTo(nearbyObject.getWorldLocation()) > 5))) {
                        SquireMoonsOfPeril.status = string(5);
                        Movement.walkTo(exitPoint);
                        return true;
                    } else if (Players.getLocal().getWorldLocation().distanceTo(exitPoint) <= 9) {
                        SquireMoonsOfPeril.status = string(6);
                        TileObject namedObject = TileObjects.getNearest(string(7));
                        if (namedObject != null) {
                            namedObject.interact(string(8));
                            return true;
                        }
                    }
                }
            }
        }

        if (Vars.getBit(9860) == 1 && Vars.getBit(9859) == 0) {
            if (!needsRestock() && !PrepSupplies.isInRegion()) {
                PrepSupplies.prepSupplies();
                return false;
            }

            if (entranceArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(63)) && x.getWorldLocation().distanceTo(new WorldPoint(1456, 9648, 1)) <= 5);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(9);
                    Movement.walkTo(new WorldPoint(1456, 9648, 1));
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(10);
                    pointObject.interact(string(11));
                    return false;
                }
            }
            if (middleArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(62)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                    SquireMoonsOfPeril.status = string(12);
                    nearbyObject.interact(string(13));
                    return true;
                }

                WorldPoint point = new WorldPoint(1348, 9591, 0);
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(61)) && x.getWorldLocation().distanceTo(point) <= 5);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(14);
                    Movement.walkTo(point);
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(15);
                    pointObject.interact(string(16));
                    return false;
                }
            }
            if (upperArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(60)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                    SquireMoonsOfPeril.status = string(17);
                    nearbyObject.interact(string(18));
                    return true;
                }
                WorldPoint point = new WorldPoint(1522, 9719, 0);
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(59)) && x.getWorldLocation().distanceTo(point) <= 5);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(19);
                    Movement.walkTo(point);
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(20);
                    pointObject.interact(string(21));
                    return false;
                }
            }
            if (lowerArea.contains(Players.getLocal().getWorldLocation())) {
                if (needsRestock()) {
                    TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(58)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                    if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                        SquireMoonsOfPeril.status = string(22);
                        nearbyObject.interact(string(23));
                        return true;
                    }

                    WorldPoint point = new WorldPoint(1403, 9704, 0);
                    if (Players.getLocal().getWorldLocation().distanceTo(point) > 9 && (!(Movement.getRunEnergy() < 70 && nearbyObject != null) || (nearbyObject != null && Players.getLocal().getWorldLocation().distanceTo(nearbyObject.getWorldLocation()) > 5))) {
                        SquireMoonsOfPeril.status = string(24);
                        Movement.walkTo(point);
                        return true;
                    } else if (Players.getLocal().getWorldLocation().distanceTo(point) <= 9) {
                        SquireMoonsOfPeril.status = string(25);
                        TileObject namedObject = TileObjects.getNearest(string(26));
                        if (namedObject != null) {
                            namedObject.interact(string(27));
                            return true;
                        }
                    }
                }
            }
        }

        if (Vars.getBit(9860) == 1 && Vars.getBit(9859) == 1 && Vars.getBit(9858) == 0) {
            if (!needsRestock() && !PrepSupplies.isInRegion()) {
                PrepSupplies.prepSupplies();
                return false;
            }

            if (entranceArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(57)) && x.getWorldLocation().distanceTo(new WorldPoint(1456, 9648, 1)) <= 5);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(28);
                    Movement.walkTo(new WorldPoint(1456, 9648, 1));
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(29);
                    pointObject.interact(string(30));
                    return false;
                }
            }

            if (lowerArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(56)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                    SquireMoonsOfPeril.status = string(31);
                    nearbyObject.interact(string(32));
                    return true;
                }
                WorldPoint point = new WorldPoint(1373, 9669, 0);
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(55)) && x.getWorldLocation().distanceTo(point) <= 7);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(33);
                    Movement.walkTo(point);
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(34);
                    pointObject.interact(string(35));
                    return false;
                }
            }

            if (upperArea.contains(Players.getLocal().getWorldLocation())) {
                TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(54)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                    SquireMoonsOfPeril.status = string(36);
                    nearbyObject.interact(string(37));
                    return true;
                }

                WorldPoint point = new WorldPoint(1522, 9719, 0);
                TileObject pointObject = TileObjects.getNearest(x -> x.getName().contains(string(53)) && x.getWorldLocation().distanceTo(point) <= 5);
                if (pointObject == null) {
                    SquireMoonsOfPeril.status = string(38);
                    Movement.walkTo(point);
                    return false;
                } else if (pointObject != null) {
                    SquireMoonsOfPeril.status = string(39);
                    pointObject.interact(string(40));
                    return false;
                }
            }
            if (middleArea.contains(Players.getLocal().getWorldLocation()) && needsRestock()) {
                TileObject nearbyObject = TileObjects.getNearest(x -> x.getName().contains(string(52)) && x.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) <= 5);
                if (nearbyObject != null && Movement.getRunEnergy() < 70) {
                    SquireMoonsOfPeril.status = string(41);
                    nearbyObject.interact(string(42));
                    return true;
                }

                if (Players.getLocal().getWorldLocation().distanceTo(targetPoint) > 9 && (!(Movement.getRunEnergy() < 70 && nearbyObject != null) || (nearbyObject != null && Players.getLocal().getWorldLocation().distanceTo(nearbyObject.getWorldLocation()) > 5))) {
                    SquireMoonsOfPeril.status = string(43);
                    Movement.walkTo(targetPoint);
                    return true;
                } else if (Players.getLocal().getWorldLocation().distanceTo(targetPoint) <= 9) {
                    SquireMoonsOfPeril.status = string(44);
                    TileObject namedObject = TileObjects.getNearest(string(45));
                    if (namedObject != null) {
                        namedObject.interact(string(46));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean needsRestock() {
        if (Vars.getBit(9860) == 0 && Vars.getBit(9859) == 0 && Vars.getBit(9858) == 0) {
            if (!Inventory.isFull()) {
                return false;
            } else if (Inventory.contains(string(47))) {
                return false;
            }
        }

        if (Vars.getBit(9860) == 1 && (Vars.getBit(9859) == 0)) {
            if (Inventory.getCount(string(48)) < blueFood) {
                return false;
            }
            if (Inventory.contains(string(49))) {
                return false;
            }
        }

        if (Vars.getBit(9860) == 1 && (Vars.getBit(9859) == 1) && (Vars.getBit(9858) == 0)) {
            if (Inventory.getCount(string(50)) < bloodFood) {
                return false;
            }
            if (Inventory.contains(string(51))) {
                return false;
            }
        }

        return true;
    }

    private static String[] strings;

    static {
        initStrings();
    }

    private static String string(int index) {
        return strings[index];
    }

    private static void initStrings() {
        strings = new String[66];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = xorDecode("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptCipher("", "");
        strings[6] = decryptDes("", "");
        strings[7] = xorDecode("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptCipher("", "");
        strings[12] = decryptDes("", "");
        strings[13] = xorDecode("", "");
        strings[14] = xorDecode("", "");
        strings[15] = decryptCipher("", "");
        strings[16] = xorDecode("", "");
        strings[17] = xorDecode("", "");
        strings[18] = xorDecode("", "");
        strings[19] = decryptDes("", "");
        strings[20] = xorDecode("", "");
        strings[21] = xorDecode("", "");
        strings[22] = decryptCipher("", "");
        strings[23] = xorDecode("", "");
        strings[24] = xorDecode("", "");
        strings[25] = decryptCipher("", "");
        strings[26] = decryptCipher("", "");
        strings[27] = xorDecode("", "");
        strings[28] = xorDecode("", "");
        strings[29] = decryptCipher("", "");
        strings[30] = xorDecode("", "");
        strings[31] = decryptDes("", "");
        strings[32] = xorDecode("", "");
        strings[33] = xorDecode("", "");
        strings[34] = decryptCipher("", "");
        strings[35] = xorDecode("", "");
        strings[36] = decryptDes("", "");
        strings[37] = decryptCipher("", "");
        strings[38] = xorDecode("", "");
        strings[39] = xorDecode("", "");
        strings[40] = decryptCipher("", "");
        strings[41] = xorDecode("", "");
        strings[42] = decryptDes("", "");
        strings[43] = decryptDes("", "");
        strings[44] = decryptCipher("", "");
        strings[45] = decryptCipher("", "");
        strings[46] = decryptCipher("", "");
        strings[47] = decryptDes("", "");
        strings[48] = decryptDes("", "");
        strings[49] = decryptDes("", "");
        strings[50] = xorDecode("", "");
        strings[51] = decryptDes("", "");
        strings[52] = xorDecode("", "");
        strings[53] = decryptCipher("", "");
        strings[54] = decryptCipher("", "");
        strings[55] = xorDecode("", "");
        strings[56] = xorDecode("", "");
        strings[57] = decryptDes("", "");
        strings[58] = xorDecode("", "");
        strings[59] = xorDecode("", "");
        strings[60] = decryptCipher("", "");
        strings[61] = decryptCipher("", "");
        strings[62] = xorDecode("", "");
        strings[63] = decryptCipher("", "");
        strings[64] = decryptDes("", "");
        strings[65] = xorDecode("", "");
    }

    private static String decryptDes(String ciphertext, String key) {
        try {
            byte[] key_bytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            String des = "DES";
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(key_bytes, 8), des);
            Cipher cipher = Cipher.getInstance(des);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] ciphertext_bytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(ciphertext_bytes), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String ciphertext, String key) {
        try {
            byte[] key_bytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key_bytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] ciphertext_bytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(ciphertext_bytes), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key_chars = key.toCharArray();
        int key_pos = 0;
        for(char c : str.toCharArray()) {
            sb.append((char)(c ^ key_chars[key_pos % key_chars.length]));
            key_pos += 1;
        }
        return String.valueOf(sb);
    }
}
