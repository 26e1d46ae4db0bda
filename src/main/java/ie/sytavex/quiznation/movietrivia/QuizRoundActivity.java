/*
 * Runs one quiz round. On creation it reads the round, category and learning mode from the
 * launching intent, loads that round's questions and shows the first one. Outside learning mode it
 * also starts a countdown, and `count` holds the milliseconds left. Each answer button compares
 * its letter with `answerSlot`: a correct choice advances `currentIndex` and redraws the screen,
 * while a wrong one adds a penalty and, in learning mode, reveals the answer and a Next button.
 * When the questions run out or the clock ends, `handleGameOver` turns the time left and the
 * penalties into a score and starts `ResultsActivity` for a result. Whatever comes back is relayed
 * to this activity's caller through `leaveActivity`.
 */
package ie.sytavex.quiznation.movietrivia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ie.sytavex.quiznation.movietrivia.questions.GenerateQuestions;
import ie.sytavex.quiznation.movietrivia.questions.Question;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.ArrayList;

public class QuizRoundActivity extends AppCompatActivity {

    public final static String ROUND_IDENTIFIER = "round";
    public static final String CATEGORY_LOCAL = "category";
    /**
     * Points added to `penalties` for each first wrong press of a button on a question, and
     * subtracted from the score in `handleGameOver`.
     */
    public static int PENALTY_AMOUNT_SETTING = 30;
    /**
     * Bonus added to the score when a round ends with no penalties.
     */
    public static long PERFECT_SCORE_SETTING = 50;
    /**
     * These statics are set by newModifiedIntent, then read again from the intent in onCreate,
     * since a round restored in a new process finds them reset.
     */
    public static int ROUND_VAR = 1;
    private int currentIndex = 0;
    String scoreAsString = "";
    public static boolean learningMode = false;
    /**
     * Round clock in milliseconds, 100000 (100 seconds) at the start. `onTick` overwrites it with
     * the time left, so resuming and scoring both work from the remaining time.
     */
    long count = 10000*10;
    long score = 0;
    private String minusTime = "";
    /**
     * Running penalty total, for example 60 after two first-time wrong presses at 30 each.
     */
    long penalties;
    /**
     * Letter of the correct button for `thisQuestion`, taken from `getAnswerSlot` and compared by
     * each button's listener.
     */
    String answerSlot = "A";
    public static String category;
    CountDownTimer timer;
    /**
     * Set once this button has been pressed wrongly on the current question, so repeat presses add
     * no further penalty. All four flags are cleared when the question changes.
     */
    public boolean wasButtonPressed_A = false;
    public boolean wasButtonPressed_B = false;
    public boolean wasButtonPressed_C = false;
    public boolean wasButtonPressed_D = false;
    TextView timeText;
    Question thisQuestion;
    ArrayList<Question> questions;
    TextView qNumTV;
    TextView showAnswer;
    /**
     * Cleared by the first wrong answer, then passed to `ResultsActivity` and returned to the
     * caller.
     */
    boolean isRoundPlayedPerfectly = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizround);
        ROUND_VAR = getRound(getIntent());
        category = getIntent().getStringExtra(CATEGORY_LOCAL);
        learningMode = getLearningMode(getIntent());

        // Mirrors the round and mode into the shared `SettingsSingleton` instance.
        SettingsSingleton.getInstance().setRound(ROUND_VAR);
        SettingsSingleton.getInstance().setLearningMode(learningMode);

        //FONTAWESOME FOR FONTS
        TextView textview=(TextView)findViewById(R.id.questionText);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/fontawesome-webfont.ttf");
        textview.setTypeface(typeface);
        // Must run before `createAnswerButtons`, which reads `thisQuestion` to label the buttons.
        setFirstQuestion();

        //ONLY SHOW AND RUN THE TIMER WHEN NOT IN LEARNING MODE
        if(!learningMode){
            showTimerOnScreen();
            doTimerStuff(count);
        }
        createAnswerButtons();
    }


    /**
     * Builds the intent that starts a round, with extras under the keys `onCreate` reads back, and
     * also writes the same values into the statics.
     */
    public static Intent newModifiedIntent(Context packageContext, String categoryIn, int round, boolean learningModeIn) {
        Intent i = new Intent(packageContext, QuizRoundActivity.class);
        i.putExtra(CATEGORY_LOCAL, categoryIn);
        i.putExtra(ROUND_IDENTIFIER, round);
        i.putExtra("learningMode", learningModeIn);
        ROUND_VAR = round;
        learningMode= learningModeIn;
        category = categoryIn;

        return i;

    }
    @Override
    public void onBackPressed()
    {
        // Back sends the caller a result with score 0 and destination "QRA" before closing with a
        // slide animation.
        leaveActivity(0, "QRA");
        super.onBackPressed();
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right );
        finish();
    }

    /**
     * Returns the score, round, perfect flag, learning mode, category and destination as
     * `RESULT_OK`, then finishes. `ReadySteadyGoActivity` reads these keys in its
     * `onActivityResult`.
     */
    public void leaveActivity(long score, String destination){
        Intent i = new Intent();
        i.putExtra("score", score);
        i.putExtra("round", ROUND_VAR);
        i.putExtra("isRoundPlayedPerfectly",isRoundPlayedPerfectly);
        i.putExtra("learningMode",learningMode );
        i.putExtra("category",category);
        i.putExtra("destination",destination );
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Receives `ResultsActivity`'s result (request code 1 from `goToResults`) and relays its score
     * and destination upward. With no data the score is 0, the destination is empty, and learning
     * mode and category keep their current values.
     */
    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        String destination = "";
        if (data == null){
            score = 0;
        }else{
            score = ResultsActivity.getScore(data);
            destination = ResultsActivity.getDestination(data);
            learningMode = ResultsActivity.getLearningMode(data);
            category = ResultsActivity.getCategory(data);}
        leaveActivity(score, destination);

    }
    /**
     * Static readers that let a caller pull this activity's result extras. A missing number or
     * flag reads as 0 or false, and a missing destination as null.
     */
    public static String getDestinaton(Intent result) {
        return result.getStringExtra("destination");
    }
    public static long getScore(Intent result) {
        return result.getLongExtra("score",0);
    }
    public static int getRound(Intent result) {
        return result.getIntExtra("round", 0);
    }

    public static boolean isRoundPlayedPerfectly(Intent result) {
        return result.getBooleanExtra("isRoundPlayedPerfectly", false);
    }

    public static boolean getLearningMode(Intent result){
        return result.getBooleanExtra("learningMode", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the clock while the screen is hidden; `count` keeps the last ticked time left.
        if (timer != null){
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the clock too, so time does not run while the screen is not in front.
        if (timer != null){
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the clock again, from the time left, after onPause or onStop cancelled it.
        if (timer != null){
            // `timer` is non-null only after `onCreate` started a clock, so learning-mode rounds
            // never start one here.
            timer.cancel();
            doTimerStuff(count);
        }
    }
    /**
     * Builds the round's question list from `ROUND_VAR` and takes the first entry; `get(0)` throws
     * if the list is empty.
     */
    private void generateQuestions(){

        GenerateQuestions questionGenerator = new GenerateQuestions(ROUND_VAR);
        questions = questionGenerator.getQuestions();
        thisQuestion = questions.get(0);
    }


//GENERATES THE QUESTIONS FOR THIS ROUND AND SETS THE FIRST QUESTION ON THE SCREEN
    private void setFirstQuestion(){
        generateQuestions();
        TextView questionTextView = (TextView)findViewById(R.id.questionText);
        String nextQuestion = thisQuestion.question;
        questionTextView.setText(nextQuestion);

    }

    private void showTimerOnScreen(){

        timeText = (TextView)findViewById(R.id.timeText);
        // Shows whole seconds: 100000 ms displays as 100.
        timeText.setText(String.valueOf(count / 1000));
    }

    private void doTimerStuff(long countInt){
        // Ticks every 100 ms. Each tick shows the whole seconds left (4567 ms shows 4) and stores
        // the milliseconds in `count`; at zero, `onFinish` ends the round through
        // `handleGameOver`.
        timer = new CountDownTimer(countInt,100) {
            public void onTick(long millisUntilFinished) {
                long remainingSeconds =  millisUntilFinished / 1000;
                timeText.setText(String.valueOf(remainingSeconds));
                count = millisUntilFinished ;
            }

            public void onFinish() {
                handleGameOver();
            }
        };
        timer.start();

    }

    public void goToResults(long score, long timeBonus, long penalties, long perfectBonus){
        // Starts `ResultsActivity` with the score parts under request code 1; its reply arrives in
        // `onActivityResult`.
        startActivityForResult(ResultsActivity.newModifiedIntent(this, category, ROUND_VAR, score, learningMode, isRoundPlayedPerfectly, timeBonus, perfectBonus, penalties),1);
    }

    /**
     * Labels the four buttons for the current question and attaches their listeners. The listeners
     * hold the button references and share the class fields, so later questions only change the
     * text and `answerSlot`.
     */
    private void createAnswerButtons(){
        final Button btn_answerA = (Button)findViewById(R.id.btn_answerA);
        final Button btn_answerB = (Button)findViewById(R.id.btn_answerB);
        final Button btn_answerC = (Button)findViewById(R.id.btn_answerC);
        final Button btn_answerD = (Button)findViewById(R.id.btn_answerD);


        btn_answerA.setText(thisQuestion.a);
        btn_answerB.setText(thisQuestion.b);
        btn_answerC.setText(thisQuestion.c);
        btn_answerD.setText(thisQuestion.d);
        answerSlot = thisQuestion.getAnswerSlot();

        final Button btn_nextQuestion = (Button)findViewById(R.id.btn_nextQuestion);
        // Next is shown only in learning mode after a wrong answer. Pressing it restores the
        // answer buttons, hides itself and moves on just as a correct answer would.
        btn_nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_answerA.setVisibility(View.VISIBLE);
                btn_answerB.setVisibility(View.VISIBLE);
                btn_answerC.setVisibility(View.VISIBLE);
                btn_answerD.setVisibility(View.VISIBLE);
                btn_nextQuestion.setVisibility(View.GONE);
                updateForCorrectAnswer(btn_answerA, btn_answerB, btn_answerC, btn_answerD);

            }
        });
        btn_answerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSlot == "A"){
                    updateForCorrectAnswer(btn_answerA, btn_answerB, btn_answerC, btn_answerD);
                }else{
                    // The pressed button comes first, then all four for the learning-mode Next
                    // screen. The red background set afterwards overrides the `button_main` that
                    // `updateForInCorrectAnswer` applies.
                    if (! wasButtonPressed_A){updateForInCorrectAnswer(btn_answerA, btn_answerA, btn_answerB, btn_answerC, btn_answerD);}
                    wasButtonPressed_A = true;
                    btn_answerA.setBackgroundResource(R.drawable.button_red);
                }

            }
        });

        btn_answerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSlot == "B"){
                    updateForCorrectAnswer(btn_answerA, btn_answerB, btn_answerC, btn_answerD);
                }else{
                    if (! wasButtonPressed_B){updateForInCorrectAnswer(btn_answerB, btn_answerA, btn_answerB, btn_answerC, btn_answerD);}
                    wasButtonPressed_B = true;
                    btn_answerB.setBackgroundResource(R.drawable.button_red);
                }
            }
        });

        btn_answerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSlot == "C"){

                    updateForCorrectAnswer(btn_answerA, btn_answerB, btn_answerC, btn_answerD);
                }else{
                    if (! wasButtonPressed_C){updateForInCorrectAnswer(btn_answerC, btn_answerA, btn_answerB, btn_answerC, btn_answerD);}
                    wasButtonPressed_C = true;
                    btn_answerC.setBackgroundResource(R.drawable.button_red);
                }

            }
        });
        btn_answerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSlot == "D"){

                    updateForCorrectAnswer(btn_answerA, btn_answerB, btn_answerC, btn_answerD);
                }else{
                    if (! wasButtonPressed_D){updateForInCorrectAnswer(btn_answerD, btn_answerA, btn_answerB, btn_answerC, btn_answerD);}
                    wasButtonPressed_D = true;
                    btn_answerD.setBackgroundResource(R.drawable.button_red);
                }

            }
        });


    }

    /**
     * Resets the button backgrounds and shows `questions[currentIndex]`. Callers must already have
     * checked that `currentIndex` is inside the list.
     */
    private void updateScreenToNextQuestion(Button btn_answerA, Button btn_answerB, Button btn_answerC, Button btn_answerD ){

        btn_answerA.setBackgroundResource(R.drawable.button_custom);
        btn_answerB.setBackgroundResource(R.drawable.button_custom);
        btn_answerC.setBackgroundResource(R.drawable.button_custom);
        btn_answerD.setBackgroundResource(R.drawable.button_custom);

        thisQuestion = questions.get(currentIndex);

        TextView questionTextView = (TextView)findViewById(R.id.questionText);
        questionTextView.setText(thisQuestion.question);
        btn_answerA.setText(thisQuestion.a);
        btn_answerB.setText(thisQuestion.b);
        btn_answerC.setText(thisQuestion.c);
        btn_answerD.setText(thisQuestion.d);

        answerSlot = thisQuestion.getAnswerSlot();


    }
    /**
     * Clears the wrong-press flags and any shown answer, then moves to the next question or ends
     * the round.
     */
    public void updateForCorrectAnswer(Button btn_answerA, Button btn_answerB, Button btn_answerC, Button btn_answerD){
        wasButtonPressed_A = false;
        wasButtonPressed_B = false;
        wasButtonPressed_C = false;
        wasButtonPressed_D = false;
        btn_answerA.setBackgroundResource(R.drawable.button_main);
        btn_answerB.setBackgroundResource(R.drawable.button_main);
        btn_answerC.setBackgroundResource(R.drawable.button_main);
        btn_answerD.setBackgroundResource(R.drawable.button_main);
        showAnswer = (TextView)findViewById(R.id.showAnswer);
        showAnswer.setText("");
        qNumTV = (TextView) findViewById(R.id.qNumTV);

        ++currentIndex;

        // The label gives the 1-based number of the new question, so moving from index 0 to 1
        // shows "2 /10". The "/10" is fixed text, not `questions.size()`.
        String next = (currentIndex + 1) + " /10";
        if (currentIndex <questions.size() ){
            qNumTV.setText(next);
            updateScreenToNextQuestion(btn_answerA, btn_answerB, btn_answerC, btn_answerD);


        }else{
//                BUNDLE UP SCORE, GO TO RESULTS
            handleGameOver();
            // After `handleGameOver` has launched the results screen, cancelling the clock keeps
            // `onFinish` from firing later.
            if (timer != null){
                timer.cancel();
            }


        }
    }

    /**
     * `timeBonus` is the tenths of a second left: 42300 ms gives 423. Learning mode scores 0. With
     * penalties, the score is `timeBonus` minus penalties, floored at 0 (423 - 60 = 363, while 20
     * - 60 gives 0). With none, `PERFECT_SCORE_SETTING` is added (423 + 50 = 473).
     */
    public void handleGameOver() {
        long timeBonus = count/100;
        long perfectBonus = 0;
        if (learningMode){
            score = 0;
            SettingsSingleton.getInstance().setCurrentRoundScore(score);
            goToResults(score,0,penalties,0);
        }else{
            if (penalties > 0){
                scoreAsString = "score=" + timeBonus+ " - penalties " + penalties;
                score = timeBonus - penalties;
                if (score<0){score=0;
                    scoreAsString = "score=" + 0+ " - penalties " + penalties;
                }
            }else{
                scoreAsString = "score=" + timeBonus+ " + bonus " + PERFECT_SCORE_SETTING ;
                score = timeBonus + PERFECT_SCORE_SETTING;
                perfectBonus = PERFECT_SCORE_SETTING;
                }
            // Stores the final score in `SettingsSingleton` before the results screen opens.
            SettingsSingleton.getInstance().setCurrentRoundScore(score);
            goToResults(score,timeBonus,penalties, perfectBonus);
        }
    }

    /**
     * Builds "Correct Answer is " followed by the text of the option named by `answerSlot`, and
     * shows it on screen.
     */
    public void showCorrectAnswer(){
        String showAnswerText = "Correct Answer is ";
        showAnswer = (TextView)findViewById(R.id.showAnswer);
        if (answerSlot=="A"){
            showAnswerText += thisQuestion.a;
        }else if(answerSlot=="B"){
            showAnswerText += thisQuestion.b;
        }else if(answerSlot=="C"){
            showAnswerText += thisQuestion.c;
        }else if(answerSlot=="D"){
            showAnswerText += thisQuestion.d;
        }

        showAnswer.setText(showAnswerText);


    }

    /**
     * Swaps the four answer buttons for the Next button, so the player must press Next to
     * continue.
     */
    public void showNextButton(Button btn_answerA, Button btn_answerB, Button btn_answerC, Button btn_answerD){
        Button btn_nextQuestion = (Button)findViewById(R.id.btn_nextQuestion);

        btn_nextQuestion.setVisibility(View.VISIBLE);
        btn_answerA.setVisibility(View.GONE);
        btn_answerB.setVisibility(View.GONE);
        btn_answerC.setVisibility(View.GONE);
        btn_answerD.setVisibility(View.GONE);
    }

    /**
     * Adds `PENALTY_AMOUNT_SETTING` to `penalties` and marks the round imperfect; `minusTime`
     * holds the running text, such as "- 60" after two penalties. Outside learning mode the player
     * stays on the same question; in learning mode the answer and Next button are shown.
     */
    public void updateForInCorrectAnswer(Button btn_answer, Button btn_answerA, Button btn_answerB, Button btn_answerC, Button btn_answerD){
        penalties += PENALTY_AMOUNT_SETTING;
        minusTime = "- " + penalties;
        btn_answer.setBackgroundResource(R.drawable.button_main);
        isRoundPlayedPerfectly = false;
        if (learningMode){
            showCorrectAnswer();
            showNextButton(btn_answerA, btn_answerB, btn_answerC, btn_answerD);
        }

    }

    public boolean isRoundPlayedPerfectly() {
        return isRoundPlayedPerfectly;
    }

    public void setIsRoundPlayedPerfectly(boolean isRoundPlayedPerfectly) {
        this.isRoundPlayedPerfectly = isRoundPlayedPerfectly;
    }
}
