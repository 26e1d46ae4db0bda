/*
 * Works out which achievement ids from 1 to 12 have just been earned. For each id not already in
 * the obtained list, it runs one fixed AchievementChecker.doCheck threshold against the per-round
 * scores and adds the id if the check passes. Ids 1 to 6 set minimum play counts with a win
 * minimum of zero. Ids 7 to 12 set minimum win counts with a play minimum of zero. The result
 * holds only new ids, in ascending order, and is empty when nothing new qualifies.
 */
package ie.sytavex.quiznation.movietrivia.checker;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;

import java.util.ArrayList;
import java.util.HashMap;

public class AchievementCheckerUtility
{
	private final static String TAG = "AchUtility";
	
	
	/**
	 * Each check reads all ten rounds, so the map must hold every round key from 1 to 10 unless
	 * every id is already obtained.
	 */
	public static ArrayList<Integer> checkIfNewAchievementsEarned(HashMap<Integer, HighestScore> questionRoundScores, ArrayList<Integer> achievementIdsAlreadyObtained
			)
	{
		ArrayList<Integer> achievementsNew = new ArrayList<Integer>();
	
		if(!(achievementIdsAlreadyObtained.contains(1)))
		{
			// Id 1 needs at least 2 rounds each played once; a won minimum of 0 passes for any
			// non-negative win count.
			if(AchievementChecker.doCheck(questionRoundScores, 2, 1, 0))
				achievementsNew.add(1);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(2)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 6, 1, 0))
				achievementsNew.add(2);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(3)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 10, 1, 0))
				achievementsNew.add(3);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(4)))
		{
			// Id 4 needs just one round played at least three times, not three plays spread over
			// rounds.
			if(AchievementChecker.doCheck(questionRoundScores, 1, 3, 0))
				achievementsNew.add(4);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(5)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 5, 2, 0))
				achievementsNew.add(5);
		}
		

		if(!(achievementIdsAlreadyObtained.contains(6)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 10, 2, 0))
				achievementsNew.add(6);
		}
		
		// wins
		if(!(achievementIdsAlreadyObtained.contains(7)))
		{
			// From here a played minimum of 0 leaves only the win count to decide; id 7 needs 2
			// rounds with at least one win each.
			if(AchievementChecker.doCheck(questionRoundScores, 2, 0, 1))
				achievementsNew.add(7);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(8)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 5, 0, 1))
				achievementsNew.add(8);
		}
		
		if(!(achievementIdsAlreadyObtained.contains(9)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 10, 0, 1))
				achievementsNew.add(9);
		}
                
                if(!(achievementIdsAlreadyObtained.contains(10)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 1, 0, 3))
				achievementsNew.add(10);
		}
                
                if(!(achievementIdsAlreadyObtained.contains(11)))
		{
			if(AchievementChecker.doCheck(questionRoundScores, 3, 0, 3))
				achievementsNew.add(11);
		}
                
                if(!(achievementIdsAlreadyObtained.contains(12)))
		{
			// Id 12 needs a single round won at least 5 times, so ids 10 and 12 can be earned by
			// the same round.
			if(AchievementChecker.doCheck(questionRoundScores, 1, 0, 5))
				achievementsNew.add(12);
		}
                
		
		
		return achievementsNew;
	}
	
	
}
