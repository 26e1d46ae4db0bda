/*
 * Opens or creates the scores database file at version 1 through SQLiteOpenHelper. On first
 * creation it builds one table with an autoincrement _id and one column for each name in
 * HighestScoreTable.Cols.
 */
package ie.sytavex.quiznation.movietrivia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ie.sytavex.quiznation.movietrivia.db.HighestScoreSchema.HighestScoreTable;

public class HighestScoreBaseHelper extends SQLiteOpenHelper	
{
	private static final int VERSION = 1;
	  private static final String DATABASE_NAME = "scoresmovie.db";
	  
	  
	  public HighestScoreBaseHelper(Context context) {
				super(context, DATABASE_NAME, null, VERSION);
			}
			
		public void onCreate(SQLiteDatabase db) {
				// Columns are declared without types, so SQLite stores each value as the type
				// ContentValues supplies.
				db.execSQL("create table " + 
						HighestScoreTable.NAME + "( " + 
						"_id integer primary key autoincrement, " + 
						HighestScoreTable.Cols.round + ", " +
						HighestScoreTable.Cols.isLocked + ", " +
						HighestScoreTable.Cols.times_played + ", " +
						HighestScoreTable.Cols.times_won + ", " +
						HighestScoreTable.Cols.times_lost + ", " +
						HighestScoreTable.Cols.isOnWinningStreak + ", " +
						HighestScoreTable.Cols.winningStreak + ", " +
						HighestScoreTable.Cols.wonLastGame + ", " +
						HighestScoreTable.Cols.listOfAchievementIds + ", " +
						HighestScoreTable.Cols.score + ")"
				);
			}
		
		/**
		 * With VERSION fixed at 1 this is not called; raising VERSION would run it and leave the
		 * existing table unchanged.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				
			}

}
