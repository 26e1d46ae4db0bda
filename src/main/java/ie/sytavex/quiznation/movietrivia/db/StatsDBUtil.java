package ie.sytavex.quiznation.movietrivia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Utility for dealing with the database 
 * 
 *
 */
public class StatsDBUtil
{
	
	private SQLiteDatabase mDatabase_stats;
	
	/** Constructor requires passing in of Context
	 * 
	 * @param context
	 */
	public StatsDBUtil(Context context)
	{
		 this.mDatabase_stats = new StatsBaseHelper(context).getWritableDatabase();
	}	// end constructor
	
	/** Get contentvalues for use in inserting into the database of stats
	 * 
	 * @param stats
	 * @return
	 */
	private static ContentValues getContentValues(Stats stats) {
		ContentValues mContentValues = new ContentValues();

		mContentValues.put(StatsSchema.StatsTable.Cols.achievement,  stats.getAchievement());
	   	mContentValues.put(StatsSchema.StatsTable.Cols.achievementsMadeNotUpdated, stats.getAchievementsMadeNotUpdated());

	   	return mContentValues;

	  }
	
	/** Query the database
	 * 
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	private StatsCursorWrapper queryLocalScore(String whereClause, String[] whereArgs) {
	    Cursor cursor = mDatabase_stats.query(
	      StatsSchema.StatsTable.NAME,
	      null, // null selects all columns
	      whereClause,
	      whereArgs,
	      null, // groupBy
	      null, // having
	      null
	    );
	    return new StatsCursorWrapper(cursor);
	  }
	
	/** Get a list of the achievements that have already been obtained.
	 * The list is filled in before it is returned, since callers read it at once.
	 * 
	 * @return
	 */
	public ArrayList<Integer> getAchievementsList()
	{
		final ArrayList<Integer> achievements = new ArrayList<Integer>();
	  
		Thread dbThread = new Thread()
		{
			@Override
			public void run()
			{	
				Stats stats = null;
				String achievement = "";
				
				 StatsCursorWrapper statsCursorWrapper = queryLocalScore(null, null);		
				statsCursorWrapper.moveToFirst();
			    // Walks every row but keeps only the value of the last one.
			    for( int x = 1; !statsCursorWrapper.isAfterLast(); x++)
			    { 	    	
		    		// just get last one - should be only one
			    	stats = statsCursorWrapper.getStats();
			    	achievement = new String(stats.getAchievement());
			    		    	
			    	statsCursorWrapper.moveToNext();			    	 
			    } // for x
				
			    statsCursorWrapper.close();
			    
			    // achievements separated by ,   "5," or "5,1,2," 
			    String[] achievementsSep = achievement.split(",");
			    
			    // split drops trailing empty strings, so "5,1,2," gives three parts. An empty
			    // stored value gives one empty part, which the length check skips.
			    for(String achievementsNext: achievementsSep)
			    {
			    	if(achievementsNext.length() > 0)
			    	{
				    	try
				    	{
				    		// Parts that are not numbers are skipped silently.
				    		achievements.add(new Integer(achievementsNext));
				    	}
				    	catch(NumberFormatException nfe)
				    	{	    		
				    		// quiet exceptions so as not to break the app
				    	} 
			    	}
			    } // for loop
	    	    
		 } // run end
		}; // end runnable
		
		dbThread.run();
		
	    return achievements;
	}
	
