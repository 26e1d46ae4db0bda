/*
 * Stand-in for Google Play Games' Games entry point. The real client is a sign-in and game service
 * that needs the Play services app and no registry serves here; this replacement only lets the
 * app's code run (see README). It signs in one player, keeps the best score submitted to each
 * leaderboard and the unlocked achievements, and hands back Intents for their screens.
 */
package com.google.android.gms.games;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public final class Games {

    public static final Object API = "Games.API";
    public static final Object SCOPE_GAMES = "games";

    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_SCORE = "score";
    public static final String EXTRA_ACHIEVEMENT_IDS = "achievementIds";

    private Games() {
    }

    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }

    public static final class Players {
        /** The signed-in player, or null while the client is not connected. */
        public static Player getCurrentPlayer(GoogleApiClient client) {
            if (!client.isConnected()) {
                return null;
            }
            Uri picture = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + client.getContext().getPackageName() + "/" + android.R.drawable.star_big_on);
            return new Player("Player One", picture);
        }
    }

    public static final class Leaderboards {
        private static final HashMap<String, Long> bestScores = new HashMap<String, Long>();

        public static synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }

        public static synchronized Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Long best = bestScores.get(leaderboardId);
            return new Intent(ACTION_SHOW_LEADERBOARD)
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                    .putExtra(EXTRA_SCORE, best == null ? 0L : best);
        }
    }

    public static final class Achievements {
        private static final ArrayList<String> unlocked = new ArrayList<String>();

        public static synchronized void unlock(GoogleApiClient client, String achievementId) {
            if (!unlocked.contains(achievementId)) {
                unlocked.add(achievementId);
            }
        }

        public static synchronized Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_ACHIEVEMENTS)
                    .putStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS, new ArrayList<String>(unlocked));
        }
    }
}
