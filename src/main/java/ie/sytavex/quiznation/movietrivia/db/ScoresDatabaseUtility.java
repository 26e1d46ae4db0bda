package ie.sytavex.quiznation.movietrivia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ie.sytavex.quiznation.movietrivia.db.HighestScoreSchema.HighestScoreTable;

import java.util.HashMap;

/** Utility for dealing with the database 
 * 
 *
 */
public class ScoresDatabaseUtility
{
	
	private SQLiteDatabase mDatabase_scores;
	
	/** Constructor requires passing in of Context
	 * 
	 * @param context
	 */
	public ScoresDatabaseUtility(Context context)
	{
		 // getWritableDatabase may create or open the database file, so constructing this does
		 // disk work on the calling thread.
		 this.mDatabase_scores = new HighestScoreBaseHelper(context).getWritableDatabase();
	}	// end constructor
	
	/** Get contentvalues for use in inserting into the database of local scores
	 * 
	 * @param score
	 * @return
	 */
	private static ContentValues getContentValues(HighestScore score) {
		// Writes every column. The score argument must not be null, since all of its getters are
		// called.
		ContentValues mContentValues = new ContentValues();

		mContentValues.put(HighestScoreTable.Cols.round, score.getmRound());
	   	mContentValues.put(HighestScoreTable.Cols.score,  score.getmScore());
	   	mContentValues.put(HighestScoreTable.Cols.isLocked,  score.getmIsLocked());
	   	mContentValues.put(HighestScoreTable.Cols.times_played,  score.getTimes_played());
	   	mContentValues.put(HighestScoreTable.Cols.times_won,  score.getTimes_won());
	   	mContentValues.put(HighestScoreTable.Cols.times_lost,  score.getTimes_lost());
	   	mContentValues.put(HighestScoreTable.Cols.isOnWinningStreak,  score.getIsOnWinningStreak());
	   	mContentValues.put(HighestScoreTable.Cols.winningStreak,  score.getWinningStreak());
	   	mContentValues.put(HighestScoreTable.Cols.wonLastGame,  score.getWonLastGame());
	   	mContentValues.put(HighestScoreTable.Cols.listOfAchievementIds,  score.getListOfAchievementIds());

	   	return mContentValues;

	  }
	
	/** Query the database
	 * 
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	private HighestScoreCursorWrapper queryLocalScore(String whereClause, String[] whereArgs) {
	    Cursor cursor = mDatabase_scores.query(
	      HighestScoreTable.NAME,
	      null, // null selects all columns
	      whereClause,
	      whereArgs,
	      null, // groupBy
	      null, // having
	      null
	    );
	    return new HighestScoreCursorWrapper(cursor);
	  }
	
	/** Retrieve whatever records are in the database 
	 * Add whatever is in db to our hashmap, up to TOTAL_AMOUNT_OF_ROUNDS rounds
	 * 
	 * @param questionRoundScores
	 * @param TOTAL_AMOUNT_OF_ROUNDS
	 */
	public void getScores(final  HashMap<Integer,  HighestScore> questionRoundScores, final int TOTAL_AMOUNT_OF_ROUNDS)
	{
		HighestScore highestScore = null;
		
		 HighestScoreCursorWrapper highestScoreCursorWrapper = queryLocalScore(null, null);		
		highestScoreCursorWrapper.moveToFirst();
	    // Stops at whichever comes first: the end of the rows or TOTAL_AMOUNT_OF_ROUNDS rows read.
	    // Rows with the same round overwrite each other in the map, and the later row wins.
	    for( int x = 1; !highestScoreCursorWrapper.isAfterLast() && x <= TOTAL_AMOUNT_OF_ROUNDS; x++)
	    { 	    	
		    	 highestScore = highestScoreCursorWrapper.getHighScore();
		    	 addNextValue(highestScore, questionRoundScores);
		    	 
		    	 highestScoreCursorWrapper.moveToNext();
	    }
	    
	    highestScoreCursorWrapper.close();
		
	}
	
	/** Given newHighScore, add it into the hashmap keyed by its round if it is not null and has a round
	 * 
	 * @param newHighScore
	 * @param questionRoundScores
	 */
	private void addNextValue(HighestScore newHighScore, HashMap<Integer, HighestScore> questionRoundScores)
	{
		
		// A round of 0 is the int default for a round that was never set, so such rows are left
		// out of the map.
		if(newHighScore != null && newHighScore.getmRound() != 0) 
		{
			try
			{
				questionRoundScores.put(newHighScore.getmRound(), newHighScore);
			}
			catch(NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
	}
	
	/** Insert all of the scores in the hashMap into the database 1 by 1
	 * 
	 * @param questionRoundScores
	 * @param TOTAL_AMOUNT_OF_ROUNDS
	 */
	public void addScores(final  HashMap<Integer,  HighestScore> questionRoundScores, final int TOTAL_AMOUNT_OF_ROUNDS)
	{		
		// The write runs on its own thread, and this method returns before it finishes. The table
		// is emptied even when the map is null or empty, which leaves no rows.
		Thread dbThread = new Thread()
		{
			@Override
			public void run()
			{	
				// delete others in db
				mDatabase_scores.delete( HighestScoreTable.NAME,
						null,
						null);
				
				// insert all in hashmap
				if(questionRoundScores != null && questionRoundScores.size() > 0)
				{
					// Keys 1 to TOTAL_AMOUNT_OF_ROUNDS are inserted in order. Each key must be
					// present, since its value goes straight to getContentValues.
					for(int x = 0; x < TOTAL_AMOUNT_OF_ROUNDS; x++)
					{
						HighestScore insertRow = questionRoundScores.get(x+1);
						
						ContentValues values = getContentValues(insertRow);	
						mDatabase_scores.insert(HighestScoreTable.NAME, null, values);
					}
					
				} // if questionRoundScores
				
			} // dbThread run
			
		}; // dbThread end
		
		dbThread.start();
		
	}


}
