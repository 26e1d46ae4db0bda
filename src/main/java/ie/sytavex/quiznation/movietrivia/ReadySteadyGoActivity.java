/*
 * Shows a start screen for one round and relays that round's outcome. `onCreate` reads the round,
 * category and learning mode from its intent, and the Play button starts `QuizRoundActivity` for a
 * result with those values. `onActivityResult` copies the returned score, round, perfect flag,
 * destination and mode into this screen's own result and finishes. Back closes the screen with a
 * slide animation without calling `leaveActivity`.
 */
package ie.sytavex.quiznation.movietrivia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ReadySteadyGoActivity extends AppCompatActivity {
    private static String CATEGORY_LOCAL = "category";
    /**
     * Set by newModifiedIntent, then read again from the intent in onCreate, since a screen
     * restored in a new process finds them reset. Read when Play is pressed.
     */
    private static int ROUND_VAR;
    private static String CATEGORY_VAR;
    private static String ROUND_IDENTIFIER = "round";
    public static boolean learningMode = false;
    long score = 0;
    /**
     * Request code passed to `startActivityForResult`; `onActivityResult` does not check it.
     */
    int quizRoundScoreRequestCode = 1;
    boolean isRoundPlayedPerfectly = true;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView(R.layout.readysteadyscreen);
        ROUND_VAR = getRound(getIntent());
        CATEGORY_VAR = getCategory(getIntent());
        learningMode = getLearningMode(getIntent());


        findViewById(R.id.btn_playGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(QuizRoundActivity.newModifiedIntent(ReadySteadyGoActivity.this, CATEGORY_VAR,ROUND_VAR, learningMode),quizRoundScoreRequestCode);
                // Called straight after starting the round, so the forward slide animation applies
                // to that transition.
                overridePendingTransition( R.anim.slide_in_next, R.anim.slide_out_current );

            }
        });
    }

    /**
     * Builds the intent that opens this screen, with extras under the keys `onCreate` reads, and
     * also sets the statics directly.
     */
    public static Intent newModifiedIntent(Context packageContext, String category, int round, boolean learningModeIn) {
        Intent i = new Intent(packageContext, ReadySteadyGoActivity.class);
        i.putExtra(CATEGORY_LOCAL, category);
        i.putExtra(ROUND_IDENTIFIER, round);
        i.putExtra("learningMode", learningModeIn);
        learningMode = learningModeIn;
        ROUND_VAR = round;
        CATEGORY_VAR = category;
        return i;
    }
    /**
     * Returns the round's outcome as `RESULT_OK` and finishes. The category comes from
     * `CATEGORY_VAR`, not from the child's result.
     */
    public void leaveActivity(long score, int round, String destination){
        Intent i = new Intent();
        i.putExtra("score", score);
        i.putExtra("round", round);
        i.putExtra("isRoundPlayedPerfectly",isRoundPlayedPerfectly);
        i.putExtra("destination",destination );
        i.putExtra("learningMode",learningMode );
        i.putExtra("category", CATEGORY_VAR);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // With no data the score is 0, the round is 1 and the destination is empty, while the
        // perfect flag and mode keep their current values. Otherwise each is read from
        // `QuizRoundActivity`'s result extras.
        String destination = "";
        int round = 1;
        if (data == null){
            score = 0;
        }else{
            score = QuizRoundActivity.getScore(data);
            round = QuizRoundActivity.getRound(data);
            isRoundPlayedPerfectly = QuizRoundActivity.isRoundPlayedPerfectly(data);
            destination = QuizRoundActivity.getDestinaton(data);
            learningMode = QuizRoundActivity.getLearningMode(data);
        }
        leaveActivity(score, round, destination);
    }

    /**
     * Static readers for callers of this screen. A missing extra reads as 0, false or null.
     */
    public static boolean isRoundPlayedPerfectly(Intent result) {
        return result.getBooleanExtra("isRoundPlayedPerfectly", false);
    }
    public static long getScore(Intent result) {
        return result.getLongExtra("score",0);
    }
    public static int getRound(Intent result) {
        return result.getIntExtra("round", 0);
    }
    public static String getDestination(Intent result) {
        return result.getStringExtra("destination");
    }
    public static String getCategory(Intent result) {
        return result.getStringExtra("category");
    }

    public boolean isRoundPlayedPerfectly() {
        return isRoundPlayedPerfectly;
    }

    public static boolean getLearningMode(Intent result){
        return result.getBooleanExtra("learningMode", false);
    }

    public void setIsRoundPlayedPerfectly(boolean isRoundPlayedPerfectly) {
        this.isRoundPlayedPerfectly = isRoundPlayedPerfectly;
    }
    //WHEN USER PRESSES BACK
    @Override
    public void onBackPressed()
    {
        // Back skips `leaveActivity`, so this class sets no result before the screen closes.
        super.onBackPressed();
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right );
        finish();
    }


}
