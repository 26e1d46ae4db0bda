/*
 * Shows a menu of quiz rounds for one category and launches the chosen round, showing an
 * interstitial ad first when one is loaded. A map of per-round best scores and lock flags, seeded
 * with defaults and handed to the scores database helper, drives each button's text and
 * background. The `round` field is shared between the click handlers and the ad's close callback,
 * so the round picked before the ad is the one started after it closes. Results coming back from
 * the round screen either replay it, pass a "home" request up to this screen's caller, or refresh
 * the buttons from the database and `SettingsSingleton`.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ie.sytavex.quiznation.movietrivia.db.HighestScore;
import ie.sytavex.quiznation.movietrivia.db.ScoresDatabaseUtility;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;

import java.util.HashMap;

public class QuizGameActivity extends BaseActivity
{
	private static final String TAG = "QuizGameActivity";

	long QUIZ_ROUND_SCORE_NEW = 0;

	public static final String CATEGORY_INPUT="category";
	/**
	 * The category the menu chose, read from the starting intent and handed on to each round.
	 */
	String category;
	/**
	 * Static, so a value set by `newModifiedIntent` or read back from a round result carries over
	 * to every instance of this screen.
	 */
	public static boolean learningMode=false;

	/**
	 * Overwritten in `onCreate` from the `amount_of_rounds` string resource; the score map, totals
	 * and button loops all run from 1 up to this value.
	 */
	public static  int TOTAL_AMOUNT_OF_ROUNDS=10;

	/**
	 * Keyed by round number starting at 1, not 0; every round lookup expects an entry to be
	 * present for that key.
	 */
	HashMap<Integer,HighestScore> questionRoundScores=null;

	boolean isRoundPlayedPerfectly=true;
	/**
	 * Written by a click handler just before the ad is shown, then read in `onAdClosed` to decide
	 * which round to start.
	 */
	int round=1;
	int count;

	private ScoresDatabaseUtility scoresDatabaseUtility;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizgame);
		category = getIntent().getStringExtra(CATEGORY_INPUT);

		loadBackdrop();

		// Read before `initialiseScores` and `addButtonOnClickListeners`, because both loop up to
		// this count.
		TOTAL_AMOUNT_OF_ROUNDS = Integer.parseInt(getString(R.string.amount_of_rounds));

        initialiseScores();

		scoresDatabaseUtility = new ScoresDatabaseUtility(getApplicationContext());
		// Passes the default map and the round count to the database helper before the buttons are
		// built, so button text and lock colours draw on whatever it stores there.
		scoresDatabaseUtility.getScores(questionRoundScores, TOTAL_AMOUNT_OF_ROUNDS);

		addButtonOnClickListeners();

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.adId));

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		// When the user closes the ad, another ad is requested for the next click, and the round
		// held in `round` is launched.
		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() {
				requestNewInterstitial();

				Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
				startActivityForResult(i, 0);
				overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
			}
		});

		requestNewInterstitial();

		TextView textview= (TextView) findViewById(R.id.tv_roundTitle);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/architex.ttf");

		textview.setTypeface(typeface);
	}

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs again whenever the player returns to this screen, so best scores and lock states
        // are redrawn.
        updateScoreForButtons();
    }


	/**
	 * In learning mode every round counts as unlocked; otherwise the stored flag decides, where 1
	 * means locked.
	 */
	private boolean isLockedCheck(int roundNumber)
	{
		boolean locked=false;

		if(!learningMode) {
			HighestScore highestScore = questionRoundScores.get(roundNumber);
			if (highestScore.getmIsLocked() == 1) {
				locked = true;
			}
		}

		return locked;
	}

	/**
	 * The category travels as an intent extra, but learning mode is written to the static field at
	 * once instead of being put in the intent.
	 */
	public static Intent newModifiedIntent(Context packageContext, String category, boolean learningModeIn)
	{
		Intent i = new Intent(packageContext, QuizGameActivity.class);

		i.putExtra(CATEGORY_INPUT, category);

		learningMode = learningModeIn;

		return i;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results, and OK results with no data, are ignored.
		if (resultCode != RESULT_OK)
			return;
		if (data != null)
		{
			String destination = ReadySteadyGoActivity.getDestination(data);

			// The replay uses the round, mode and category sent back by the round screen instead
			// of this screen's own fields.
			if(destination.equals("sameRoundAgain"))
			{
				int roundReplay=ReadySteadyGoActivity.getRound(data);
				learningMode=ReadySteadyGoActivity.getLearningMode(data);
				String categoryReplay = ReadySteadyGoActivity.getCategory(data);

				Intent i = ReadySteadyGoActivity.newModifiedIntent(this, categoryReplay, roundReplay, learningMode);
				startActivityForResult(i, 0);
				overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
			}
			else if(destination.equals("home"))
			{
				leaveActivity(destination);
			}
			else
			{
				// Any other destination just redraws the buttons with fresh scores.
				updateScoreForButtons();
			}
		}
	}


	/**
	 * Packs the summed score and flags under keys that the static getters below read back, then
	 * closes this screen with RESULT_OK.
	 */
	public void leaveActivity(String destination)
	{
		Intent i = new Intent();

		long score_total=generateScoreTotal();

		i.putExtra("score_total", score_total);
		i.putExtra("isRoundPlayedPerfectly", isRoundPlayedPerfectly);
		i.putExtra("destination", destination);
		i.putExtra("learningMode", learningMode);
		i.putExtra("category", category);

		setResult(RESULT_OK, i);
		finish();
	}

	/**
	 * Each getter below falls back to false, 0 or null when its key is missing from the result.
	 */
	public static boolean isRoundPlayedPerfectly(Intent result)
	{
		return result.getBooleanExtra("isRoundPlayedPerfectly", false);
	}

	public static long getScoreTotal(Intent result)
	{
		return result.getLongExtra("score_total", 0);
	}

	public static String getDestination(Intent result)
	{
		return result.getStringExtra("destination");
	}

	public static boolean getLearningMode(Intent result)
	{
		return result.getBooleanExtra("learningMode", false);
	}

	public static String getCategory(Intent result)
	{
		return result.getStringExtra("category");
	}

	@Override
	public void onBackPressed()
	{
		// Reports the back navigation to the caller with the destination "QRA".
		leaveActivity("QRA");
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		finish();
	}

	/**
	 * Adds up each round's stored score; for example, ten rounds holding 50 each give 500.
	 */
	private long generateScoreTotal()
	{
		long scoreTotal=0;

		for(int x=1;x<=TOTAL_AMOUNT_OF_ROUNDS;x++)
		{
			scoreTotal+=questionRoundScores.get(x).getmScore();
		}

		return scoreTotal;
	}

	private void addButtonOnClickListeners()
	{
		// Buttons sit at index x-1 for round x. The listeners below reach indexes 0 to 9 directly,
		// so the layout must supply all ten round buttons.
		Button[] buttons = new Button[TOTAL_AMOUNT_OF_ROUNDS];

		for(int x=1;x<=TOTAL_AMOUNT_OF_ROUNDS;x++)
		{
			// Rounds with no map entry are skipped and leave their array slot null.
			if(questionRoundScores.get(x)!=null) {
				buttons[x-1] = getButtonAndSetColourAndScore(x, questionRoundScores.get(x).getmScore());
			}
		}

		buttons[0].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// If an ad is ready, only the round is recorded here and the launch waits for
				// `onAdClosed`. Otherwise the round screen starts straight away.
				if (mInterstitialAd.isLoaded())
				{
					round=1;
					mInterstitialAd.show();
				}
				else
				{
					int round=1;
					Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
					startActivityForResult(i, 0);
					overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
				}
			}

		});

		buttons[1].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (mInterstitialAd.isLoaded())
				{
					round=2;
					mInterstitialAd.show();
				}
				else
				{
					int round=2;
					Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
					startActivityForResult(i, 0);
					overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
				}
			}

		});

		buttons[2].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (mInterstitialAd.isLoaded())
				{
					round=3;
					mInterstitialAd.show();
				}
				else
				{
					int round=3;
					Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
					startActivityForResult(i, 0);
					overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
				}
			}

		});

		buttons[3].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (mInterstitialAd.isLoaded())
				{
					round=4;
					mInterstitialAd.show();
				}
				else
				{
					int round=4;
					Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
					startActivityForResult(i, 0);
					overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
				}
			}

		});

		buttons[4].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (mInterstitialAd.isLoaded())
				{
					round=5;
					mInterstitialAd.show();
				}
				else
				{
					int round=5;
					Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
					startActivityForResult(i, 0);
					overridePendingTransition(R.anim.slide_in_next,R.anim.slide_out_current);
				}
			}
		});

		buttons[5].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// From round 6 on, the button checks the lock flag before doing anything else, and
				// a locked round shows a toast instead of starting.
				round=6;
				if(isLockedCheck(round)) {
					doLockedToast(round);
				}
				else
				{
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
						startActivityForResult(i, 0);
						overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
					}
				}
			}
		});

		buttons[6].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				round=7;
				if(isLockedCheck(round)) {
					doLockedToast(round);
				}
				else
				{
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
						startActivityForResult(i, 0);
						overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
					}
				}
			}
		});

		buttons[7].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				round=8;
				if(isLockedCheck(round))
					{
					doLockedToast(round);
				}
				else
				{
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
						startActivityForResult(i, 0);
						overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
					}
				}
			}
		});

		buttons[8].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				round=9;
				if(isLockedCheck(round))
					{
					doLockedToast(round);
				}
				else
				{
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
						startActivityForResult(i, 0);
						overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
					}
				}
			}
		});

		buttons[9].setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				round=10;
				if(isLockedCheck(round))
					{
					doLockedToast(round);
				}
				else
				{
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else {
						Intent i = ReadySteadyGoActivity.newModifiedIntent(QuizGameActivity.this, category, round, learningMode);
						startActivityForResult(i, 0);
						overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_current);
					}
				}
			}
		});
	}

	/**
	 * The toast text comes from a single string resource, so every locked round shows the same
	 * message.
	 */
	public void doLockedToast(int roundNumber)
	{
		Toast lockedToast = Toast.makeText(QuizGameActivity.this, getString(R.string.lockedMessage), Toast.LENGTH_SHORT);

		lockedToast.show();
	}

	public Button getButtonAndSetColourAndScore(int x, long score)
	{
		// Finds the round's button by its resource name; for round 3 the name is `btn_msq_round3`.
		String buttonID = "btn_msq_round" + x;
		int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
		Button button = ((Button) findViewById(resID));

		if(button!=null)
		{
			// In learning mode the label and the plain background replace any score or lock
			// styling.
			if (learningMode==true)
			{
				button.setText("Round " + x + " \n(" + "learning mode" + ")");
				button.setBackgroundResource(R.drawable.button_main);
			}
			else
			{
				HighestScore highestScore = questionRoundScores.get(x);

				// A score of -1 leaves the current label unchanged and only updates the
				// background. For example, round 3 with score 120 shows "Round 3 \nBest Score:
				// 120".
				if (score != -1) {
					button.setText("Round " + x + " \n" + "Best Score: " + score);
				}

				if (highestScore.getmIsLocked() == 1) {
					button.setBackgroundResource(R.drawable.button_round_locked);
				} else {
					button.setBackgroundResource(R.drawable.button_main);
				}
			}
		}

		return button;
	}

	private void initialiseScores()
    {

		// Only fills a map that is null or empty, so entries that are already stored are never
		// overwritten.
		if (questionRoundScores == null || questionRoundScores.size() == 0)
		{
			questionRoundScores = new HashMap<Integer, HighestScore>();

			if (questionRoundScores.size() == 0) {
				int isLocked = 0;

				// `isLocked` switches to 1 at round 6 and stays 1, so with ten rounds, rounds 1–5
				// start unlocked and 6–10 start locked, all with a score of 0.
				for (int x = 1; x <= TOTAL_AMOUNT_OF_ROUNDS; x++) {

					if (x > 5) {
						isLocked = 1;
					}

					questionRoundScores.put(x, new HighestScore(x, 0, isLocked));
				}
			}
		}
    }

	private void requestNewInterstitial()
	{
		// A fresh request is built for every load, and the ad is loaded again after each one is
		// closed.
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	public boolean isRoundPlayedPerfectly()
	{
		return isRoundPlayedPerfectly;
	}

	public void setIsRoundPlayedPerfectly(boolean isRoundPlayedPerfectly)
	{
		this.isRoundPlayedPerfectly = isRoundPlayedPerfectly;
	}

	private void loadBackdrop()
	{
		final ImageView imageView = (ImageView) findViewById(R.id.backdrop);

		// Loads the theatre image into the backdrop view, cropped to fill it.
		Glide.with(this).load(R.drawable.generic_movie_theater).centerCrop().into(imageView);
	}

	private void updateScoreForButtons()
    {
		if(scoresDatabaseUtility==null) {
			scoresDatabaseUtility = new ScoresDatabaseUtility(getApplicationContext());
		}

        // Swapping in an empty map makes `initialiseScores` rebuild the defaults before the
        // database helper is handed the map.
        questionRoundScores=new HashMap<Integer, HighestScore>();
        initialiseScores();

        scoresDatabaseUtility.getScores(questionRoundScores, TOTAL_AMOUNT_OF_ROUNDS);

        for(int x=1;x<=TOTAL_AMOUNT_OF_ROUNDS;x++)
        {
            // Passing -1 refreshes only the backgrounds and lock styling; labels are then set by
            // the learning-mode branch or by the new-best step below.
            getButtonAndSetColourAndScore(x, -1);
        }

		// The round screen leaves its last round, mode and score in the settings singleton, and
		// this screen reads them back here.
		learningMode=SettingsSingleton.getInstance().isLearningMode();
		int roundAsInt=SettingsSingleton.getInstance().getRound();
		long QUIZ_ROUND_SCORE_NEW= SettingsSingleton.getInstance().getCurrentRoundScore();

		if(!learningMode) {
			if (SettingsSingleton.getInstance().isHasBeatenOldScore() == true)
			{
				// The flag is cleared before the button is redrawn, so a new best score is shown
				// once and not repeated on the next resume.
				SettingsSingleton.getInstance().setHasBeatenOldScore(false);
				getButtonAndSetColourAndScore(roundAsInt, QUIZ_ROUND_SCORE_NEW);
			}
		}
    }

}
