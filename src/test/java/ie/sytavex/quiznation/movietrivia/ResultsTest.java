/*
 * Checks ResultsActivity: what it shows for timed and learning rounds, how it stores each round's
 * best score, play counts and streak, which rounds it unlocks, which achievements it queues, and
 * where its buttons lead. Rows are stored after the screen starts, so the tests poll storedScore
 * until the expected row or play count appears. Recreation and a restart in a new process are
 * checked to neither count a play twice nor lose what the screen shows.
 */
package ie.sytavex.quiznation.movietrivia;

import static ie.sytavex.quiznation.movietrivia.Screens.backgroundRes;
import static ie.sytavex.quiznation.movietrivia.Screens.click;
import static ie.sytavex.quiznation.movietrivia.Screens.close;
import static ie.sytavex.quiznation.movietrivia.Screens.idle;
import static ie.sytavex.quiznation.movietrivia.Screens.open;
import static ie.sytavex.quiznation.movietrivia.Screens.playRound;
import static ie.sytavex.quiznation.movietrivia.Screens.roundButton;
import static ie.sytavex.quiznation.movietrivia.Screens.storedScore;
import static ie.sytavex.quiznation.movietrivia.Screens.text;
import static ie.sytavex.quiznation.movietrivia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.StatsDBUtil;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Returns the latest dialog's message, or an empty string if no dialog was shown, so a dialog
     * that never appeared fails the equality check with readable output.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Results of a round as QuizRoundActivity hands them on; waits for the scores to be stored. */
    private static ResultsActivity results(int round, long score, boolean perfect) {
        // Plays are counted first, so the wait below ends only when this play is stored and not an
        // earlier play of the same round.
        int playedBefore = storedScore(round) == null ? 0 : storedScore(round).getTimes_played();
        // Set before setup, so the screen finds the score here from its first create, just as a
        // finished round leaves it.
        SettingsSingleton.getInstance().setCurrentRoundScore(score);
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, ResultsActivity.newModifiedIntent(
                RuntimeEnvironment.getApplication(), "", round, score, false, perfect, score, 0, 0)).setup().get();
        waitUntil(() -> storedScore(round) != null && storedScore(round).getTimes_played() == playedBefore + 1);
        return results;
    }

    private static ArrayList<Integer> pending() {
        return new StatsDBUtil(RuntimeEnvironment.getApplication()).getAchievementsToBeSubmittedList();
    }

    private static ArrayList<Integer> obtained() {
        return new StatsDBUtil(RuntimeEnvironment.getApplication()).getAchievementsList();
    }

    @Test
    public void timedResultsShowScoreStoreBestUnlockAndReportThem() {
        // playRound returns the screens it opened, with the results screen at index 4.
        ResultsActivity results = (ResultsActivity) playRound(false, 1, 0, 0)[4];
        long timeBonus = results.getIntent().getLongExtra("timeBonus", -1);
        assertEquals(String.valueOf(timeBonus + 50), text(results, R.id.totalScoreTextView));
        assertEquals("0", text(results, R.id.penaltiesTextView));
        assertEquals(String.valueOf(timeBonus), text(results, R.id.timeBonusTextView));
        assertEquals("50", text(results, R.id.perfectionBonusTextView));
        // A perfect round 1 beats the empty best and unlocks round 6, so the dialog carries both
        // messages on two lines.
        assertEquals("New Best score for this round!\nYou have unlocked level 6", dialogText());

        waitUntil(() -> storedScore(1) != null);
        HighestScore round1 = storedScore(1);
        assertEquals(timeBonus + 50, round1.getmScore());
        assertEquals(1, round1.getTimes_played());
        assertEquals(1, round1.getTimes_won());
        assertEquals(1, round1.getWinningStreak());
        // Only round 6 was unlocked, since 0 means open and 1 means locked; round 7 stays locked.
        assertEquals(0, storedScore(6).getmIsLocked());
        assertEquals(1, storedScore(7).getmIsLocked());
    }

    @Test
    public void learningResultsShowNotApplicable() {
        ResultsActivity results = (ResultsActivity) playRound(true, 2, 0, 1)[4];
        // Learning mode shows NA for the score and bonuses but still shows the 30 penalty. The
        // play is stored as a loss with a score of 0.
        assertEquals("NA", text(results, R.id.totalScoreTextView));
        assertEquals("30", text(results, R.id.penaltiesTextView));
        assertEquals("NA", text(results, R.id.timeBonusTextView));
        assertEquals("NA", text(results, R.id.perfectionBonusTextView));
        waitUntil(() -> storedScore(2) != null);
        assertEquals(1, storedScore(2).getTimes_lost());
        assertEquals(0, storedScore(2).getmScore());
    }

    @Test
    public void replayStartsSameRoundAgain() {
        Activity[] screens = playRound(false, 4, 0, 0);
        // After replay, with the finished screens closed, a ready screen opens for round 4 in the
        // same category, and the round list is not finishing.
        click(screens[4], R.id.btn_replayRound);
        close(screens[4], screens[3], screens[2], screens[1]);

        ReadySteadyGoActivity ready = open(ReadySteadyGoActivity.class);
        assertEquals(4, ready.getIntent().getIntExtra("round", 0));
        assertEquals("capitals", ready.getIntent().getStringExtra("category"));
        assertFalse(screens[1].isFinishing());
    }

    @Test
    public void nextRoundShowsListWithNewBestAndUnlockedRound() {
        Activity[] screens = playRound(false, 3, 0, 0);
        long score = screens[4].getIntent().getLongExtra("score", -1);
        // Round 3 perfect and above 350 unlocks round 8, so the test waits for that unlock before
        // it returns to the list.
        waitUntil(() -> storedScore(8) != null && storedScore(8).getmIsLocked() == 0);
        click(screens[4], R.id.btn_nextRound);
        close(screens[4], screens[3], screens[2], screens[1]);

        QuizGameActivity list = (QuizGameActivity) screens[1];
        assertFalse(list.isFinishing());
        // The list shows round 3's new best, round 8 open and round 9 still locked.
        assertEquals("Round 3 \nBest Score: " + score, roundButton(list, 3).getText().toString());
        assertEquals(R.drawable.button_main, backgroundRes(roundButton(list, 8)));
        assertEquals(R.drawable.button_round_locked, backgroundRes(roundButton(list, 9)));
    }

    @Test
    public void rotatedResultsCountThePlayOnceAndKeepTheirMessage() throws InterruptedException {
        ActivityController<ResultsActivity> rotated = Robolectric.buildActivity(ResultsActivity.class,
                ResultsActivity.newModifiedIntent(RuntimeEnvironment.getApplication(), "capitals", 9, 300, false, true, 300, 0, 0));
        SettingsSingleton.getInstance().setCurrentRoundScore(300);
        rotated.setup();
        waitUntil(() -> storedScore(9) != null && storedScore(9).getTimes_played() == 1);

        // Recreating the screen must not store a second play. The sleep gives any repeated store
        // time to land before the counts are checked.
        rotated.recreate();
        Thread.sleep(500);
        idle();
        // Round 9 lies beyond the rounds that unlock anything, so only the new-best line is kept,
        // with no unlock line.
        assertEquals("New Best score for this round!", dialogText());
        assertEquals(1, storedScore(9).getTimes_played());
        assertEquals(300, storedScore(9).getmScore());
    }

    @Test
    public void resultsRestoredInNewProcessShowAndReplayTheirRound() {
        Intent intent = ResultsActivity.newModifiedIntent(RuntimeEnvironment.getApplication(), "capitals", 3, 420, false, true, 370, 50, 0);
        // newProcess gets blank values for every results key. The screen must still show the
        // intent's 420 and 370 and hand back round 3 in its category on replay.
        Screens.newProcess(ResultsActivity.class, "category", null, "round", 0, "learningMode", false, "score", 0L,
                "timeBonus", 0L, "penalties", 0L, "perfectBonus", 0L, "isRoundPlayedPerfectly", false);
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup(new Bundle()).get();

        assertEquals("420", text(results, R.id.totalScoreTextView));
        assertEquals("370", text(results, R.id.timeBonusTextView));
        click(results, R.id.btn_replayRound);
        assertEquals(3, ResultsActivity.getRound(shadowOf(results).getResultIntent()));
        assertEquals("capitals", ResultsActivity.getCategory(shadowOf(results).getResultIntent()));
    }

    @Test
    public void bestIsKeptUnlessBeatenAndStreakCountsWins() {
        // 500 sets the best. A later win of 400 keeps 500 as the best but raises the streak to 2.
        results(7, 500, true);
        assertEquals("New Best score for this round!", dialogText());
        results(7, 400, true);
        assertEquals(500, storedScore(7).getmScore());
        assertEquals(2, storedScore(7).getWinningStreak());

        // A loss at the same 500 is not a new best. It adds a loss and resets both the streak and
        // the on-streak flag to 0.
        ResultsActivity lost = results(7, 500, false);
        assertEquals("", lost.newBestScore);
        HighestScore round7 = storedScore(7);
        assertEquals(500, round7.getmScore());
        assertEquals(3, round7.getTimes_played());
        assertEquals(2, round7.getTimes_won());
        assertEquals(1, round7.getTimes_lost());
        assertEquals(0, round7.getWinningStreak());
        assertEquals(0, round7.getIsOnWinningStreak());
    }

    @Test
    public void onlyMoreThan350OnRoundsOneToFiveUnlocks() {
        // Unlocking needs strictly more than 350. 350 on round 5 unlocks nothing, 351 unlocks
        // round 10, and round 6 unlocks nothing even at 1000.
        assertEquals("", results(5, 350, true).wasUnlockedLevel);
        assertEquals(1, storedScore(10).getmIsLocked());
        assertEquals("You have unlocked level 10", results(5, 351, true).wasUnlockedLevel);
        assertEquals(0, storedScore(10).getmIsLocked());
        assertEquals("", results(6, 1000, true).wasUnlockedLevel);
    }

    @Test
    public void achievementsStayPendingUntilSubmittedAndAreNotAwardedTwice() {
        // Lost plays of rounds 1 and 2 queue achievement 1. Two more plays of round 1 then queue
        // achievement 4.
        results(1, 100, false);
        ResultsActivity second = results(2, 100, false);
        assertEquals("A new Achievement:  " + second.getString(R.string.achievement_1_text), second.wasAchievmentUnlocked);
        assertEquals(Arrays.asList(1), pending());
        results(1, 100, false);
        results(1, 100, false);
        assertEquals(Arrays.asList(1, 4), pending());

        StatsDBUtil stats = new StatsDBUtil(RuntimeEnvironment.getApplication());
        // Submitting the pending ids moves them to obtained. After that, later plays must not
        // queue 1 or 4 again, while wins on rounds 4 and 5 queue 7.
        stats.addPendingAchievementIds(stats.getAchievementsToBeSubmittedList());
        waitUntil(() -> pending().isEmpty());
        assertEquals(Arrays.asList(1, 4), obtained());

        assertEquals("", results(3, 100, false).wasAchievmentUnlocked);
        results(4, 100, true);
        ResultsActivity won = results(5, 100, true);
        assertEquals("A new Achievement:  " + won.getString(R.string.achievement_7_text), won.wasAchievmentUnlocked);
        assertEquals(Arrays.asList(1, 4), obtained());
        assertEquals(Arrays.asList(7), pending());
    }
}
