/*
 * Checks the round list that QuizGameActivity shows from the menu in each mode: button labels with
 * best scores, locked and open backgrounds, the locked toast, the ad shown before a round starts,
 * the total passed back to the menu, and screens rebuilt in a new process that still play the
 * chosen round in its mode.
 */
package ie.sytavex.quiznation.movietrivia;

import static ie.sytavex.quiznation.movietrivia.Screens.backgroundRes;
import static ie.sytavex.quiznation.movietrivia.Screens.click;
import static ie.sytavex.quiznation.movietrivia.Screens.close;
import static ie.sytavex.quiznation.movietrivia.Screens.idle;
import static ie.sytavex.quiznation.movietrivia.Screens.menu;
import static ie.sytavex.quiznation.movietrivia.Screens.open;
import static ie.sytavex.quiznation.movietrivia.Screens.roundButton;
import static ie.sytavex.quiznation.movietrivia.Screens.storeScores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import ie.sytavex.quiznation.movietrivia.questions.QuestionBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoundListTest {

    /**
     * Clicks a menu button and returns the list screen it started.
     */
    private QuizGameActivity openList(MenuActivity menu, int button) {
        click(menu, button);
        return open(QuizGameActivity.class);
    }

    @Test
    public void singlePlayerListsBestScoresAndLocksRoundsNotUnlocked() {
        // Only round 3 has a best, 420. With 6 passed, the loop expects rounds 1 to 6 open and
        // rounds 7 to 10 locked.
        storeScores(new long[]{0, 0, 420, 0, 0, 0, 0, 0, 0, 0}, 6);
        QuizGameActivity list = openList(menu(), R.id.btn_singlePlay);

        assertEquals("fonts/architex.ttf", MenuActivityTest.fontOf(list.findViewById(R.id.tv_roundTitle)));
        for (int round = 1; round <= 10; round++) {
            long best = round == 3 ? 420 : 0;
            assertEquals("Round " + round + " \nBest Score: " + best, roundButton(list, round).getText().toString());
            int expected = round <= 6 ? R.drawable.button_main : R.drawable.button_round_locked;
            // The round number is used as the assertion message, so a failure names the round.
            assertEquals("round " + round, expected, backgroundRes(roundButton(list, round)));
        }
    }

    @Test
    public void lockedRoundShowsMessageAndStartsNothing() {
        QuizGameActivity list = openList(menu(), R.id.btn_singlePlay);
        // With nothing unlocked beyond the defaults, round 7 is locked: its click only shows a
        // toast and starts no activity.
        assertTrue(roundButton(list, 7).performClick());
        idle();

        assertEquals(list.getString(R.string.lockedMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void learningModeOpensEveryRound() {
        QuizGameActivity list = openList(menu(), R.id.btn_learningMode);
        for (int round = 1; round <= 10; round++) {
            // Learning mode labels every round without a best score and draws every round as open,
            // round 8 included.
            assertEquals("Round " + round + " \n(learning mode)", roundButton(list, round).getText().toString());
            assertEquals(R.drawable.button_main, backgroundRes(roundButton(list, round)));
        }

        assertTrue(roundButton(list, 8).performClick());
        idle();
        ReadySteadyGoActivity ready = open(ReadySteadyGoActivity.class);
        click(ready, R.id.btn_playGame);
        QuizRoundActivity quizRound = open(QuizRoundActivity.class);
        assertEquals(QuestionBank.getQuestions(8).get(0).question, Screens.text(quizRound, R.id.questionText));
        assertEquals("", Screens.text(quizRound, R.id.timeText));
    }

    @Test
    public void pickingRoundClosesAdThenReadyScreenPlaysThatRound() {
        QuizGameActivity list = openList(menu(), R.id.btn_singlePlay);
        assertTrue(roundButton(list, 2).performClick());
        // The ad is showing: the round starts once it closes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idle();

        ReadySteadyGoActivity ready = open(ReadySteadyGoActivity.class);
        assertEquals(2, ready.getIntent().getIntExtra("round", 0));
        assertEquals("capitals", ready.getIntent().getStringExtra("category"));
        click(ready, R.id.btn_playGame);
        QuizRoundActivity quizRound = open(QuizRoundActivity.class);
        assertEquals(QuestionBank.getQuestions(2).get(0).question, Screens.text(quizRound, R.id.questionText));
        // A timed round's clock shows at least 99 when it starts.
        assertTrue(Integer.parseInt(Screens.text(quizRound, R.id.timeText)) >= 99);
        // The list's interstitial must report loaded once the round has begun.
        assertTrue(list.mInterstitialAd.isLoaded());
    }

    @Test
    public void backFromListHandsTotalOfBestScoresToMenu() {
        // Bests of 420 and 100, so backing out of the list hands 520 to the menu.
        storeScores(new long[]{420, 0, 0, 0, 100, 0, 0, 0, 0, 0});
        MenuActivity menu = menu();
        QuizGameActivity list = openList(menu, R.id.btn_singlePlay);

        list.onBackPressed();
        close(list, menu);

        assertEquals(520, menu.score_totalL);
        assertEquals("capitals", QuizGameActivity.getCategory(shadowOf(list).getResultIntent()));
    }

    @Test
    public void screensRestoredInNewProcessPlayTheirRoundInTheirMode() {
        QuizGameActivity list = openList(menu(), R.id.btn_learningMode);
        assertTrue(roundButton(list, 8).performClick());
        idle();
        // newProcess gives the ready screen blank saved values. Playing from it must still start
        // round 8 in learning mode.
        Screens.newProcess(ReadySteadyGoActivity.class, "ROUND_VAR", 0, "CATEGORY_VAR", null, "learningMode", false);
        click(open(ReadySteadyGoActivity.class), R.id.btn_playGame);
        // The round screen gets the same treatment. It must still show round 8's first question
        // with no clock, in the capitals category.
        Screens.newProcess(QuizRoundActivity.class, "ROUND_VAR", 1, "category", null, "learningMode", false);
        QuizRoundActivity quizRound = open(QuizRoundActivity.class);

        assertEquals(QuestionBank.getQuestions(8).get(0).question, Screens.text(quizRound, R.id.questionText));
        assertEquals("", Screens.text(quizRound, R.id.timeText));
        assertEquals("capitals", quizRound.getIntent().getStringExtra("category"));
    }
}
