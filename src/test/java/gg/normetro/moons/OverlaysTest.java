package gg.normetro.moons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class OverlaysTest
{
	private static Overlay overlay(TestWorld world, int index)
	{
		return world.injector.getInstance(OverlayManager.class).getOverlays().get(index);
	}

	private static int cornerPixel(TestWorld world, BufferedImage image, int x, int y)
	{
		Rectangle tile = Perspective.getCanvasTilePoly(world.client,
			LocalPoint.fromWorld(world.client, new WorldPoint(x, y, 0))).getBounds();
		return image.getRGB(tile.x, tile.y);
	}

	@Test
	void outlinesTheThreeBosses() throws Exception
	{
		TestWorld world = new TestWorld("player 1488 9632 0", "npc 13020 1490 9632 0", "npc 13015 1486 9632 0",
			"npc 13012 1488 9634 0", "npc 13013 1488 9630 0");
		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		assertNull(overlay(world, 0).render(graphics));

		assertEquals(Color.GREEN.getRGB(), cornerPixel(world, image, 1490, 9632));
		assertEquals(Color.GREEN.getRGB(), cornerPixel(world, image, 1486, 9632));
		assertEquals(Color.GREEN.getRGB(), cornerPixel(world, image, 1488, 9634));
		assertEquals(0, cornerPixel(world, image, 1488, 9630), "another NPC is not outlined");
	}

	@Test
	void aBossOffTheCanvasOrOutsideTheLoadedSceneLeavesTheOthersOutlined() throws Exception
	{
		TestWorld offCanvas = new TestWorld("player 1488 9632 0", "npc 13012 1488 9642 0", "npc 13015 1489 9633 0");
		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		assertNull(overlay(offCanvas, 0).render(image.createGraphics()));
		assertEquals(Color.GREEN.getRGB(), cornerPixel(offCanvas, image, 1489, 9633));

		TestWorld outsideScene = new TestWorld("player 1488 9632 0", "npc 13012 1488 9700 0", "npc 13015 1489 9633 0");
		image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		assertNull(overlay(outsideScene, 0).render(image.createGraphics()));
		assertEquals(Color.GREEN.getRGB(), cornerPixel(outsideScene, image, 1489, 9633));
	}

	@Test
	void infoBoxDrawsNothingWithPaintDisabledElseFailsOnItsHiddenNumberFormat() throws Exception
	{
		TestWorld world = new TestWorld("setting squiremoonsofperil disablePaint true");
		BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		assertNull(overlay(world, 1).render(graphics));
		assertEquals(0, image.getRGB(20, 20));

		Overlay infoBox = overlay(new TestWorld(), 1);
		NullPointerException failure = assertThrows(NullPointerException.class, () -> infoBox.render(graphics));
		assertTrue(Arrays.stream(failure.getStackTrace()).anyMatch(frame -> frame.getClassName().equals("java.text.DecimalFormat")));
	}
}
