/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

public interface Renderable
{
}
