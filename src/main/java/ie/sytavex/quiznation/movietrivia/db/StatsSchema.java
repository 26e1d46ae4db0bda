/*
 * Holds the table and column names shared by the stats helper, the cursor wrapper and the stats
 * utility.
 */
package ie.sytavex.quiznation.movietrivia.db;

public class StatsSchema
{

	  public static final class StatsTable {
	    public static final String NAME = "statsmovie";
	    
	    public static final class Cols {
	    	public static final String achievementsMadeNotUpdated = "achievementsMadeNotUpdated";
	        public static final String achievement = "achievement";
	        
	    }
	  }
	    
	

}
