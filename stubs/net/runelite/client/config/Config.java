/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.config;

/** A plug-in's settings: an interface whose default methods give the defaults. */
public interface Config
{
}
