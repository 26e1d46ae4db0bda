/*
 * Wraps a cursor over stats rows and copies both text columns of the current row into a Stats
 * object.
 */
package ie.sytavex.quiznation.movietrivia.db;

import android.database.Cursor;
import android.database.CursorWrapper;

public class StatsCursorWrapper extends CursorWrapper
{
	  public StatsCursorWrapper(Cursor cursor) {
			super(cursor);
		    }
		   
		    /**
		     * The caller must have the cursor on a row; NULL columns come back as null here
		     * because these setters do not replace them.
		     */
		    public  Stats getStats() {
		      Stats stats = new  Stats();
		      
		      stats.setAchievement(this.getString(this.getColumnIndex(StatsSchema.StatsTable.Cols.achievement)));
		      stats.setAchievementsMadeNotUpdated(this.getString(this.getColumnIndex(StatsSchema.StatsTable.Cols.achievementsMadeNotUpdated)));

		      return stats;
		    }
}
