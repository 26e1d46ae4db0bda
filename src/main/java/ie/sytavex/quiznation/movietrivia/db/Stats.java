/*
 * Holds the two strings of the stats row. One lists the achievement ids already obtained and the
 * other lists those waiting to be submitted, each written as comma-terminated ids such as
 * "5,1,2,".
 */
package ie.sytavex.quiznation.movietrivia.db;

public class Stats
{
	String achievement = "";
	String achievementsMadeNotUpdated = "";

	/**
	 * Package-private, so only code in this package creates instances; both fields start as "".
	 */
	Stats()
	{

	}
	
	Stats(String achievement, String achievementsMadeNotUpdated)
	{
		this.achievement = achievement;
		this.achievementsMadeNotUpdated = achievementsMadeNotUpdated;
	}

	public String getAchievement()
	{
		return achievement;
	}

	public void setAchievement(String achievement)
	{
		this.achievement = achievement;
	}

	public String getAchievementsMadeNotUpdated()
	{
		return achievementsMadeNotUpdated;
	}

	public void setAchievementsMadeNotUpdated(String achievementsMadeNotUpdated)
	{
		this.achievementsMadeNotUpdated = achievementsMadeNotUpdated;
	}

}
