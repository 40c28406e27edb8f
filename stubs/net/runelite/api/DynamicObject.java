/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

public class DynamicObject implements Renderable
{
	private final Animation animation;

	public DynamicObject(Animation animation)
	{
		this.animation = animation;
	}

	public Animation getAnimation()
	{
		return animation;
	}
}