	/** Get a list of the achievementsMadeNotUpdated and return into an ArrayList
	 * 
	 * @return
	 */
	public ArrayList<Integer> getAchievementsToBeSubmittedList()
	{
		// Runs on the calling thread and finishes before returning.
		ArrayList<Integer> achievements = new ArrayList<Integer>();
			  
		Stats stats = null;
		String achievement = "";
				
		StatsCursorWrapper statsCursorWrapper = queryLocalScore(null, null);		
		statsCursorWrapper.moveToFirst();
			   for( int x = 1; !statsCursorWrapper.isAfterLast(); x++)
			   { 	    	
			    		// just get last one - should be only one
				    	stats = statsCursorWrapper.getStats();
				    	achievement = new String(stats.getAchievementsMadeNotUpdated());
				    		    	
				    	statsCursorWrapper.moveToNext();			    	 
			   } // for x
				
			 // achievements separated by ,    
			 String[] achievementsSep = achievement.split(",");
			    
			 // Here a part that is not a number throws NumberFormatException to the caller instead
			 // of being skipped.
			 for(String achievementsNext: achievementsSep)
			 {
			    	if(achievementsNext.length() > 0)
			    		achievements.add(new Integer(achievementsNext));			    		
			 } // for loop
				
			 statsCursorWrapper.close();
			 
		 
		 return achievements;
	}
	
	/** Store the existing and new achievement ids as obtained and clear the ones waiting to be submitted
	 * 
	 * @param achievementsNew
	 */
	public void addPendingAchievementIds(final ArrayList<Integer> achievementsNew)
	{
		// Runs on its own thread. Nothing is written when achievementsNew is null or empty.
		Thread dbThread = new Thread() 
		{
			@Override
			public void run()
			{	
				final ArrayList<Integer> achievementsExisting = getAchievementsList();
				
				String achievementsComb = "";
				
				if(achievementsExisting != null)
				{
					for(int x = 0; x < achievementsExisting.size(); x++)
					{							
						// Each id gets a trailing comma, so [5,1] becomes "5,1,", which matches
						// the format the readers split.
						achievementsComb += achievementsExisting.get(x).toString() + ",";
					} // for 
				}
				
				if(achievementsNew != null && achievementsNew.size() > 0)
				{
					for(int x = 0; x < achievementsNew.size(); x++)
					{							
						achievementsComb += achievementsNew.get(x).toString() + ",";
					} // for 
					
					Stats stats = new Stats();
					stats.setAchievement(achievementsComb);
					stats.setAchievementsMadeNotUpdated("");
					
					ContentValues values = getContentValues(stats);					
					// Deleting before inserting keeps the table at one row. The pending column is
					// cleared to "".
					mDatabase_stats.delete(StatsSchema.StatsTable.NAME, null, null);
					mDatabase_stats.insert(StatsSchema.StatsTable.NAME, null, values);
					
				} // if achievementsNew				
			 } // run end
		}; // Thread end
		
		dbThread.start();
	}
	
	
	// store the new achievement ids as waiting to be submitted, alongside the already obtained ones
	public void addAchievementToBeSubmittedIds(ArrayList<Integer> achievements, ArrayList<Integer> achievementsNew)
	{
		
		// Writes on the calling thread. The obtained ids are stored in achievement as they are,
		// and achievementsNew becomes the pending list, so [3,7] gives "3,7,".
		String achievementsComb = "";
		String achievementsExistingComb = "";
		
		// the already obtained ones
		if(achievements != null && achievements.size() > 0)
		{
			for(int x = 0; x < achievements.size(); x++)
			{							
				achievementsExistingComb += achievements.get(x).toString() + ",";
			} // for 
		}
			
		if(achievementsNew != null && achievementsNew.size() > 0)
		{
			for(int x = 0; x < achievementsNew.size(); x++)
			{
				String nextAchievementId = achievementsNew.get(x).toString();
				
				achievementsComb += nextAchievementId + ",";
			} // for 
			
			Stats stats = new Stats();
			stats.setAchievementsMadeNotUpdated(achievementsComb);
			stats.setAchievement(achievementsExistingComb);
		
			ContentValues values = getContentValues(stats);					
			// Replaces the single row. When achievementsNew is null or empty, nothing is written
			// and the old row stays.
			mDatabase_stats.delete(StatsSchema.StatsTable.NAME, null, null);
			mDatabase_stats.insert(StatsSchema.StatsTable.NAME, null, values);
			
		}
		
	}


}
