/*
 * Holds the table and column names shared by the base helper, the cursor wrapper and the score
 * utility. Because of this, the create statement, the ContentValues keys and the cursor lookups
 * all use the same strings.
 */
package ie.sytavex.quiznation.movietrivia.db;

public class HighestScoreSchema
{

	  public static final class HighestScoreTable {
	    /**
	     * Renaming a constant here does not rename the table or column in a database that has
	     * already been created.
	     */
	    public static final String NAME = "highScoresMovie";
	    
	    public static final class Cols {
	      public static final String round = "round";
	      public static final String score = "score";
	      public static final String isLocked = "isLocked";
	      public static final String times_played = "times_played";
	      public static final String times_won = "times_won";
	      public static final String times_lost = "times_lost";
	      public static final String isOnWinningStreak = "isOnWinningStreak";
	      public static final String winningStreak = "winningStreak";
	      public static final String wonLastGame = "wonLastGame";
	      public static final String listOfAchievementIds = "listOfAchievementIds";
	    }
	  }
	    
	

}
