/*
 * Plays quiz rounds through QuizRoundActivity and checks its clock, its answer handling and the
 * extras it passes to the results screen. Timed rounds add a time bonus, cost 30 for each wrong
 * button, floor the score at zero and add 50 for a perfect round. Learning rounds show the right
 * answer and a next button instead of a clock. startRound returns the screens it opened, with the
 * round at index 3; the clock starts near 100 and passTime runs it down.
 */
package ie.sytavex.quiznation.movietrivia;

import static ie.sytavex.quiznation.movietrivia.Screens.backgroundRes;
import static ie.sytavex.quiznation.movietrivia.Screens.click;
import static ie.sytavex.quiznation.movietrivia.Screens.close;
import static ie.sytavex.quiznation.movietrivia.Screens.open;
import static ie.sytavex.quiznation.movietrivia.Screens.passTime;
import static ie.sytavex.quiznation.movietrivia.Screens.rightAnswerId;
import static ie.sytavex.quiznation.movietrivia.Screens.startRound;
import static ie.sytavex.quiznation.movietrivia.Screens.text;
import static ie.sytavex.quiznation.movietrivia.Screens.wrongAnswerId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ie.sytavex.quiznation.movietrivia.questions.QuestionBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizRoundTest {

    /**
     * Each extra is read with a default of -1, so an absent extra fails the check instead of
     * passing as zero.
     */
    private static void assertResults(Intent results, long score, long timeBonus, long penalties, long perfectBonus) {
        assertEquals(score, results.getLongExtra("score", -1));
        assertEquals(timeBonus, results.getLongExtra("timeBonus", -1));
        assertEquals(penalties, results.getLongExtra("penalties", -1));
        assertEquals(perfectBonus, results.getLongExtra("perfectBonus", -1));
    }

    @Test
    public void timedRoundMovesOnWithRightAnswersAndAddsPerfectBonus() {
        QuizRoundActivity quizRound = (QuizRoundActivity) startRound(false, 1)[3];
        assertEquals(QuestionBank.getQuestions(1).get(0).question, text(quizRound, R.id.questionText));
        assertEquals("Traffic", text(quizRound, rightAnswerId(quizRound)));

        // After 40 of the 100 have passed, at least 59 must remain; the slack of one covers a tick
        // already under way.
        passTime(40);
        assertTrue(Integer.parseInt(text(quizRound, R.id.timeText)) >= 59);
        click(quizRound, rightAnswerId(quizRound));
        assertEquals("2 /10", text(quizRound, R.id.qNumTV));
        assertEquals(QuestionBank.getQuestions(1).get(1).question, text(quizRound, R.id.questionText));
        Screens.answerRestRight(quizRound);

        Intent results = open(ResultsActivity.class).getIntent();
        long timeBonus = results.getLongExtra("timeBonus", -1);
        // Answering quickly leaves just under 60 on the clock, so the bonus falls between 590 and
        // 600. The score then adds the perfect bonus of 50.
        assertTrue(timeBonus > 590 && timeBonus <= 600);
        assertResults(results, timeBonus + 50, timeBonus, 0, 50);
        assertEquals("capitals", results.getStringExtra("category"));
    }

    @Test
    public void wrongAnswerTurnsRedCostsOncePerButtonAndScoreFloorsAtZero() {
        QuizRoundActivity quizRound = (QuizRoundActivity) startRound(false, 3)[3];
        int wrong = wrongAnswerId(quizRound, 0);
        // The second click on the same wrong button adds nothing: only 30 is charged. A different
        // wrong button then brings the total to 60, and the question does not advance.
        click(quizRound, wrong);
        click(quizRound, wrong);
        assertEquals(R.drawable.button_red, backgroundRes(quizRound.findViewById(wrong)));
        assertEquals(30, quizRound.penalties);
        click(quizRound, wrongAnswerId(quizRound, 1));
        assertEquals(60, quizRound.penalties);
        assertEquals("1 /10", text(quizRound, R.id.qNumTV));

        // With 99 gone, the time bonus is under 60 and below the 60 of penalties, so the score
        // floors at 0 instead of going negative.
        passTime(99);
        Screens.answerRestRight(quizRound);

        Intent results = open(ResultsActivity.class).getIntent();
        long timeBonus = results.getLongExtra("timeBonus", -1);
        assertTrue(timeBonus > 0 && timeBonus < 60);
        assertResults(results, 0, timeBonus, 60, 0);
    }

    @Test
    public void roundEndsWhenTimeRunsOut() {
        QuizRoundActivity quizRound = (QuizRoundActivity) startRound(false, 5)[3];
        click(quizRound, rightAnswerId(quizRound));

        // 101 runs past the 100 on the clock, so the round ends with one question answered. That
        // one right answer still brings the perfect bonus of 50.
        passTime(101);

        ResultsActivity results = open(ResultsActivity.class);
        long timeBonus = results.getIntent().getLongExtra("timeBonus", -1);
        assertTrue(timeBonus <= 1);
        assertResults(results.getIntent(), timeBonus + 50, timeBonus, 0, 50);
    }

    @Test
    public void pausedRoundClockGoesOnFromWhereItStopped() {
        // Built with a controller so the round can be paused and resumed partway through.
        ActivityController<QuizRoundActivity> quizRound = Robolectric.buildActivity(QuizRoundActivity.class,
                QuizRoundActivity.newModifiedIntent(RuntimeEnvironment.getApplication(), "capitals", 2, false)).setup();
        passTime(50);
        quizRound.pause().resume();

        // 50 before the pause plus 51 after makes 101. The results screen opens only if the clock
        // resumed from where it stopped instead of starting over.
        passTime(51);
        open(ResultsActivity.class);
    }

    @Test
    public void learningRoundShowsRightAnswerAndNextWithoutTimer() {
        QuizRoundActivity quizRound = (QuizRoundActivity) startRound(true, 6)[3];
        // Learning rounds leave the clock text empty.
        assertEquals("", text(quizRound, R.id.timeText));

        // A wrong answer here reveals the right answer, hides the answer buttons and shows the
        // next button.
        click(quizRound, wrongAnswerId(quizRound, 0));
        assertEquals("Correct Answer is Judy Holliday", text(quizRound, R.id.showAnswer));
        assertEquals(View.VISIBLE, quizRound.findViewById(R.id.btn_nextQuestion).getVisibility());
        assertEquals(View.GONE, quizRound.findViewById(R.id.btn_answerA).getVisibility());

        click(quizRound, R.id.btn_nextQuestion);
        assertEquals("2 /10", text(quizRound, R.id.qNumTV));
        assertEquals(View.VISIBLE, quizRound.findViewById(R.id.btn_answerA).getVisibility());
        assertEquals(View.GONE, quizRound.findViewById(R.id.btn_nextQuestion).getVisibility());
        Screens.answerRestRight(quizRound);

        Intent results = open(ResultsActivity.class).getIntent();
        // Learning mode passes on a score of 0 along with the learningMode flag.
        assertEquals(0, results.getLongExtra("score", -1));
        assertTrue(results.getBooleanExtra("learningMode", false));
    }

    @Test
    public void backFromRoundReturnsToRoundListAndNextRoundPenalisesAfresh() {
        // Index 1 is the round list, index 2 the ready screen and index 3 the round.
        Activity[] screens = startRound(false, 4);
        QuizRoundActivity quizRound = (QuizRoundActivity) screens[3];
        for (int i = 0; i < 3; i++) {
            click(quizRound, wrongAnswerId(quizRound, i));
        }
        // Backing out finishes the ready screen as well, with a result score of 0, while the round
        // list stays open.
        quizRound.onBackPressed();
        close(quizRound, screens[2], screens[1]);

        assertTrue(screens[2].isFinishing());
        assertFalse(screens[1].isFinishing());
        assertEquals(0, ReadySteadyGoActivity.getScore(shadowOf(screens[2]).getResultIntent()));

        // Round 4 started again must charge penalties from zero: one wrong answer gives 30, not 30
        // added to the earlier 90.
        assertTrue(Screens.roundButton(screens[1], 4).performClick());
        Screens.idle();
        click(open(ReadySteadyGoActivity.class), R.id.btn_playGame);
        QuizRoundActivity again = open(QuizRoundActivity.class);
        click(again, wrongAnswerId(again, 0));
        assertEquals(30, again.penalties);
    }
}
