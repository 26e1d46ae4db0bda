/*
 * Wraps a cursor over high-score rows and turns the row at its current position into a
 * HighestScore. Each column is found by name from HighestScoreTable.Cols, so column order in the
 * table does not matter.
 */
package ie.sytavex.quiznation.movietrivia.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import ie.sytavex.quiznation.movietrivia.db.HighestScoreSchema.HighestScoreTable;

public class HighestScoreCursorWrapper extends CursorWrapper
{
	  public HighestScoreCursorWrapper(Cursor cursor) {
			super(cursor);
		    }
		   
		    /**
		     * Reads only the current row; the caller must move the cursor onto a row first and
		     * stop once isAfterLast is true. The _id column is not read.
		     */
		    public  HighestScore getHighScore() {
		      HighestScore score = new  HighestScore();
		      
		      score.setmRound(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.round)));
		      // Score is read with getLong to match the long field; the other numeric columns use
		      // getInt.
		      score.setmScore(this.getLong(this.getColumnIndex(HighestScoreTable.Cols.score)));
		      score.setmIsLocked(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.isLocked)));
		      score.setTimes_played(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.times_played)));
		      score.setTimes_won(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.times_won)));
		      score.setTimes_lost(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.times_lost)));
		      score.setIsOnWinningStreak(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.isOnWinningStreak)));
		      score.setWinningStreak(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.winningStreak)));
		      score.setWonLastGame(this.getInt(this.getColumnIndex(HighestScoreTable.Cols.wonLastGame)));
		      // A NULL column gives null from getString, which the setter turns into "".
		      score.setListOfAchievementIds(this.getString(this.getColumnIndex(HighestScoreTable.Cols.listOfAchievementIds)));

		      return score;
		    }
}
