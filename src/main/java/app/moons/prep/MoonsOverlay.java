/*
 * Draws a green outline on the scene tile of every loaded NPC whose id is one of three fixed ids,
 * each time the overlay system calls render. The injected plugin instance is kept only to be
 * returned by getPlugin and to define equality, hashing and toString. The ids, indexes and the one
 * message string come from static tables that the static block fills before any instance exists.
 */
package app.moons.prep;

import com.google.inject.Inject;

import gg.normetro.moons.SquireMoonsOfPeril;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class MoonsOverlay extends Overlay {

    private final SquireMoonsOfPeril peril;

    /**
     * Guice supplies the plugin; DYNAMIC position on the ABOVE_SCENE layer lets render draw at
     * scene-projected canvas points rather than in a fixed box.
     */
    @Inject
    private MoonsOverlay(SquireMoonsOfPeril plugin) {
        this.peril = plugin;
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.ABOVE_SCENE);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // outline the tiles of the listed NPC ids
        int[] npcIds = new int[constants[0]];
        // Fills slots 0, 1 and 2 (constants[1], constants[3], constants[5]) of the three-element
        // array with the NPC ids.
        npcIds[constants[1]] = constants[2];
        npcIds[constants[3]] = constants[4];
        npcIds[constants[5]] = constants[6];
        // getAll returns the NPCs whose id matches any entry; an empty list skips drawing
        // entirely.
        List<NPC> bosses = NPCs.getAll(npcIds);
        {
            int i = constants[1];
            if((!((bosses).isEmpty()))) {
                for(; isLessThan(i, bosses.size()); i++) {
                    // getCanvasTilePoly yields null when the NPC's tile cannot be projected onto
                    // the canvas, for example when it is off-screen.
                    Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), bosses.get(i).getLocalLocation());
                    if (isNull(poly)) {
                        // Prints the message at strings[0] and moves on to the next NPC instead of
                        // drawing.
                        System.out.println(strings[constants[1]]);
                        continue;
                    }

                    OverlayUtil.renderPolygon(graphics, poly, Color.GREEN, new BasicStroke(1f));
                }
            }
        }
        // Returns null rather than a size.
        return null;
    }

    @Override
    public Plugin getPlugin() {
        return getPeril();
    }

    static {
        // Constants first: initStrings sizes its array and the DES key length from them.
        initConstants();
        initStrings();
        log = LoggerFactory.getLogger(MoonsOverlay.class);
    }

    public SquireMoonsOfPeril getPeril() {
        return this.peril;
    }

    private static void initConstants() {
        constants = new int[12];
        constants[0] = "   ".length();
        constants[1] = (27 + 123 - 133 + 188 ^ 9 + 1 - -17 + 118)
                & (19 + 172 - 75 + 107 ^ 102 + 87 - 63 + 5 ^ -" ".length());
        constants[2] = -(~0x281B & 0x293F) & (~0 & 0x33FF);
        constants[3] = " ".length();
        constants[4] = ~0x4408 & 0x76DF;
        constants[5] = "  ".length();
        constants[6] = -"   ".length() & (~0x4509 & 0x77DF);
        constants[7] = 156 + 185 - 271 + 185;
        constants[8] = 0x6E ^ 0x62 ^ (0x64 ^ 0x71);
        constants[9] = 0x31 ^ 0xA;
        constants[10] = 0x4C ^ 0x24 ^ (0xCA ^ 0x89);
        constants[11] = 37 + 28 - 1 + 63 ^ (0xF4 ^ 0x83);
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        // The only slot; if decryption fails it stays null, and the println in render then prints
        // "null".
        strings[constants[1]] = decryptDes("", "");
    }

    private static boolean isSame(Object value1, Object value2) {
        return (value1 == value2);
    }

    private static boolean isNonNull(Object value1) {
        return (value1 != null);
    }

    private static boolean isNull(Object value1) {
        return (value1 == null);
    }

    private static boolean isZero(int value1) {
        return value1 == 0;
    }

    private static boolean isLessThan(int value1, int value2) {
        return value1 < value2;
    }

    // DES-decrypts a Base64 string with a key derived from the digest of the secret
    private static String decryptDes(String str, String secret) {
        try {
            // Digest cut to constants[11] bytes (127 ^ 0x77 = 8) for the DES key; mode
            // constants[5] is 2, Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(
                Arrays.copyOf(
                    MessageDigest
                        .getInstance("")
                        .digest(secret.getBytes(StandardCharsets.UTF_8)),
                        constants[11]),
                        "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures print a stack trace and give null.
            e.printStackTrace();
        }
        return null;
    }

    private static int[] constants;
    private static String[] strings;
    private static final Logger log;

    @Override
    public boolean equals(Object object) {
        // Throughout equals, constants[3] is 1 (true) and constants[1] evaluates to 0 (false).
        if (isSame(object, this))
            return (constants[3] != 0);
        if (isZero(((object instanceof MoonsOverlay)) ? 1 : 0))
            return (constants[1] != 0);
        MoonsOverlay other = (MoonsOverlay)object;
        // Asking the other object as well keeps equals symmetric: a subclass that narrows canEqual
        // refuses equality with a plain MoonsOverlay.
        if (isZero(other.canEqual(this) ? 1 : 0))
            return (constants[1] != 0);
        SquireMoonsOfPeril thisPeril = getPeril();
        SquireMoonsOfPeril otherPeril = other.getPeril();
        // Null-safe comparison: two null plugins count as equal.
        if (isNull(thisPeril)) {
            if (isNonNull(otherPeril))
                return (constants[1] != 0);
        } else if (isZero(thisPeril.equals(otherPeril) ? 1 : 0))
            return (constants[1] != 0);
        return (constants[3] != 0);
    }

    /**
     * A subclass can override this to keep equals symmetric with its own fields.
     */
    protected boolean canEqual(Object object) {
        return object instanceof MoonsOverlay;
    }

    @Override
    public int hashCode() {
        // prime is 0x31 ^ 0xA = 59 and result starts at 1, so the hash is 59 + plugin.hashCode(),
        // or 59 + 43 = 102 when the plugin is null (constants[10] = 43).
        int prime = constants[9];
        int result = constants[3];
        SquireMoonsOfPeril thisPeril = getPeril();
        result = result * prime + ((thisPeril == null)
            ? constants[10]
            : thisPeril.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Embeds the plugin's own toString, so the text follows whatever that returns.
        return "MoonsOverlay(plugin=" + getPeril() + ")";
    }
}
