/*
 * Shows the outcome of a finished quiz round, records it in the score and stats storage, and sends
 * the player's next choice back to the launching screen as an activity result. A caller builds the
 * launching intent with newModifiedIntent. onCreate copies its extras into static fields and fills
 * the score breakdown. On a fresh start it then runs the update chain: load every round's
 * HighestScore into questionRoundScores, update the played round's counters, raise its best score
 * and maybe unlock a later round, write the map back, then check achievements. That chain leaves
 * up to three messages in instance strings, and both buttons end in leaveActivity, which returns
 * score, round, mode, category and a destination tag.
 */
package ie.sytavex.quiznation.movietrivia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ie.sytavex.quiznation.movietrivia.checker.AchievementCheckerUtility;
import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.ScoresDatabaseUtility;
import ie.sytavex.quiznation.movietrivia.db.StatsDBUtil;
import ie.sytavex.quiznation.movietrivia.dialogues.ResultsDialogue;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.ArrayList;
import java.util.HashMap;

// it updates db and determines if any new levels/achievements have been earned,
// and reports those to the user via a dialogue
public class ResultsActivity extends BaseActivity {

    /**
     * Bounds the round map and the database reads and writes; initialiseScores seeds rounds 1 to
     * 10, and unlockIfAppropriate pairs each of rounds 1 to 5 with the round five above it.
     */
    public static final int TOTAL_AMOUNT_OF_ROUNDS = 10;

    Button replayButton;
    Button playAnotherRoundButton;
    Button homeButton;

    TextView scoreTotalTextView;
    TextView overallScoreTextView;
    TextView timeBonusTextView;
    TextView perfectionBonusTextView;
    TextView penaltiesTextView;

    TextView resultsTitleTextView;

    /**
     * Keyed by round number from 1 to TOTAL_AMOUNT_OF_ROUNDS; filled by getLatestScoresFromDb and
     * written back whole by updateStatsUnlockAndAchievements.
     */
    HashMap<Integer, HighestScore> questionRoundScores =new HashMap<>();

    /**
     * These statics are set both by newModifiedIntent and by onCreate, and setContent, the update
     * chain and leaveActivity all read them.
     */
    static private String category;
    static private int round;
    static private boolean learningMode;
    static private long score;
    static private long timeBonus;
    static private long penalties;
    static private long perfectBonus;
    static private boolean isRoundPlayedPerfectly;
    ScoresDatabaseUtility scoresDatabaseUtility;
    private static String destination="";
    /**
     * Dialogue messages; each stays empty unless the update chain sets it, so a recreated screen,
     * which skips that chain, shows no dialogue.
     */
    String wasUnlockedLevel ="";
    String wasAchievmentUnlocked ="";

    String newBestScore ="";

    // shows dialogue
    public void showNoticeDialog() {
        ResultsDialogue resultsDialog = new ResultsDialogue();
        // Empty strings are passed as they are for the parts with nothing to report.
        resultsDialog.setMessages(newBestScore,wasUnlockedLevel,wasAchievmentUnlocked);
        resultsDialog.show(getSupportFragmentManager(), "resultsDialogue");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.results);
        loadBackdrop();
        // The extras, since a screen restored in a new process finds the statics reset.
        Intent intent = getIntent();
        category = getCategory(intent);
        round = getRound(intent);
        isRoundPlayedPerfectly = isRoundPlayedPerfectly(intent);
        learningMode = getLearningMode(intent);
        score = getScore(intent);
        timeBonus = intent.getLongExtra("timeBonus", 0);
        perfectBonus = intent.getLongExtra("perfectBonus", 0);
        penalties = intent.getLongExtra("penalties", 0);
        // Runs before the update chain, so the total shown is the score extra, while the chain
        // then replaces the static score with the singleton's current round score.
        setContent();
        // A screen recreated after a rotation has stored this round already.
        if (savedInstanceState == null) {
            updateStatsUnlockAndAchievements();
        }

        // Setup title
        TextView textview = findViewById(R.id.tv_resultsTitle);
        // The font file is read from the app's assets each time the screen is created.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/architex.ttf");
        textview.setTypeface(typeface);

