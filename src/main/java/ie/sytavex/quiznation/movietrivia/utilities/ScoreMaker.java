package ie.sytavex.quiznation.movietrivia.utilities;

import android.content.Context;

import ie.sytavex.quiznation.movietrivia.MenuActivity;
import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.ScoresDatabaseUtility;

import java.util.HashMap;

/**
 * Makes the total score that is submitted to the leaderboard.
 */
public class ScoreMaker {

    /**
     * Returns the sum of the best scores stored for all rounds.
     */
    public long generateScoreTotal(Context context) {
        HashMap<Integer, HighestScore> questionRoundScores = new HashMap<>();
        new ScoresDatabaseUtility(context).getScores(questionRoundScores, MenuActivity.TOTAL_AMOUNT_OF_ROUNDS);

        long scoreTotal = 0;
        for (HighestScore highestScore : questionRoundScores.values()) {
            scoreTotal += highestScore.getmScore();
        }
        return scoreTotal;
    }
}
