package app.moons.prep;

import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;

public class RandomUtils {
    public static final ThreadLocalRandom random = ThreadLocalRandom.current();
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 45;
        intConstants[3] = 3;
        intConstants[4] = 70;
        intConstants[5] = 5;
        intConstants[6] = 8431;
        intConstants[7] = 4;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    public static boolean isAttackBoostSafe() {
        int herbloreLevel = Skills.getLevel(Skill.HERBLORE);
        int attackLevel = Skills.getLevel(Skill.ATTACK);
        int attackBoostAmount = intConstants[1];

        if (isLessThan(herbloreLevel, intConstants[2])) {
            attackBoostAmount = (int) (attackLevel * 0.1) + intConstants[3];
        } else if (isAtLeast(herbloreLevel, intConstants[2]) && isLessThan(herbloreLevel, intConstants[4])) {
            attackBoostAmount = (int) (attackLevel * 0.15) + intConstants[5];
        }

        if (isAtLeast(herbloreLevel, intConstants[4])) {
            int availablePotions = Vars.getBit(intConstants[6]);
            if (isAtMost(availablePotions, intConstants[5])) {
                return true;
            }
        }

        return isAtMost(Skills.getBoostedLevel(Skill.ATTACK), Skills.getLevel(Skill.ATTACK) + attackBoostAmount - intConstants[7]);
    }

    public static int randomBetween(int min, int max) {
        int difference = max - min;

        if (isZero(difference)) {
            return min;
        }

        if (isEqual(Math.abs(difference), intConstants[0])) {
            return isNonZero(ThreadLocalRandom.current().nextBoolean() ? intConstants[0] : 0) ? min : max;
        }

        int lower, upper;

        if (isNegative(difference)) {
            lower = max;
            upper = min;
        } else {
            lower = min;
            upper = max;
        }

        return lower + ThreadLocalRandom.current().nextInt(upper - lower + intConstants[0]);
    }

    public static double getHitpointsPercent() {
        return (double) Skills.getBoostedLevel(Skill.HITPOINTS) / Skills.getLevel(Skill.HITPOINTS) * 100;
    }

    static {
        initIntConstants();
    }
}
