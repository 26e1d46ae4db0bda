/*
 * Main menu screen shown inside BaseActivity's drawer frame. It styles the titles, loads a
 * backdrop image, and starts QuizGameActivity in normal or learning mode with request code QGA_ID.
 * Round high scores are kept in a map keyed 1 to TOTAL_AMOUNT_OF_ROUNDS, first filled with zero
 * scores and lock flags, then handed with the round count to ScoresDatabaseUtility.getScores. The
 * total and perfect-round flag returned by a finished quiz are stored in fields.
 */
package ie.sytavex.quiznation.movietrivia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.ScoresDatabaseUtility;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.HashMap;

public class MenuActivity extends BaseActivity {
    private static final String TAG = "MenuActivity";

    /**
     * Hold the last result read from QuizGameActivity; they keep their values when a quiz returns
     * no data.
     */
    long score_totalL = 0L;
    boolean isRoundPlayedPerfectly = true;

    /**
     * Static, so it is shared by all instances; onCreate overwrites it from the amount_of_rounds
     * resource, and parseInt throws if that string is not an integer.
     */
    public static int TOTAL_AMOUNT_OF_ROUNDS = 10;
    HashMap<Integer, HighestScore> questionRoundScores = null;

    ScoresDatabaseUtility scoresDatabaseUtility;

    public final static int QGA_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView override builds the drawer and toolbar, so the views
        // looked up below already exist.
        setContentView(R.layout.activity_menu);

        //Load the backdrop
        loadBackdrop();

        // Must come before getScoreStatsFromDB, because the score loops use it as their bound.
        TOTAL_AMOUNT_OF_ROUNDS = Integer.parseInt(getString(R.string.amount_of_rounds));

        //Typeface for game title
        TextView appTitleView = (TextView) findViewById(R.id.tv_app_title);
        TextView gameTitleView = (TextView) findViewById(R.id.tv_game_title);
        Typeface typefaceTitle = Typeface.createFromAsset(getAssets(), "fonts/architex.ttf");
        appTitleView.setTypeface(typefaceTitle);
        gameTitleView.setTypeface(typefaceTitle);

        //Listener for the Single Player Button
        findViewById(R.id.btn_singlePlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The learning flag is stored in SettingsSingleton and also passed in the intent.
                SettingsSingleton.getInstance().setLearningMode(false);

                // QGA_ID lets onActivityResult recognise the quiz result.
                startActivityForResult(QuizGameActivity.newModifiedIntent(MenuActivity.this, "capitals", false), QGA_ID);
                overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
            }
        });

        //Listener for the Learning Mode Button
        findViewById(R.id.btn_learningMode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsSingleton.getInstance().setLearningMode(true);
                startActivityForResult(QuizGameActivity.newModifiedIntent(MenuActivity.this, "capitals", true), QGA_ID);
                overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
            }
        });

        //initialise the round scores
        getScoreStatsFromDB();
        // The map is already non-empty here unless getScores emptied it, so this call changes
        // nothing in the usual case.
        initialiseScores();

    }

    /**
     * Gets the score from the quizgameactivity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BaseActivity's sign-in result handling runs first.
        super.onActivityResult(requestCode, resultCode, data);

        //Make sure the request matches and that the data isn't null
        if (requestCode == QGA_ID) {
            // A quiz finished without result data returns null, and the previous values stay.
            if (data == null) {
                return;
            }

            score_totalL = QuizGameActivity.getScoreTotal(data);
            isRoundPlayedPerfectly = QuizGameActivity.isRoundPlayedPerfectly(data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Used to initialise the highest round scores
     */
    private void initialiseScores(){
        // Rebuilt only when missing or empty, so scores already loaded are not overwritten. With
        // 10 rounds, rounds 1–5 get isLocked 0 and rounds 6–10 get 1, all with score 0.
        if ( questionRoundScores == null || questionRoundScores.size() == 0) {
            questionRoundScores = new HashMap<>();
            if ( questionRoundScores.size() == 0){
                int isLocked = 0;
                for (int x = 1; x <= TOTAL_AMOUNT_OF_ROUNDS; x++){
                    //Locks every round after the fifth
                    if(x>5){isLocked=1;}
                    questionRoundScores.put(x, new HighestScore(x, 0L, isLocked));
                }
            }
        }
    }

    /**
     * Used to add up all round scores for the highscore list
     */
    private long generateScoreTotal(){
        // Every key from 1 to TOTAL_AMOUNT_OF_ROUNDS must be in the map, as initialiseScores
        // ensures. For example, round scores 100 and 250 with all others 0 sum to 350.
        long scoreTotal = 0;
        for(int x=1; x<=TOTAL_AMOUNT_OF_ROUNDS;x++){
            scoreTotal += questionRoundScores.get(x).getmScore();
        }
        return scoreTotal;
    }

    /*****************************************************
     * DATABASE UTILITIES
     *****************************************************/

    /**
     * Get the high scores for each round
     * @see ScoresDatabaseUtility
     */
    private void getScoreStatsFromDB(){
        // Makes sure the map exists before it is handed to getScores.
        initialiseScores();
        scoresDatabaseUtility = new ScoresDatabaseUtility(getApplicationContext());
        scoresDatabaseUtility.getScores(questionRoundScores, TOTAL_AMOUNT_OF_ROUNDS);
    }

    /*****************************************************
     * BACKDROP UTILITIES
     *****************************************************/
    /**
     * Loads the collapsing toolbar image
     */
    private void loadBackdrop() {
        final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
        // Glide loads the drawable asynchronously and center-crops it into the backdrop view.
        Glide.with(this).load(R.drawable.generic_movie_theater).centerCrop().into(imageView);
    }
}
