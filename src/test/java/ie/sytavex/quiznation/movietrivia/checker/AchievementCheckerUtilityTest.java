/*
 * Checks achievements 1 to 12 against the RULES thresholds. For each one, meeting the rule exactly
 * earns it. Already having it in the obtained list stops it from being awarded. Falling one round
 * short, or one play or win short, also stops it.
 */
package ie.sytavex.quiznation.movietrivia.checker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class AchievementCheckerUtilityTest {

    /** For achievements 1 to 12: how many rounds, each played and won at least how often. */
    private static final int[][] RULES = {{2, 1, 0}, {6, 1, 0}, {10, 1, 0}, {1, 3, 0}, {5, 2, 0}, {10, 2, 0},
            {2, 0, 1}, {5, 0, 1}, {10, 0, 1}, {1, 0, 3}, {3, 0, 3}, {1, 0, 5}};

    private static HashMap<Integer, HighestScore> rounds(int count, int played, int won) {
        HashMap<Integer, HighestScore> scores = new HashMap<>();
        for (int x = 1; x <= 10; x++) {
            HighestScore score = new HighestScore(x, 0, 0);
            if (x <= count) {
                // Plays are raised to at least the wins, because a won round was also played.
                // rounds(3, 0, 3) gives rounds 1 to 3 three plays and three wins each, and rounds
                // 4 to 10 none.
                score.setTimes_played(Math.max(played, won));
                score.setTimes_won(won);
            }
            scores.put(x, score);
        }
        return scores;
    }

    private static boolean earns(HashMap<Integer, HighestScore> scores, int id, Integer... obtained) {
        return AchievementCheckerUtility.checkIfNewAchievementsEarned(scores, new ArrayList<>(Arrays.asList(obtained)))
                .contains(id);
    }

    @Test
    public void eachAchievementNeedsItsThresholdAndIsNotAwardedTwice() {
        for (int id = 1; id <= 12; id++) {
            int[] rule = RULES[id - 1];
            String name = "achievement " + id;
            assertTrue(name, earns(rounds(rule[0], rule[1], rule[2]), id));
            assertFalse(name, earns(rounds(rule[0], rule[1], rule[2]), id, id));
            // Removes one round from the count: the rule {1, 3, 0} is then tested with no rounds
            // played at all.
            assertFalse(name, earns(rounds(rule[0] - 1, rule[1], rule[2]), id));
            // Cuts the requirement that counts by one: wins for a win rule, otherwise plays. For
            // example, {1, 0, 5} becomes one round won 4 times.
            assertFalse(name, earns(rule[2] > 0 ? rounds(rule[0], 0, rule[2] - 1) : rounds(rule[0], rule[1] - 1, 0), id));
        }
    }
}
