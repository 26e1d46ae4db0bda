/*
 * Holds one round's row of the high-score table: round number, score, lock flag, play, win and
 * loss counters, streak values and a string of achievement ids. Each field maps to one column.
 * Values are copied in by the cursor wrapper when read and copied out to ContentValues when the
 * table is rewritten.
 */
package ie.sytavex.quiznation.movietrivia.db;

public class HighestScore
{
	/**
	 * Round number used as the map key; a row with round 0 is not put into the map when scores are
	 * loaded.
	 */
	int mRound;
	long mScore = 0L;
	/**
	 * Flags are kept as int rather than boolean to match how the cursor reads them with getInt.
	 */
	int mIsLocked;
	int times_played;
	int times_won;
	int times_lost;
	int isOnWinningStreak;
        int winningStreak;
	int wonLastGame;
	/**
	 * Starts as "" so the ContentValues built from a new object carry text, not null, for this
	 * column.
	 */
	String listOfAchievementIds = "";
	
	public HighestScore()
	{
		
	}
	
	/**
	 * Leaves every counter and streak at 0 and the id string at "".
	 */
	public HighestScore(int round, long score, int isLocked)
	{
		this.mRound = round;
		this.mScore = score;
		this.mIsLocked = isLocked;
	}

	public int getmRound()
	{
		return mRound;
	}

	public void setmRound(int mRound)
	{
		this.mRound = mRound;
	}

	public long getmScore()
	{
		return mScore;
	}

	public void setmScore(long mScore)
	{
		this.mScore = mScore;
	}

	public int getmIsLocked()
	{
		return mIsLocked;
	}

	public void setmIsLocked(int mIsLocked)
	{
		this.mIsLocked = mIsLocked;
	}

	public int getTimes_played()
	{
		return times_played;
	}

	public void setTimes_played(int times_played)
	{
		this.times_played = times_played;
	}
	
	public int getTimes_won()
	{
		return times_won;
	}

	public void setTimes_won(int times_won)
	{
		this.times_won = times_won;
	}

	public int getTimes_lost()
	{
		return times_lost;
	}

	public void setTimes_lost(int times_lost)
	{
		this.times_lost = times_lost;
	}

	public int getIsOnWinningStreak()
	{
		return isOnWinningStreak;
	}

	public void setIsOnWinningStreak(int isOnWinningStreak)
	{
		this.isOnWinningStreak = isOnWinningStreak;
	}

	public int getWinningStreak()
	{
		return winningStreak;
	}

	public void setWinningStreak(int winningStreak)
	{
		this.winningStreak = winningStreak;
	}
	
	

	public int getWonLastGame()
	{
		return wonLastGame;
	}

	public void setWonLastGame(int wonLastGame)
	{
		this.wonLastGame = wonLastGame;
	}

	public String getListOfAchievementIds()
	{
		return listOfAchievementIds;
	}

	public void setListOfAchievementIds(String listOfAchievementIds)
	{
		// Null becomes "", so a NULL column read through the cursor wrapper comes back as an empty
		// string.
		this.listOfAchievementIds = listOfAchievementIds == null ? "" : listOfAchievementIds;
	}

}
