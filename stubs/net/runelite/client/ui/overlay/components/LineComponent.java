/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/** A line with text on the left and text on the right. */
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;
	private Dimension preferredSize = new Dimension();

	private LineComponent(String left, String right)
	{
		this.left = left;
		this.right = right;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public void setPreferredSize(Dimension size)
	{
		this.preferredSize = size;
	}

	/**
	 * Both texts draw plain white and unwrapped; RuneLite's LineComponent takes each side's colour
	 * from its builder and wraps long text.
	 */
	@Override
	public Dimension render(Graphics2D graphics)
	{
		int baseline = graphics.getFontMetrics().getAscent();
		graphics.setColor(Color.WHITE);
		graphics.drawString(left, 0, baseline);
		graphics.drawString(right, preferredSize.width - graphics.getFontMetrics().stringWidth(right), baseline);
		return new Dimension(preferredSize.width, graphics.getFontMetrics().getHeight());
	}

	public static class Builder
	{
		private String left = "";
		private String right = "";

		public Builder left(String left)
		{
			this.left = left;
			return this;
		}

		public Builder right(String right)
		{
			this.right = right;
			return this;
		}

		public LineComponent build()
		{
			return new LineComponent(left, right);
		}
	}
}
