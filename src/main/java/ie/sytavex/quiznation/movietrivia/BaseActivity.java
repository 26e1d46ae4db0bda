/*
 * Wraps each subclass layout in a shared drawer frame with a toolbar and navigation menu. It also
 * drives Google Play Games sign-in, the leaderboard screen and the achievements screen from that
 * menu. setContentView inflates the frame and calls setUpNavView, which installs either a
 * hamburger toggle or a back arrow, depending on overridable hooks. Picking achievements or
 * leaderboard sets a pending flag and calls signInSilent; once the client is connected, either at
 * once or later in onConnected, the flag opens the matching Games screen. Connection failures go
 * through onConnectionFailed and a resolution that returns in onActivityResult. The drawer header
 * is refreshed from the profile name and icon cached in SettingsSingleton.
 */
package ie.sytavex.quiznation.movietrivia;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.example.games.basegameutils.GameHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import ie.sytavex.quiznation.movietrivia.db.StatsDBUtil;
import ie.sytavex.quiznation.movietrivia.singletons.GoogleAPISingleton;
import ie.sytavex.quiznation.movietrivia.singletons.SettingsSingleton;
import ie.sytavex.quiznation.movietrivia.utilities.ScoreMaker;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    private static final String TAG = "BaseActivity";

    /**
     * Root drawer layout inflated in setContentView; the subclass's own layout sits inside its
     * activity_content frame.
     */
    private DrawerLayout fullLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Stays null when useDrawerToggle returns false, which is why onPostCreate checks it before
     * syncing.
     */
    private ActionBarDrawerToggle drawerToggle;
    private int selectedNavItemId;

    /**
     * Read from the LEADERBOARD_ID string resource each time updateLeadershipBoard runs, and used
     * when opening the leaderboard screen.
     */
    String LEADERBOARD_ID ="";

    /**
     * Created lazily in signIn or signInSilent, reusing the GoogleAPISingleton client when it has
     * one. The other methods here call it without a null check, so they rely on one of those two
     * having run first.
     */
    private GoogleApiClient mGoogleApiClient;
    /*GoogleApi variables
    * */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request codes for the Games screens; onActivityResult here reacts only to RC_SIGN_IN.
     */
    public static final int REQUEST_LEADERBOARD = 5001;
    public static final int REQUEST_ACHIEVEMENTS = 5002;

    GameHelper gameHelper;

    /**
     * True while a resolution started by onConnectionFailed is under way, so further failures are
     * ignored until it ends.
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Set by signIn and signInSilent, cleared by onConnectionFailed and signOut; while set, a
     * failed connection starts the resolution flow.
     */
    private boolean mSignInClicked = false;
    /**
     * Lets the first connection failure start the resolution even without a sign-in request; it is
     * cleared after that first attempt.
     */
    private boolean mAutoStartSignInFlow = true;
    /**
     * Pending-screen flags: set from the nav menu, checked once connected, and cleared only when
     * the matching screen is actually started.
     */
    private boolean tryingToGetToAchievments = false;
    private boolean tryingToGetToLeaderboard = false;


    /*TOOL BAR
    * */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated with no parent and then handed to super.setContentView, so every subclass
        // layout ends up inside the shared drawer frame.
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        final FrameLayout activityContainer = (FrameLayout) fullLayout.findViewById(R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullLayout);
        // The lookups come after super.setContentView because findViewById searches the content
        // that has just been set.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // When a subclass returns false, no action bar is set, so the back-arrow branch in
        // setUpNavView finds getSupportActionBar null and is skipped.
        if (useToolbar()) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // Must come after setSupportActionBar, because the toggle binds to the toolbar and the
        // back-arrow branch needs the action bar.
        setUpNavView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // There is no toggle when a subclass uses the back button instead.
        if (drawerToggle != null) {
            // Syncing after state restore makes the hamburger icon match whether the drawer is
            // open.
            drawerToggle.syncState();
        }
    }

    /**
     * Hook for subclasses; returning false hides the toolbar.
     */
    protected boolean useToolbar() {
        return true;
    }

    protected void setUpNavView() {
        navigationView.setNavigationItemSelectedListener(this);


        if (useDrawerToggle()) { // use the hamburger menu
            fullLayout.setDrawerListener(drawerToggle);
            // Opening the drawer refreshes the header from the cached profile and invalidates the
            // options menu.
            drawerToggle = new ActionBarDrawerToggle(this, fullLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

                public void onDrawerClosed(View view) {
                    super.onDrawerClosed(view);
                }

                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    setUpProfile();
                    invalidateOptionsMenu();
                }
            };
            // Registers the toggle once it exists, so drawer slides animate the icon.
            fullLayout.setDrawerListener(drawerToggle);
        } else if (useToolbar() && getSupportActionBar() != null) { // use the back button

            // Back-arrow mode shows the up indicator in place of the hamburger.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.abc_ic_ab_back_material));

        }
    }

    /**
     * Hook for subclasses; returning false makes setUpNavView use the back arrow instead of the
     * drawer toggle.
     */
    protected boolean useDrawerToggle() {
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer is closed for every item, before acting on it.
        fullLayout.closeDrawer(GravityCompat.START);

        int id = menuItem.getItemId();

        if (id == R.id.achievements) {
            // The flag stays set until connected, so the screen opens either at once inside
            // signInSilent or later from onConnected.
            tryingToGetToAchievments = true;
            signInSilent();

        } else if (id == R.id.leaderboard) {
            tryingToGetToLeaderboard = true;
            signInSilent();

        } else if (id == R.id.sign_in) {

            signIn();

        } else if (id == R.id.sign_out) {

            signOut();

        } else if (id == R.id.about) {
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);


        }

        // Passing the item on lets option handling in subclasses see it too; that result is
        // returned as the selection result.
        return onOptionsItemSelected(menuItem);
    }

    /*
        * Hide items
        * */
    public void hideNavItem(int resource){
        // Looks up the nav view again and re-registers this activity as its listener; resource
        // must be an item of the nav menu, since findItem's result is used directly.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        menu.findItem(resource).setVisible(false);

    }
    public void showNavItem(int resource){
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        menu.findItem(resource).setVisible(true);
    }

    /*
    * GoogleApi Stuff
    *
    * */

    private void updateLeadershipBoard(){
        // Without a connection nothing is submitted and no score is queued.
        LEADERBOARD_ID = getString(R.string.LEADERBOARD_ID);
        if(mGoogleApiClient.isConnected()) {
            //get total score from db
            long totalScore= new ScoreMaker().generateScoreTotal(getApplicationContext());
            Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, totalScore);

        }
    }




    private void showLeadershipBoard() {
        // The current total is submitted before the screen is shown.
        updateLeadershipBoard();

        if(!mGoogleApiClient.isConnected()) {
            // connect returns before the connection is made, so in that case the check below
            // fails. The screen then opens from onConnected, which still sees
            // tryingToGetToLeaderboard set.
            mGoogleApiClient.connect();
        }

        if(mGoogleApiClient.isConnected()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LEADERBOARD_ID),
                    REQUEST_LEADERBOARD);
            tryingToGetToLeaderboard = false;
        }

    }

    private void showAchievements() {
        // Pending achievements are submitted first; the flag is cleared only when the screen is
        // started, leaving it for onConnected otherwise.
        unlockAchievements();

        if(mGoogleApiClient.isConnected()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient),
                    REQUEST_ACHIEVEMENTS);
            tryingToGetToAchievments = false;
        }
    }

    private void unlockAchievement(String achievmentId) {
        // Unlock requests made while disconnected are dropped.
        if(mGoogleApiClient.isConnected()) {
            Games.Achievements.unlock(mGoogleApiClient, achievmentId);
        }
    }

    public void unlockAchievements(){
        // Maps each pending number n to the string resource named achievement_n, whose value is
        // the Games achievement id. The whole list is then passed to addPendingAchievementIds,
        // whether or not the client was connected.
        StatsDBUtil statsDBUtil = new StatsDBUtil(getApplicationContext());
        //Get a list of the achievement ids still to be submitted
        ArrayList<Integer>  achievementsNew = statsDBUtil.getAchievementsToBeSubmittedList();//new Ids
        //Loop through and submit any new ones
        for(int x=0; x<achievementsNew.size();x++){
            // For example, a pending 3 gives the name achievement_3, resolved through
            // getIdentifier to R.string.achievement_3.
            String nextId = "achievement_"+ String.valueOf(achievementsNew.get(x));


            if(achievementsNew.get(x)!=null){
                int achievementIdnext = getResources().getIdentifier(nextId,"string",getPackageName());
                unlockAchievement(getString(achievementIdnext));
            }
        }
        //for pending achievements to be saved to a ID list
        statsDBUtil.addPendingAchievementIds(achievementsNew);
    }

    /**
     * Used to sign out
     */
    public void signOut(){
        // Acts only when connected; otherwise nothing changes and no toast is shown.
        if (mGoogleApiClient.isConnected()) {
            mSignInClicked = false;
            Games.signOut(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            // Runs after disconnect because defaultProfile resets the header only while the client
            // reports disconnected.
            defaultProfile();

            /*Change the profile image
            * */
            SettingsSingleton.getInstance().setDontShowMyProfile(true);


            Toast toast = Toast.makeText(this, "You are now signed out", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Used to sign in, opening the requested screen if already connected
     */
    public void signInSilent(){
        // Re-enables the cached profile header and marks sign-in as requested, so a connection
        // failure starts the resolution flow.
        SettingsSingleton.getInstance().setDontShowMyProfile(false);
        mResolvingConnectionFailure = false;
        mSignInClicked = true;

        if (mGoogleApiClient == null) {
            // A shared client is tried first; a new one, with this activity as its callbacks, is
            // built only when the singleton has none.
            GoogleAPISingleton googleAPISingleton = GoogleAPISingleton.getInstance(mGoogleApiClient);
            mGoogleApiClient = googleAPISingleton.get_GoogleApiClient();
            if(mGoogleApiClient==null){
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                        .build();
            }
        }
        // If already connected, the pending screens open now and the header is refreshed.
        // Otherwise connect, after which onConnected does the same work.
        if(mGoogleApiClient.isConnected()){
            if(tryingToGetToAchievments){
                showAchievements();

            }if(tryingToGetToLeaderboard){
                showLeadershipBoard();
            }
            setUpProfile();
        }else{
            mGoogleApiClient.connect();
        }
        // The sign-out item is shown before the connection has completed.
        showNavItem(R.id.sign_out);
    }

    /**
     * Used to sign in with dialog
     */
    public void signIn(){

        // Unlike signInSilent, a connected client is disconnected and reconnected, so onConnected
        // runs again with its toast and profile refresh.
        mResolvingConnectionFailure = false;
        mSignInClicked = true;

        if (mGoogleApiClient == null) {
            GoogleAPISingleton googleAPISingleton = GoogleAPISingleton.getInstance(mGoogleApiClient);
            mGoogleApiClient = googleAPISingleton.get_GoogleApiClient();
            if(mGoogleApiClient==null){
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                        .build();
            }
        }
        if(mGoogleApiClient.isConnected()){mGoogleApiClient.disconnect();}
        mGoogleApiClient.connect();

        SettingsSingleton.getInstance().setDontShowMyProfile(false);
        showNavItem(R.id.sign_out);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (mResolvingConnectionFailure) {
            // already resolving: onActivityResult connects again once the resolution has ended
            return;
        }

        // if the sign-in button was clicked or if auto sign-in is enabled,
        // launch the sign-in flow
        else if (mSignInClicked || mAutoStartSignInFlow) {
            // Both flags are cleared before resolving, so a later failure starts the flow again
            // only after signIn or signInSilent sets mSignInClicked. A started resolution ends in
            // onActivityResult, which connects again.
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;

            // Attempt to resolve the connection failure using BaseGameUtils.
            // The R.string.signin_other_error value should reference a generic
            // error string in your strings.xml file, such as "There was
            // an issue with sign-in, please try again later."
            if (!BaseGameUtils.resolveConnectionFailure(this,
                    mGoogleApiClient, connectionResult,
                    RC_SIGN_IN, getString(R.string.signin_other_error))) {
                // resolveConnectionFailure returns false when it could not start a resolution, so
                // the flag is cleared to let later failures be handled.
                mResolvingConnectionFailure = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in resolution has ended: connect again once it has resolved the failure.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            // Only a successful sign-in resolution reconnects, through signIn.
            signIn();
        }
    }



    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Pending screens are opened before the player profile is read.
        if(tryingToGetToAchievments){
            showAchievements();
        }
        if(tryingToGetToLeaderboard){
            showLeadershipBoard();
        }
        // Connected to Google Play services!
        // Get the player (if signed in)
        Player player = Games.Players.getCurrentPlayer(mGoogleApiClient);
        String str;

        //Update user interface here
        Toast toast = Toast.makeText(this, "You are now signed in", Toast.LENGTH_LONG);
        toast.show();

        TextView tv=(TextView) navigationView.findViewById(R.id.tv_username);
        // Shows "???" when no player is returned. Otherwise the name and icon are cached, so
        // setUpProfile can restore them when the drawer opens.
        if(player==null){
            str = "???";
            tv.setText(str);
        }
        else{
            str=player.getDisplayName();
            tv.setText(str);
            SettingsSingleton.getInstance().setProfileName(str);
            showPlayerImage(R.id.profile_image);
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client holds this activity as its callbacks, so it is let go with the activity.
        if (mGoogleApiClient != null) {
            // The client holds this activity as its callbacks, so it is disconnected with the
            // activity.
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away; success comes back through onConnected.
        mGoogleApiClient.connect();
    }


    /**
     * Used to show the profile image
     *
     * @param imgViewId
     */
    public void showPlayerImage(final int imgViewId) {

        // In the shown code this is called only from onConnected, after the current player was
        // found non-null. ImageManager loads the image asynchronously; the listener sets it on the
        // view and caches the drawable for setUpProfile.
        final ImageView image = (ImageView) findViewById(imgViewId);
        Player me = Games.Players.getCurrentPlayer(mGoogleApiClient);
        ImageManager mgr = ImageManager.create(this);
        Uri imgUri = me.getHiResImageUri();
        mgr.loadImage(new ImageManager.OnImageLoadedListener()

        {
            @Override
            public void onImageLoaded (Uri uri, Drawable drawable,boolean isRequested){
            image.setImageDrawable(drawable);
            SettingsSingleton.getInstance().setProfileIcon(drawable);
        }
        },imgUri);
    }

    protected void setUpProfile(){
        // Skipped entirely after signOut sets the flag, until a sign-in call clears it; the
        // current icon is kept when none is cached.
        if(!SettingsSingleton.getInstance().isDontShowMyProfile()){
            TextView tv=(TextView) navigationView.findViewById(R.id.tv_username);
            tv.setText(SettingsSingleton.getInstance().getProfileName());
            CircleImageView circleImageView=(CircleImageView) navigationView.findViewById(R.id.profile_image);
            Drawable imageFromArray = SettingsSingleton.getInstance().getProfileIcon();
            if(imageFromArray!=null) {
                circleImageView.setImageDrawable(imageFromArray);
            }
        }
    }

    /*
     * RESET TO GUEST
     * */
    protected void defaultProfile(){
        // The Guest name and launcher icon are applied only while disconnected.
        if(!mGoogleApiClient.isConnected()) {
            TextView tv_username = (TextView) navigationView.findViewById(R.id.tv_username);
            tv_username.setText("Guest");

            CircleImageView profile_image = (CircleImageView) navigationView.findViewById(R.id.profile_image);
            profile_image.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