        // Setup single round replay button
        replayButton = findViewById(R.id.btn_replayRound);
        // The tag reaches the caller through leaveActivity and is read there with getDestination.
        replayButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        leaveActivity("sameRoundAgain");
        }
        });

        // Setup Next Round Button
        playAnotherRoundButton = findViewById(R.id.btn_nextRound);
        playAnotherRoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the QRA tag, distinct from sameRoundAgain, so the caller can tell the
                // two buttons apart.
                leaveActivity("QRA");
            }
        });

        // Checked after the update chain, which is the only place these messages are filled.
        if (!newBestScore.isEmpty() || !wasUnlockedLevel.isEmpty() || !wasAchievmentUnlocked.isEmpty()) {
            showNoticeDialog();
        }
    }

    // updates stats, then checks if any new achievment has been gained
    private void updateStatsUnlockAndAchievements(){
        // Replaces the passed-in score with the singleton's, which is the value compared, saved
        // and later returned by leaveActivity.
        score = SettingsSingleton.getInstance().getCurrentRoundScore();
        getLatestScoresFromDb();
        // Precondition: round must have an entry; initialiseScores makes keys 1 to 10, so a round
        // outside that range gives null here and the next line throws.
        HighestScore hs_forThisRound = questionRoundScores.get(round);
        // The old best is read before anything changes, so the comparison sees the stored value.
        long current_score = hs_forThisRound.getmScore();
        updateScoreStats(hs_forThisRound,isRoundPlayedPerfectly);
        // Strictly greater: equalling the old best, say 300 against 300, keeps the record, sets no
        // flag and unlocks nothing.
        if (score > current_score){
            SettingsSingleton.getInstance().setHasBeatenOldScore(true);
            // Runs before the new score is stored in the map; it reads the static score, not the
            // map entry.
            unlockIfAppropriate(round);
            hs_forThisRound.setmScore(score);
            questionRoundScores.remove(round);
            questionRoundScores.put(round,hs_forThisRound);
            newBestScore ="New Best score for this round!";
        }
        // The whole map is saved, carrying the played round's updated counters even when no best
        // was beaten, plus any newly unlocked round.
        scoresDatabaseUtility.addScores(questionRoundScores,TOTAL_AMOUNT_OF_ROUNDS);
        // Runs last so the checker sees the updated counters, best score and unlock in the map.
        updateAchievements();
    }

    public void getLatestScoresFromDb(){
        // Defaults go in first so every round from 1 to 10 has an entry; getScores then receives
        // the map to fill.
        initialiseScores();
        // Kept in the field because updateStatsUnlockAndAchievements uses it again for addScores.
        scoresDatabaseUtility = new ScoresDatabaseUtility(getApplicationContext());
        scoresDatabaseUtility.getScores(questionRoundScores,TOTAL_AMOUNT_OF_ROUNDS);
    }

    private void initialiseScores(){
        for(int x=1;x<=TOTAL_AMOUNT_OF_ROUNDS;x++){
            // Rounds 6 to 10 get 1 as their third argument and rounds 1 to 5 get 0, each starting
            // with a zero score.
            if (x>5) {
                questionRoundScores.put(x, new HighestScore(x, 0, 1));
            }else {
                questionRoundScores.put(x, new HighestScore(x, 0, 0));
            }
        }
    }


    /**
     * Changes only the given object; the caller puts it back in the map, and the message names
     * that object's round.
     */
    public void unlock(HighestScore highestScore){
        highestScore.setmIsLocked(0);
        wasUnlockedLevel = "You have unlocked level "+highestScore.getmRound();
    }

    private void unlockIfAppropriate(int roundAsInt){
        // Example: round 3 with score 400 targets round 8, which is unlocked and reported as level
        // 8 only if still locked; a score of exactly 350 is not enough, and rounds 6 and up unlock
        // nothing.
        if (roundAsInt<6) {
            if (score > 350) {
                // must beat these to unlock next
                int roundAsIntComputed = (roundAsInt + 5);
                HighestScore hs_forRoundToUnlock = questionRoundScores.get(roundAsIntComputed);
                // Checking the flag keeps an already open round from being reported as unlocked
                // again.
                if (hs_forRoundToUnlock.getmIsLocked() == 1) {
                    unlock(hs_forRoundToUnlock);
                    questionRoundScores.put(roundAsIntComputed, hs_forRoundToUnlock);
                }
            }
        }
    }

    /**
     * Counts one play, then either a win or a loss; only a round played perfectly counts as a win.
     */
    private void updateScoreStats(HighestScore hs, boolean isPlayedPerfectly){

        // update round stats
        hs.setTimes_played(hs.getTimes_played()+1);

        if (isPlayedPerfectly){
            hs.setTimes_won(hs.getTimes_won()+1);
            hs.setWonLastGame(1);

            // A win extends a running streak or starts a new one at 1; for example a streak of 2
            // becomes 3.
            if (hs.getIsOnWinningStreak() == 1){
                hs.setWinningStreak(hs.getWinningStreak()+1);
            }else{
                hs.setIsOnWinningStreak(1);
                hs.setWinningStreak(1);
            }

        }else {
            hs.setTimes_lost(hs.getTimes_lost() + 1);
            // A loss resets both the flag and the streak to 0, so a streak of 4 followed by one
            // imperfect round ends at 0.
            if (hs.getIsOnWinningStreak() == 1){
                hs.setIsOnWinningStreak(0);
                hs.setWinningStreak(0);
            }
            hs.setWonLastGame(0);
        }

    }

    private void updateAchievements(){
         StatsDBUtil statsDBUtil = new StatsDBUtil(this.getApplicationContext());

        // Earned and pending lists are joined so the checker skips achievements already given,
        // whether or not they have been submitted yet.
        ArrayList<Integer> achievements = statsDBUtil.getAchievementsList();
        ArrayList<Integer> achievementsPending  = statsDBUtil.getAchievementsToBeSubmittedList();
        ArrayList<Integer> achsCombined = new ArrayList<>();

        achsCombined.addAll(achievements);
        achsCombined.addAll(achievementsPending);

        // checkAchievements
        ArrayList<Integer> achievementsNew = AchievementCheckerUtility.checkIfNewAchievementsEarned(questionRoundScores,achsCombined);

        // Each pass overwrites the message, so with several new achievements only the last one's
        // text is shown; null entries are skipped, and an id outside 1 to 12 leaves an empty text
        // after the prefix.
        for (int x =0;x<achievementsNew.size();x++) {
            if (achievementsNew.get(x) != null) {

                String achievementIdnext_text = "";
                if (achievementsNew.get(x) == 1) {
                    achievementIdnext_text = getString(R.string.achievement_1_text);
                }
                if (achievementsNew.get(x) == 2) {
                    achievementIdnext_text = getString(R.string.achievement_2_text);
                }
                if (achievementsNew.get(x) == 3) {
                    achievementIdnext_text = getString(R.string.achievement_3_text);
                }
                if (achievementsNew.get(x) == 4) {
                    achievementIdnext_text = getString(R.string.achievement_4_text);
                }
                if (achievementsNew.get(x) == 5) {
                    achievementIdnext_text = getString(R.string.achievement_5_text);
                }
                if (achievementsNew.get(x) == 6) {
                    achievementIdnext_text = getString(R.string.achievement_6_text);
                }
                if (achievementsNew.get(x) == 7) {
                    achievementIdnext_text = getString(R.string.achievement_7_text);
                }
                if (achievementsNew.get(x) == 8) {
                    achievementIdnext_text = getString(R.string.achievement_8_text);
                }
                if (achievementsNew.get(x) == 9) {
                    achievementIdnext_text = getString(R.string.achievement_9_text);
                }
                if (achievementsNew.get(x) == 10) {
                    achievementIdnext_text = getString(R.string.achievement_10_text);
                }
                if (achievementsNew.get(x) == 11) {
                    achievementIdnext_text = getString(R.string.achievement_11_text);
                }
                if (achievementsNew.get(x) == 12) {
                    achievementIdnext_text = getString(R.string.achievement_12_text);
                }
                wasAchievmentUnlocked = "A new Achievement:  " + achievementIdnext_text;
            }
        }

        // add new ones to the database as recently awarded, beside those still pending
        achievementsPending.addAll(achievementsNew);
        // The earned list goes back as it was read; only the pending list grows, holding the old
        // pending ids plus the new ones.
        statsDBUtil.addAchievementToBeSubmittedIds(achievements,achievementsPending);


    }

    private void setContent() {
        // Learning mode shows NA for the total, time bonus and perfection bonus, but still shows
        // penalties.
        if (learningMode){
            scoreTotalTextView = findViewById(R.id.totalScoreTextView);
            scoreTotalTextView.setText("NA");
            penaltiesTextView = findViewById(R.id.penaltiesTextView);
            penaltiesTextView.setText(penalties+"");
            timeBonusTextView = findViewById(R.id.timeBonusTextView);
            timeBonusTextView.setText("NA");
            perfectionBonusTextView = findViewById(R.id.perfectionBonusTextView);
            perfectionBonusTextView.setText("NA");
        }else {
            scoreTotalTextView = findViewById(R.id.totalScoreTextView);
            scoreTotalTextView.setText(score+"");
            penaltiesTextView = findViewById(R.id.penaltiesTextView);
            penaltiesTextView.setText(penalties+"");
            timeBonusTextView = findViewById(R.id.timeBonusTextView);
            timeBonusTextView.setText(timeBonus+"");
            perfectionBonusTextView = findViewById(R.id.perfectionBonusTextView);
            perfectionBonusTextView.setText(perfectBonus+"");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super, which finishes the screen without setResult, so the caller gets no
        // destination extra from a back press.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Call this before starting the screen; besides packing the extras, it sets the statics at
     * once.
     */
    public static Intent newModifiedIntent(Context packageContext,
                                           String categoryIn,
                                           int roundIn,
                                           long scoreIn,
                                           boolean learningModeIn,
                                           boolean isRoundPlayedPerfectlyIn,
                                           long timeBonusIn,
                                           long perfectBonusIn,
                                           long penaltiesIn) {

        Intent i = new Intent(packageContext, ResultsActivity.class);
        i.putExtra("category", categoryIn);
        i.putExtra("round", roundIn);
        i.putExtra("isRoundPlayedPerfectly", isRoundPlayedPerfectlyIn);
        i.putExtra("learningMode", learningModeIn);
        i.putExtra("score", scoreIn);
        i.putExtra("timeBonus", timeBonusIn);
        i.putExtra("perfectBonus", perfectBonusIn);
        i.putExtra("penalties", penaltiesIn);

        // The static copies are what setContent and the stats update read; onCreate sets them
        // again from the extras.
        category = categoryIn;
        round = roundIn;
        isRoundPlayedPerfectly = isRoundPlayedPerfectlyIn;
        learningMode = learningModeIn;
        score = scoreIn;
        perfectBonus = perfectBonusIn;
        timeBonus = timeBonusIn;
        penalties = penaltiesIn;
        return i;
    }

   // send result intent back to the calling activity
    public void leaveActivity (String destination){
        // Both buttons finish here with RESULT_OK; destination is the tag passed in by the button,
        // not the static field of the same name.
        Intent i = new Intent();
        // The score sent back is the singleton value loaded in updateStatsUnlockAndAchievements,
        // or the one passed in when the screen was recreated.
        i.putExtra("score",score);
        i.putExtra("round",round);
        i.putExtra("destination",destination);
        i.putExtra("learningMode",learningMode);
        i.putExtra("category",category);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Readers for the launch and result intents; a missing key gives null for strings, 0 for
     * numbers and false for flags.
     */
    public static String getDestination(Intent result) {
        return result.getStringExtra("destination");
    }
    public static String getCategory(Intent result) {
        return result.getStringExtra("category");
    }
    public static long getScore(Intent result) {
        return result.getLongExtra("score", 0);
    }
    public static int getRound(Intent result) {
        return result.getIntExtra("round", 0);
    }
    public static boolean isRoundPlayedPerfectly(Intent result) {
        return result.getBooleanExtra("isRoundPlayedPerfectly", false);
    }
    public static boolean getLearningMode(Intent result) {
        return result.getBooleanExtra("learningMode", false);
    }


    // Load a background image into the backdrop ImageView
    private void loadBackdrop() {
        final ImageView imageView = findViewById(R.id.backdrop);
        // Centre-cropped so the theatre image fills the backdrop view whatever its size.
        Glide.with(this).load(R.drawable.generic_movie_theater).centerCrop().into(imageView);
    }
}
