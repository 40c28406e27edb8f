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

import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "PrayFlick", priority = 2147483646)
public class EatTask extends Task
{

	private static String[] labels;
	private final SquireMoonsOfPerilConfig config;
	private static int[] constants;

	public boolean run()
	{
		double hitpoints = RandomUtils.getHitpointsPercent();
		double eatAt = config.eatAtHpPercent();
		if (isNonZero(Inventory.contains(labels[constants[1]]) ? constants[0] : constants[1]))
		{
			Inventory.getFirst(labels[constants[0]]).interact(labels[constants[2]]);
			return !isZero(constants[1]);
		}

		// Hitpoints still at or above the configured threshold
		if (isNonNegative(compareDoubles(hitpoints, eatAt)))
		{
			return !isZero(constants[1]);
		}

		if (isNonZero(Inventory.contains(labels[constants[3]]) ? constants[0] : constants[1]))
		{
			System.out.println(labels[constants[4]]);
			SquireMoonsOfPeril.status = labels[constants[5]];
			Inventory.getFirst(labels[constants[6]]).interact(labels[constants[7]]);
			return !isZero(constants[0]);
		}


		return !isZero(constants[0]);
	}

	static
	{
		initConstants();
		initLabels();
	}

	private static void initConstants()
	{
		constants = new int[9];
		constants[0] = " ".length();
		constants[1] = (116 ^ 70) & ~(117 ^ 71);
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = (162 ^ 130) ^ (135 ^ 163);
		constants[5] = (172 ^ 146) ^ (251 ^ 192);
		constants[6] = 122 ^ 124;
		constants[7] = (44 + 45 - -50 + 15) ^ (98 + 100 - 183 + 142);
		constants[8] = (100 ^ 42) ^ (255 ^ 185);
	}

	private static void initLabels()
	{
		labels = new String[constants[8]];
		labels[constants[1]] = decryptAes("", "");
		labels[constants[0]] = decryptAes("", "");
		labels[constants[2]] = decryptAes("", "");
		labels[constants[3]] = decodeXor("", "");
		labels[constants[4]] = decryptDes("", "");
		labels[constants[5]] = decryptDes("", "");
		labels[constants[6]] = decryptAes("", "");
		labels[constants[7]] = decodeXor("", "");
	}

	private static int compareDoubles(double a, double b)
	{
		return (a > b) ? 1 : ((a == b) ? 0 : -1);
	}

	@Inject
	public EatTask(SquireMoonsOfPerilConfig config)
	{
		this.config = config;
	}


	private static String decryptAes(String encryptedData, String secretKey)
	{
		try
		{
			final SecretKeySpec key = new SecretKeySpec(
					(MessageDigest.getInstance("")).digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNonNegative(int value)
	{
		return value >= 0;
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static String decryptDes(String encryptedData, String secretKey)
	{
		try
		{
			// DES key: digest truncated to 8 bytes
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
					(MessageDigest.getInstance("")).digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encryptedData, String secretKey)
	{
		encryptedData = new String(Base64.getDecoder()
				.decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedData = new StringBuilder();
		char[] keyChars = secretKey.toCharArray();
		int keyIndex = constants[1];
		for (char encryptedChar : encryptedData.toCharArray())
		{
			decryptedData.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
			if ("  ".length() > (179 ^ 183))
			{
				return null;
			}
		}
		return String.valueOf(decryptedData);
	}
}
