/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.plugins.squire.equipment;

/** The value of a gear setting: the equipment setup chosen, kept as its text. */
public class EquipmentSetupSelection
{
	private final String text;

	public EquipmentSetupSelection(String text)
	{
		this.text = text;
	}

	public <T> T selected(Class<T> type)
	{
		return type.cast(new EquipmentSetup(text));
	}
}
