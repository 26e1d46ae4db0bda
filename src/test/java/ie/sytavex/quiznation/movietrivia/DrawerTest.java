/*
 * Robolectric tests for the menu's navigation drawer. Each test fires a drawer item through the
 * real menu, idles, and then checks the toast, the profile header, the started intent or the
 * stored rows. Scores and achievement rows are seeded before the menu opens, so the screen finds
 * them already in place. Sign-in is checked for the header and the sign-out item, a failed
 * connection for its resolution flow, sign-out for the guest header, and leaderboard and
 * achievements for the intents they start and what those carry.
 */
package ie.sytavex.quiznation.movietrivia;

import static ie.sytavex.quiznation.movietrivia.Screens.idle;
import static ie.sytavex.quiznation.movietrivia.Screens.menu;
import static ie.sytavex.quiznation.movietrivia.Screens.open;
import static ie.sytavex.quiznation.movietrivia.Screens.storeScores;
import static ie.sytavex.quiznation.movietrivia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

import ie.sytavex.quiznation.movietrivia.db.StatsDBUtil;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Runs the item's action as if it were tapped, without opening the drawer. It then idles so
     * that work posted by the handler finishes before the caller asserts.
     */
    private static NavigationView select(MenuActivity menu, int item) {
        NavigationView nav = menu.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
        return nav;
    }

    private static String userName(NavigationView nav) {
        return ((TextView) nav.findViewById(R.id.tv_username)).getText().toString();
    }

    private static int pictureResId(NavigationView nav) {
        ImageView picture = nav.findViewById(R.id.profile_image);
        // Reads which resource the header drawable was created from, so the default launcher icon
        // can be told apart from a bitmap picture.
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signInShowsPlayerAndSignOut() {
        MenuActivity menu = menu();
        NavigationView nav = select(menu, R.id.sign_in);

        assertEquals("You are now signed in", ShadowToast.getTextOfLatestToast());
        assertEquals("Player One", userName(nav));
        ImageView picture = nav.findViewById(R.id.profile_image);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        // assertSame, not equality: the header must show the very drawable that is stored in
        // SettingsSingleton.
        assertSame(SettingsSingleton.getInstance().getProfileIcon(), picture.getDrawable());
        assertTrue(nav.getMenu().findItem(R.id.sign_out).isVisible());
    }

    @Test
    public void failedSignInConnectsOnlyOnceItsResolutionHasEnded() {
        MenuActivity menu = menu();
        PendingIntent resolution = PendingIntent.getActivity(menu, 1, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        menu.onConnectionFailed(new ConnectionResult(resolution));
        idle();
        // The request code comes from the intent sender the activity launched for the first
        // resolution, so that result can be fed back later.
        int requestCode = shadowOf(menu).getLastIntentSenderRequest().requestCode;

        // A second failure while the first resolution is still open must not launch another one.
        // The last launched sender stays the first one, and no toast appears.
        menu.onConnectionFailed(new ConnectionResult(PendingIntent.getActivity(menu, 2, new Intent(), PendingIntent.FLAG_IMMUTABLE)));
        idle();
        assertEquals(resolution.getIntentSender(), shadowOf(menu).getLastIntentSenderRequest().intentSender);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only when the pending resolution reports RESULT_OK does the menu connect and show the
        // signed-in toast.
        menu.onActivityResult(requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals("You are now signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutShowsGuestAgain() {
        MenuActivity menu = menu();
        select(menu, R.id.sign_in);
        NavigationView nav = select(menu, R.id.sign_out);

        assertEquals("You are now signed out", ShadowToast.getTextOfLatestToast());
        assertEquals("Guest", userName(nav));
        assertEquals(R.mipmap.ic_launcher, pictureResId(nav));
    }

    @Test
    public void leaderboardSignsInAndSubmitsTotalOfBestScores() {
        // Ten round scores where only 420 and 330 are non-zero, so the leaderboard intent must
        // carry 420 + 330 = 750.
        storeScores(new long[]{420, 0, 0, 0, 0, 0, 0, 0, 0, 330});
        MenuActivity menu = menu();
        select(menu, R.id.leaderboard);

        Intent leaderboard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        assertEquals(menu.getString(R.string.LEADERBOARD_ID), leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertEquals(750, leaderboard.getLongExtra(Games.EXTRA_SCORE, 0));
    }

    @Test
    public void achievementsUnlocksPendingAndMovesThemToObtained() {
        StatsDBUtil stats = new StatsDBUtil(RuntimeEnvironment.getApplication());
        // Seeds id 2 and ids 1 and 4 through the two lists. The test expects 1 and 4 to be
        // unlocked and the obtained list to end as 2, 1, 4.
        stats.addAchievementToBeSubmittedIds(new ArrayList<>(Arrays.asList(2)), new ArrayList<>(Arrays.asList(1, 4)));
        MenuActivity menu = menu();
        select(menu, R.id.achievements);

        Intent achievements = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, achievements.getAction());
        ArrayList<String> unlocked = achievements.getStringArrayListExtra(Games.EXTRA_ACHIEVEMENT_IDS);
        assertTrue(unlocked.containsAll(Arrays.asList(menu.getString(R.string.achievement_1), menu.getString(R.string.achievement_4))));
        // The rows move only after the achievements intent starts, so the test polls until the
        // pending list is empty before it checks the obtained list.
        waitUntil(() -> stats.getAchievementsToBeSubmittedList().isEmpty());
        assertEquals(Arrays.asList(2, 1, 4), stats.getAchievementsList());
    }

    @Test
    public void aboutOpensAboutScreen() {
        select(menu(), R.id.about);
        assertNotNull(open(AboutActivity.class).findViewById(R.id.toolbar));
    }
}
