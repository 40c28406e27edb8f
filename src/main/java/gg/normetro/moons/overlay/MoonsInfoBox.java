/*
 * Draws a bottom-left overlay panel with a title and rows for run time, status, the text in
 * SquireMoonsOfPeril.g, and moons defeated with an hourly rate. A static block fills an int table
 * and a string table when the class loads, before any instance exists. Labels, format patterns,
 * the rounding pattern and several numeric arguments are then looked up by index from those
 * tables. Reordering entries in initConstants or initStrings therefore changes which text or
 * number is used where. Each render call reads the plugin's start instant and the plugin's static
 * counters afresh.
 */
package gg.normetro.moons.overlay;

import com.google.inject.Inject;

import gg.normetro.moons.SquireMoonsOfPeril;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class MoonsInfoBox extends OverlayPanel {
	/**
	 * Supplies the start instant for the run-time row and the flag that hides the panel.
	 */
	private final SquireMoonsOfPeril plugin;
	/**
	 * Shared by every method; every index into strings comes from here, so it must be filled
	 * before initStrings runs and before any instance reads it.
	 */
	private static int[] constants;
	/**
	 * Copied from constants[0] at construction, which works only because the static block has
	 * already run.
	 */
	private final int baseValue = MoonsInfoBox.constants[0];
	/**
	 * Sized by constants[14]; an entry that initStrings does not assign stays null, and a failed
	 * decryption also leaves null.
	 */
	private static String[] strings;

	@Inject
	private MoonsInfoBox(SquireMoonsOfPeril plugin) {
		this.plugin = plugin;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String s, String k) {
		// The Base64 bytes are read back as UTF-8 characters, and each character is XORed with the
		// key character at keyID modulo the key length, so the key repeats across the input.
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder string = new StringBuilder();
		char[] key = k.toCharArray();
		int keyID = constants[1];

		char[] cS;
		for (int i2 = (cS = s.toCharArray()).length, i = constants[1]; isLessThan(i, i2); ++i) {
			char c = cS[i];
			string
					.append((char) (c ^ key[keyID % key.length]));
			"".length();
			++keyID;
			"".length();
			if ("  ".length() != "  ".length()) {
				return null;
			}
		}

		return String.valueOf(string);
	}

	/**
	 * Locale.ROOT keeps the decimal separator a dot, so parseDouble can read the formatted text
	 * back; the precision comes from the pattern at strings[constants[6]].
	 */
	private static double round(double value) {
		return Double.parseDouble(new DecimalFormat(strings[constants[6]], DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value));
	}

	/**
	 * The ternary sends a zero and a non-zero duration to two different table entries, and only
	 * the one that tests as zero reaches the division; otherwise the result is 0.0. With a
	 * one-hour span of 3,600,000 ms, n = 30 over 1,800,000 ms gives 60.0.
	 */
	public double ratePerHour(int n) {
		Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
		if (isZero(
				duration.isZero() ? constants[2] : constants[1])) {
			return (double) n * Duration.ofHours(constants[2]).toMillis() / duration.toMillis();
		}

		return 0.0d;
	}

	private String hourlyRateFor(int n) {
		return formatNumber(this.ratePerHour(n));
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		// Returning null when the plugin reports the paint as disabled draws nothing for this
		// frame.
		if (isNonZero(this.plugin.isPaintDisabled() ? constants[2] : constants[1])) {
			return null;
		}

		// Taken from the static startMillis, a separate clock from the plugin's start instant that
		// the run-time row uses.
		long elapsed = System.currentTimeMillis() - SquireMoonsOfPeril.startMillis;
		Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
		// The same table value is used on all four sides.
		this.panelComponent.setBorder(new Rectangle(constants[6], constants[6],
				constants[6], constants[6]));
		this
				.panelComponent.getChildren()
				.add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE)
						.text(strings[constants[7]]).build());
		this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[8]])
				.right(Time.format(duration)).build());
		this
				.panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[constants[9]]).right(SquireMoonsOfPeril.status)
						.build());
		this
				.panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[constants[10]]).right(SquireMoonsOfPeril.g)
						.build());
		// The count and the perHour result are joined with no separator between them.
		this
				.panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[constants[11]])
						.right(SquireMoonsOfPeril.moonsDefeated + "" + perHour(SquireMoonsOfPeril.moonsDefeated, elapsed) + "").build());
		// Width is the sum of two table entries; super.render then lays out the children added
		// above.
		this.panelComponent.setPreferredSize(new Dimension(constants[12] + constants[13], constants[1]));
		return super.render(graphics);
	}

	/**
	 * Picks one of five patterns by size. Values of at least 1,000,000 are also divided by 1000,
	 * so 2,500,000 is passed to the pattern as 2500.0. From 1000 up, 3000 becomes 3.0 and takes
	 * the whole-number pattern, while 3500 becomes 3.5 and takes the fractional one. Below 1000,
	 * the same whole-or-fraction test picks between the last two patterns.
	 */
	public static String formatNumber(double value) {
		if (isNonNegative(compareDoubles(value, 1000000.0d))) {
			double value2 = value / 1000.0d;
			String string = strings[constants[1]];
			Object[] obj = new Object[constants[2]];
			obj[constants[1]] = Double.valueOf(value2);
			return String.format(string, obj);
		}

		if (isNonNegative(compareDoubles(value, 1000.0d))) {
			double value2 = value / 1000.0d;
			String string2;

			if (isZero(compareDoubles(
					value2 % 1.0d, 0.0d))) {
				string2 = strings[constants[2]];
				Object[] obj = new Object[constants[2]];
				obj[constants[1]] = Double.valueOf(value2);
				return String.format(string2, obj);

			}

			string2 = strings[constants[3]];
			Object[] obj = new Object[constants[2]];
			obj[constants[1]] = Double.valueOf(value2);
			return String.format(string2, obj);
		}

		if (isZero(compareDoubles(
				value % 1.0d, 0.0d))) {
			String string = strings[constants[4]];
			Object[] obj = new Object[constants[2]];
			obj[constants[1]] = Double.valueOf(value);
			return String.format(string, obj);
		}

		String string = strings[constants[5]];
		Object[] obj = new Object[constants[2]];
		obj[constants[1]] = Double.valueOf(value);
		return String.format(string, obj);
	}

	public static double perHour(double count, long elapsedMillis) {
		// 3.6E06 is the number of milliseconds in an hour; 12 moons in 7,200,000 ms gives 6.0
		// before rounding.
		double d = count * 3.6E06 / elapsedMillis;
		return round(d);
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	private static boolean isLessThan(int i2, int n) {
		return i2 < n;
	}

	private static int compareDoubles(double double1, double double2) {
		// A NaN argument makes both tests false, so it yields -1 and falls through to the lowest
		// branch of formatNumber.
		return (double1 > double2) ? 1 : ((double1 == double2) ? 0 : -1);
	}

	private static void initConstants() {
		constants = new int[15];
		constants[0] = -(~0x3808 & 0x3e1a) & (~0x5000 & 0x67fbf);
		constants[1] = (184 + 73 - 193 + 150 ^ 188 + 54 - 84 + 37)
				& (130 + 60 - 54 + 14 ^ 7 + 66 - 25 + 83 ^ -" ".length());
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 0x5c ^ 0x58;
		constants[6] = 0x7a ^ 0x70;
		constants[7] = 102 + 120 - 178 + 117 ^ 32 + 20 - -3 + 109;
		constants[8] = 0x78 ^ 0x7e;
		constants[9] = 0x76 ^ 0x38 ^ (0xe ^ 0x47);
		constants[10] = 0x27 ^ 0x2f;
		constants[11] = 0x19 ^ 0x61 ^ (0xe1 ^ 0x90);
		constants[12] = -(~1 & 0x5abf) & (~0x2040 & 0x7bff);
		constants[13] = 0x5d ^ 0x49;
		constants[14] = 0x20 ^ 0x2b;
	}

	private static void initStrings() {
		strings = new String[constants[14]];
		strings[constants[1]] = desDecrypt("", "");
		strings[constants[2]] = desDecryptUnkeyed("", "");
		strings[constants[3]] = desDecrypt("", "");
		strings[constants[4]] = desDecryptUnkeyed("", "");
		strings[constants[5]] = desDecryptUnkeyed("", "");
		strings[constants[7]] = xorDecode("", "");
		strings[constants[8]] = desDecryptUnkeyed("", "");
		strings[constants[9]] = desDecryptUnkeyed("", "");
		strings[constants[10]] = desDecryptUnkeyed("", "");
		strings[constants[11]] = desDecryptUnkeyed("", "");
		strings[constants[6]] = desDecrypt("", "");
	}

	static {
		// initConstants must run first, because initStrings sizes and indexes its table from it.
		initConstants();
		initStrings();
	}

	/**
	 * Hashes s2, keeps the first constants[10] bytes as a DES key, and initializes the cipher with
	 * mode 2, which is Cipher.DECRYPT_MODE. Any exception is printed and null is returned for that
	 * entry.
	 */
	private static String desDecrypt(String s, String s2) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),
							constants[10]),
					"DES");
			Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[3], secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like desDecrypt, but uses the full digest as the key, and the algorithm names come
	 * from the literals passed here.
	 */
	private static String desDecryptUnkeyed(String s, String s2) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			Cipher instance = Cipher.getInstance("");
			instance.init(constants[3], secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
