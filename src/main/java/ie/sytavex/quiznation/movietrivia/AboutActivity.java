package ie.sytavex.quiznation.movietrivia;

import android.os.Bundle;

/**
 * About screen, opened from the navigation drawer.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
