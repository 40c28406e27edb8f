package gg.normetro.moons;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.equipment.EquipmentSetupSelection;

@ConfigGroup("squiremoonsofperil")
public interface SquireMoonsOfPerilConfig extends Config
{
	@ConfigItem(keyName = "makeXPotions", name = "Potions to make", description = "How many potions to make at the supplies")
	default int makeXPotions()
	{
		return 4;
	}

	@ConfigItem(keyName = "minimumFood", name = "Minimum food", description = "Food to carry before the first moon")
	default int minimumFood()
	{
		return 4;
	}

	@ConfigItem(keyName = "minimumBlueMoonFood", name = "Blue moon food", description = "Food to carry to the blue moon")
	default int minimumBlueMoonFood()
	{
		return 4;
	}

	@ConfigItem(keyName = "minimumBloodMoonFood", name = "Blood moon food", description = "Food to carry to the blood moon")
	default int minimumBloodMoonFood()
	{
		return 4;
	}

	@ConfigItem(keyName = "minimumEclipseMoonFood", name = "Eclipse moon food", description = "Food to carry to the eclipse moon")
	default int minimumEclipseMoonFood()
	{
		return 4;
	}

	@ConfigItem(keyName = "eatAtHpPercent", name = "Eat at HP %", description = "Eat below this share of hitpoints")
	default int eatAtHpPercent()
	{
		return 50;
	}

	@ConfigItem(keyName = "blueMoonGear", name = "Blue moon gear", description = "Equipment setup for the blue moon")
	default EquipmentSetupSelection blueMoonGear()
	{
		return new EquipmentSetupSelection("");
	}

	@ConfigItem(keyName = "eclipseGear", name = "Eclipse moon gear", description = "Equipment setup for the eclipse moon")
	default EquipmentSetupSelection eclipseGear()
	{
		return new EquipmentSetupSelection("");
	}

	@ConfigItem(keyName = "bloodMoonGear", name = "Blood moon gear", description = "Equipment setup for the blood moon")
	default EquipmentSetupSelection bloodMoonGear()
	{
		return new EquipmentSetupSelection("");
	}

	@ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the info box")
	default boolean disablePaint()
	{
		return false;
	}
}
