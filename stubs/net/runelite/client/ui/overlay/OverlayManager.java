/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class OverlayManager
{
	private static final Logger log = LoggerFactory.getLogger(OverlayManager.class);

	private final List<Overlay> overlays = new ArrayList<>();

	public void add(Overlay overlay)
	{
		overlays.add(overlay);
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** Renders every overlay, panels in the canvas's corner; one that throws is logged and the rest go on. */
	public void render(Graphics2D graphics)
	{
		for (Overlay overlay : overlays)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			if (overlay.getPosition() != OverlayPosition.DYNAMIC)
			{
				g.translate(10, 10);
			}
			try
			{
				overlay.render(g);
			}
			catch (RuntimeException e)
			{
				log.warn("Error during overlay rendering", e);
			}
			finally
			{
				g.dispose();
			}
		}
	}
}
