/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/** A centred line of text in a colour. */
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;
	private Dimension preferredSize = new Dimension();

	private TitleComponent(String text, Color color)
	{
		this.text = text;
		this.color = color;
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

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// The text draws plain, where RuneLite's TitleComponent draws it through a text component
		// that adds a shadow.
		graphics.setColor(color);
		graphics.drawString(text, (preferredSize.width - graphics.getFontMetrics().stringWidth(text)) / 2,
			graphics.getFontMetrics().getAscent());
		return new Dimension(preferredSize.width, graphics.getFontMetrics().getHeight());
	}

	public static class Builder
	{
		private String text = "";
		private Color color = Color.WHITE;

		public Builder text(String text)
		{
			this.text = text;
			return this;
		}

		public Builder color(Color color)
		{
			this.color = color;
			return this;
		}

		public TitleComponent build()
		{
			return new TitleComponent(text, color);
		}
	}
}
