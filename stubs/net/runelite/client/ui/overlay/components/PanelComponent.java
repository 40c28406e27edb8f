/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/** Lines stacked top to bottom on a dark background, inside a border. */
public class PanelComponent implements LayoutableRenderableEntity
{
	private static final Color BACKGROUND = new Color(70, 61, 50, 156);

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle(4, 4, 4, 4);
	private Dimension preferredSize = new Dimension(129, 0);

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	@Override
	public void setPreferredSize(Dimension size)
	{
		this.preferredSize = size;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = graphics.getFontMetrics().getHeight();
		int height = Math.max(preferredSize.height, border.y + border.height + children.size() * lineHeight);
		// The background is a flat fill and children stack with no gap, where RuneLite's
		// PanelComponent outlines its background and spaces children by a gap.
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, preferredSize.width, height);
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			child.setPreferredSize(new Dimension(preferredSize.width - border.x - border.width, lineHeight));
			graphics.translate(border.x, y);
			int childHeight = child.render(graphics).height;
			graphics.translate(-border.x, -y);
			y += childHeight;
		}
		return new Dimension(preferredSize.width, height);
	}
}
