/*
 * Opens or creates the stats database file at version 1. On first creation it builds one table
 * with an autoincrement _id and untyped columns for the pending ids and the obtained ids.
 */
package ie.sytavex.quiznation.movietrivia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ie.sytavex.quiznation.movietrivia.db.StatsSchema.StatsTable;

public class StatsBaseHelper extends SQLiteOpenHelper	
{
	private static final int VERSION = 1;
	  private static final String DATABASE_NAME = "statsmovie.db";
	  
	  
	  public StatsBaseHelper(Context context) {
				super(context, DATABASE_NAME, null, VERSION);
			}
			
		public void onCreate(SQLiteDatabase db) {
				// Columns have no declared type, so strings put through ContentValues are stored
				// as text.
				db.execSQL("create table " + 
						StatsTable.NAME + "( " + 
						"_id integer primary key autoincrement, " + 
						StatsTable.Cols.achievementsMadeNotUpdated + ", " +
						StatsTable.Cols.achievement + ")"						
				);
			}
		
		/**
		 * Empty, and not called while VERSION stays 1.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				
			}

}
