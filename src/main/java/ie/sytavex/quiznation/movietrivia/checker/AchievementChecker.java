/*
 * Decides whether an achievement threshold is met. It counts the rounds from 1 to
 * TOTAL_AMOUNT_OF_ROUNDS whose play count and win count both reach the given minimums, then
 * compares that count with the number of rounds required.
 */
package ie.sytavex.quiznation.movietrivia.checker;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;

import java.util.ArrayList;
import java.util.HashMap;

public class AchievementChecker
{
	private static final String TAG = "AchievementChecker";
	/**
	 * Rounds are keyed 1 to 10 in the score map, and doCheck reads every one of them.
	 */
	public static final int TOTAL_AMOUNT_OF_ROUNDS = 10;
	
	
	/** Check whether at least number_of_rounds_played rounds have been played and won
	 * at least the given number of times
	 */
	public static boolean doCheck(HashMap<Integer, HighestScore> questionRoundScores, int number_of_rounds_played,
			int number_of_times_played, int number_of_times_won)
	{
		ArrayList<Integer> roundsWhichPassedCriteria = new ArrayList<Integer>();
		
		for(int x = 1; x <= TOTAL_AMOUNT_OF_ROUNDS; x++)
		{
			// A missing key gives null here, so the map must hold an entry for each round 1 to 10.
			HighestScore highestScore = questionRoundScores.get(x);
			
			if(highestScore.getTimes_played() >= number_of_times_played &&
					highestScore.getTimes_won() >= number_of_times_won)
			{
				roundsWhichPassedCriteria.add(x);
			}
			
		}
		
		// For example, a required count of 2 with rounds 3 and 7 passing gives size 2, which
		// returns true.
		if(roundsWhichPassedCriteria.size() >= number_of_rounds_played)
			return true;
	
		return false;		
	} // end doCheck
	
	

}
