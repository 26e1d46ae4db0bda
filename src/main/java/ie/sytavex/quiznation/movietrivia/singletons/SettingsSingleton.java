/*
 * Keeps one mutable, process-wide store of game state that screens write and read in turn: play
 * mode, current round, that round's score, whether an old best was beaten, and the drawer's
 * profile name, icon and hide flag. Nothing here is persisted, so after a process restart every
 * value starts again from its field default.
 */
package ie.sytavex.quiznation.movietrivia.singletons;

import android.graphics.drawable.Drawable;

/**
 * Holds what the screens hand each other: the mode and round being played, the round's score, and
 * the signed-in profile shown in the drawer.
 */
public class SettingsSingleton {

    private static SettingsSingleton instance;

    private boolean learningMode = false;
    /**
     * Starts at 1; the tests number rounds from 1 to 10.
     */
    private int round = 1;
    private long currentRoundScore = 0;
    private boolean hasBeatenOldScore = false;
    private boolean dontShowMyProfile = false;
    /**
     * Shown while nobody is signed in. The drawer tests expect "Guest" both before sign-in and
     * after sign-out.
     */
    private String profileName = "Guest";
    /**
     * Null until it is set. The drawer test expects the header to show this exact object after
     * sign-in.
     */
    private Drawable profileIcon;

    private SettingsSingleton() {
    }

    /**
     * Lazy creation under a class lock, so every caller shares the same instance.
     */
    public static synchronized SettingsSingleton getInstance() {
        if (instance == null) {
            instance = new SettingsSingleton();
        }
        return instance;
    }

    public boolean isLearningMode() {
        return learningMode;
    }

    public void setLearningMode(boolean learningMode) {
        this.learningMode = learningMode;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public long getCurrentRoundScore() {
        return currentRoundScore;
    }

    public void setCurrentRoundScore(long currentRoundScore) {
        this.currentRoundScore = currentRoundScore;
    }

    public boolean isHasBeatenOldScore() {
        return hasBeatenOldScore;
    }

    public void setHasBeatenOldScore(boolean hasBeatenOldScore) {
        this.hasBeatenOldScore = hasBeatenOldScore;
    }

    public boolean isDontShowMyProfile() {
        return dontShowMyProfile;
    }

    public void setDontShowMyProfile(boolean dontShowMyProfile) {
        this.dontShowMyProfile = dontShowMyProfile;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public Drawable getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(Drawable profileIcon) {
        this.profileIcon = profileIcon;
    }
}
