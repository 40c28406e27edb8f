package app.moons.prep;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.moons.SquireMoonsOfPerilConfig;

import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "PrayFlick", priority = 2147483646)
public class PrayerFlickTask extends Task {
    WorldArea eclipseArea = new WorldArea(1471, 9611, 38, 46, 0);
    WorldArea bloodMoonArea;
    WorldArea blueMoonArea;
    private final SquireMoonsOfPerilConfig config;

    @Inject
    public PrayerFlickTask(SquireMoonsOfPerilConfig config) {
        this.bloodMoonArea = new WorldArea(1372, 9611, 37, 42, 0);
        this.blueMoonArea = new WorldArea(1419, 9663, 41, 37, 0);
        this.config = config;
    }

    protected boolean isInFlickArea(WorldPoint worldPoint) {
        return this.eclipseArea.contains(worldPoint) || this.bloodMoonArea.contains(worldPoint) || this.blueMoonArea.contains(worldPoint);
    }

    @Override
    public boolean run() {
        if (!this.isInFlickArea(Players.getLocal().getWorldLocation())) {
            Prayers.disableAll();
            return false;
        }

        List<Prayer> prayers = Prayers.getOffensive();

        if (Prayers.getPoints() > 0)
        {
            Prayers.flick(prayers);
        }
        return true;
    }
}
