/*
 * Test helper that plays the app's screens under Robolectric the way the system and a player
 * would. Each step works the same way: build or click a screen, idle the main looper so posted
 * work runs, then use open to take the activity the app asked to start and set it up with the
 * app's own intent. startRound and playRound return the screens bottom-up, from the menu to the
 * newest. close expects them top-down, so callers pass them in reverse. Score storage goes through
 * the app's database utility, and waitUntil polls until its background write is visible.
 */
package ie.sytavex.quiznation.movietrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.ScoresDatabaseUtility;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as the system and a player would, for the tests. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock, so delayed posts
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void passTime(int seconds) {
        // Moves the main-looper clock forward by the given seconds and runs every task that falls
        // due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for work that the app does on its own threads (database writes, image loads). */
    static void waitUntil(BooleanSupplier done) {
        // Polls up to 200 times, 50 ms apart, which is about 10 seconds. Each pass idles the main
        // looper, so callbacks that worker threads post back get to run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // A condition that is never met fails here with "timed out" instead of letting the test go
        // on.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Gives a screen's static fields, by name and value, what a new process starts them with. */
    static void newProcess(Class<?> type, Object... namesAndValues) {
        try {
            // The arguments must alternate name then value. An odd count runs past the end on the
            // last name, and set(null, …) can only reach static fields.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Field field = type.getDeclaredField((String) namesAndValues[i]);
                field.setAccessible(true);
                field.set(null, namesAndValues[i + 1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static MenuActivity menu() {
        // setup() takes the menu through create, start and resume, and idle() then runs what those
        // steps posted.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return menu;
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns true only when the view has a click listener, so this fails on a
        // view that has none.
        assertTrue(view.performClick());
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int backgroundRes(View view) {
        Drawable background = view.getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    static Button roundButton(Activity list, int round) {
        // Builds the view id from its name: round 3 looks up "btn_msq_round3". An unknown name
        // gives id 0, so findViewById returns null.
        return list.findViewById(list.getResources().getIdentifier("btn_msq_round" + round, "id", list.getPackageName()));
    }

    /** Starts the activity that was last asked for, as the system would, and returns it. */
    static <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue. Each open uses up one start,
        // and a second open for the same start fails with "nothing started".
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so any extras the app put on it reach the
        // new screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands each finished activity's result to the one below it, from the top down. */
    static void close(Activity... topDown) {
        // topDown[0] is the topmost screen. Each pass hands a finished child's result code and
        // data to the screen just below it; for example, close(results, quizRound) feeds the
        // results screen's result to the round.
        for (int i = 0; i + 1 < topDown.length; i++) {
            Activity child = topDown[i];
            assertTrue(child.isFinishing());
            shadowOf(topDown[i + 1]).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                    shadowOf(child).getResultIntent());
            idle();
        }
    }

    /** Menu, round list, ready screen and round, started from the menu's buttons. */
    static Activity[] startRound(boolean learningMode, int round) {
        MenuActivity menu = menu();
        click(menu, learningMode ? R.id.btn_learningMode : R.id.btn_singlePlay);
        QuizGameActivity list = open(QuizGameActivity.class);
        assertTrue(roundButton(list, round).performClick());
        idle();
        ReadySteadyGoActivity ready = open(ReadySteadyGoActivity.class);
        click(ready, R.id.btn_playGame);
        QuizRoundActivity quizRound = open(QuizRoundActivity.class);
        return new Activity[]{menu, list, ready, quizRound};
    }

    /** The answer buttons, in the order of the answer slots "A" to "D". */
    private static final int[] ANSWER_IDS = {R.id.btn_answerA, R.id.btn_answerB, R.id.btn_answerC, R.id.btn_answerD};

    static int rightAnswerId(QuizRoundActivity quizRound) {
        // Maps the answer slot letter to its button: "C" gives index 2, which is btn_answerC. A
        // letter outside A to D gives -1 and an out-of-bounds error.
        return ANSWER_IDS["ABCD".indexOf(quizRound.thisQuestion.getAnswerSlot())];
    }

    static int wrongAnswerId(QuizRoundActivity quizRound, int nth) {
        int right = rightAnswerId(quizRound);
        for (int id : ANSWER_IDS) {
            // Short-circuiting means nth counts down only on wrong buttons. If the right answer is
            // B and nth is 1, A takes nth to 0, B is skipped, and C is returned. An nth of 3 or
            // more reaches the AssertionError.
            if (id != right && nth-- == 0) {
                return id;
            }
        }
        throw new AssertionError();
    }

    static void answerRestRight(QuizRoundActivity quizRound) {
        // Stops once the round finishes or has asked to start another screen. peek leaves that
        // intent queued for open, and each click idles, so every pass reads the current question.
        while (!quizRound.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            click(quizRound, rightAnswerId(quizRound));
        }
    }

    /** Plays a whole round from the menu and returns its open results screen. */
    static Activity[] playRound(boolean learningMode, int round, int secondsTaken, int wrongAnswers) {
        Activity[] screens = startRound(learningMode, round);
        QuizRoundActivity quizRound = (QuizRoundActivity) screens[3];
        // Picks the i-th wrong button each time, so wrongAnswers above 3 ends in wrongAnswerId's
        // AssertionError.
        for (int i = 0; i < wrongAnswers; i++) {
            click(quizRound, wrongAnswerId(quizRound, i));
        }
        if (learningMode && wrongAnswers > 0) {
            click(quizRound, R.id.btn_nextQuestion);
        }
        // The clock moves while the round is still open, before the remaining right answers end
        // it.
        passTime(secondsTaken);
        answerRestRight(quizRound);
        ResultsActivity results = open(ResultsActivity.class);
        return new Activity[]{screens[0], screens[1], screens[2], quizRound, results};
    }

    static HighestScore storedScore(int round) {
        HashMap<Integer, HighestScore> scores = new HashMap<>();
        // Reads up to 10 rounds into the map keyed by round. A round with nothing stored comes
        // back as null, which storeScores relies on while it waits.
        new ScoresDatabaseUtility(RuntimeEnvironment.getApplication()).getScores(scores, 10);
        return scores.get(round);
    }

    /** Stores best scores through the app's own database utility and waits for its write. */
    static void storeScores(long[] bestScores, int... unlockedRounds) {
        HashMap<Integer, HighestScore> scores = new HashMap<>();
        for (int x = 1; x <= 10; x++) {
            // bestScores[x - 1] belongs to round x, so the array needs at least 10 entries. Rounds
            // 6 to 10 start locked with 1, and rounds 1 to 5 start unlocked with 0.
            scores.put(x, new HighestScore(x, bestScores[x - 1], x > 5 ? 1 : 0));
        }
        for (int round : unlockedRounds) {
            // Only rounds 1 to 10 are in the map. Any other number gets null here and a
            // NullPointerException.
            scores.get(round).setmIsLocked(0);
        }
        new ScoresDatabaseUtility(RuntimeEnvironment.getApplication()).addScores(scores, 10);
        // Round 10 showing up in a fresh read is taken as a sign that the write has landed.
        waitUntil(() -> storedScore(10) != null);
    }
}
