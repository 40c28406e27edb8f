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
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Deposit and exit")
public class DepositAndExitTask extends Task
{

	final WorldArea area = new WorldArea(
			constants[0],
			constants[1],
			constants[2],
			constants[3],
			constants[4]
	);
	private static String[] labels;
	private static int[] constants;

	public boolean run()
	{
		// Nothing to do once all three varbits are set
		if (isEqual(Vars.getBit(constants[5]), constants[6])
				&& isEqual(Vars.getBit(constants[7]), constants[6])
				&& isEqual(Vars.getBit(constants[8]), constants[6]))
		{
			return !isZero(constants[4]);
		}


		if (isZero(area.contains(Players.getLocal().getWorldLocation()) ? constants[6] : constants[4]))
		{
			return !isZero(constants[4]);
		}


		if (isNonZero(area.contains(Players.getLocal().getWorldLocation()) ? constants[6] : constants[4]))
		{
			Widget widget = Widgets.get(constants[9], constants[10]);

			if (isNotNull(widget))
			{
				SquireMoonsOfPeril.status = labels[constants[4]];
				widget.interact(labels[constants[6]]);
				return !isZero(constants[6]);
			}


			if (isNull(widget))
			{
				// Nearest matching object within range of the fixed point
				TileObject nearest = TileObjects.getNearest(o ->
						isNonZero(o.getName()
								.contains(labels[constants[13]]) ? constants[6] : constants[4]) &&
								isLessOrEqual(o.getWorldLocation()
										.distanceTo(new WorldPoint(constants[14], constants[15], constants[4])), constants[16]));
				if (isNotNull(nearest))
				{
					SquireMoonsOfPeril.status = labels[constants[11]];
					nearest.interact(labels[constants[12]]);
					return !isZero(constants[6]);
				}
			}

		}

		return !isZero(constants[4]);
	}

	static
	{
		initConstants();
		initLabels();
	}

	private static void initConstants()
	{
		constants = new int[18];
		constants[0] = 1491;
		constants[1] = 9561;
		constants[2] = 43;
		constants[3] = 42;
		constants[4] = ((48 + 142 - 188 + 186) ^ (28 + 101 - 49 + 62)) & ((0 + 55 - -103 + 84) ^ (85 + 173 - 81 + 15) ^ -" ".length());
		constants[5] = 9858;
		constants[6] = " ".length();
		constants[7] = 9859;
		constants[8] = 9860;
		constants[9] = 868;
		constants[10] = 20;
		constants[11] = "  ".length();
		constants[12] = "   ".length();
		constants[13] = 4;
		constants[14] = 1513;
		constants[15] = 9596;
		constants[16] = 5;
		constants[17] = (49 + 51 - 40 + 75) ^ (111 + 102 - 161 + 91);
	}

	private static void initLabels()
	{
		labels = new String[constants[16]];
		labels[constants[4]] = decryptDes("", "");
		labels[constants[6]] = decodeXor("", "");
		labels[constants[11]] = decryptAes("", "");
		labels[constants[12]] = decryptDes("", "");
		labels[constants[13]] = decodeXor("", "");
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static String decryptAes(String encryptedData, String secretKey)
	{
		try
		{
			final SecretKeySpec key = new SecretKeySpec(
					(MessageDigest.getInstance("")).digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[11], key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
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
					(MessageDigest.getInstance("")).digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[17]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[11], key);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isLessOrEqual(int a, int b)
	{
		return a <= b;
	}

	private static boolean isNotNull(Object obj)
	{
		return obj != null;
	}

	private static String decodeXor(String encryptedData, String secretKey)
	{
		encryptedData = new String(Base64.getDecoder()
				.decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decryptedData = new StringBuilder();
		char[] keyChars = secretKey.toCharArray();
		int keyIndex = constants[4];
		for (char encryptedChar : encryptedData.toCharArray())
		{
			decryptedData.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
			if (null != null)
			{
				return null;
			}
		}
		return String.valueOf(decryptedData);
	}

	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}

	private static boolean isNull(Object obj)
	{
		return obj == null;
	}
}
