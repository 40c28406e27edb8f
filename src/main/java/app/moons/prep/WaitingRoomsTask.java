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

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Waiting rooms")
public class WaitingRoomsTask extends Task {
    private static String[] strings;
    final WorldArea roomArea = new WorldArea(1431, 9651, 18, 12, 0);
    final WorldArea approachArea = new WorldArea(1408, 9623, 15, 18, 0);
    final WorldArea blockedArea = new WorldArea(1458, 9624, 13, 16, 0);
    private final SquireMoonsOfPerilConfig config;

    // Text constants are stored encrypted and decoded once at class load.
    static {
        strings = new String[6];
        strings[0] = decryptXor("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptKeyed("", "");
        strings[5] = decryptXor("", "");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptKeyed(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder()
                .decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encrypted.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private boolean isInWaitingArea() {
        return roomArea.contains(Players.getLocal().getWorldLocation()) || approachArea.contains(Players.getLocal().getWorldLocation()) || blockedArea.contains(Players.getLocal().getWorldLocation());
    }

    @Inject
    public WaitingRoomsTask(SquireMoonsOfPerilConfig config) {
        this.config = config;
    }

    public EquipmentSetup getEquipmentSetup() {
        return this.config.blueMoonGear().selected(EquipmentSetup.class);
    }

    @Override
    public boolean run() {
        if(!this.isInWaitingArea()) {
            return false;
        }

        if (roomArea.contains(Players.getLocal().getWorldLocation()) && !getEquipmentSetup().isFullyEquipped()) {
            if (Inventory.isFull() && Inventory.contains(strings[0]) && Equipment.fromSlot(EquipmentInventorySlot.SHIELD) != null && getEquipmentSetup().get(EquipmentInventorySlot.SHIELD) <= 0) {
                Inventory.getFirst(strings[1]).interact(strings[2]);
            }
            getEquipmentSetup().swap();

        }


        SquireMoonsOfPeril.g = strings[3];

        TileObject nearest = TileObjects.getNearest(strings[4]);
        if(nearest != null) {
            nearest.interact(strings[5]);
            return true;
        }
        return false;
    }
}
