/*
 * Checks the main menu right after launch: the title fonts, the labels of the two mode buttons, a
 * backdrop image that arrives later, and a drawer set up for a guest. fontOf is also used by the
 * round-list tests.
 */
package ie.sytavex.quiznation.movietrivia;

import static ie.sytavex.quiznation.movietrivia.Screens.menu;
import static ie.sytavex.quiznation.movietrivia.Screens.text;
import static ie.sytavex.quiznation.movietrivia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Depends on Robolectric's legacy typeface shadow, which records the asset path a typeface was
     * loaded from. That path is the value being compared.
     */
    static String fontOf(TextView view) {
        ShadowLegacyTypeface typeface = Shadow.extract(view.getTypeface());
        return typeface.getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsMenuTitlesBackdropAndGuestDrawer() {
        MenuActivity menu = menu();

        assertEquals("fonts/architex.ttf", fontOf(menu.findViewById(R.id.tv_app_title)));
        assertEquals("fonts/architex.ttf", fontOf(menu.findViewById(R.id.tv_game_title)));
        assertEquals("Single Player", text(menu, R.id.btn_singlePlay));
        assertEquals("Learning Mode", text(menu, R.id.btn_learningMode));
        ImageView backdrop = menu.findViewById(R.id.backdrop);
        // The backdrop is filled in after start, so the test polls for it instead of asserting at
        // once.
        waitUntil(() -> backdrop.getDrawable() != null);

        NavigationView nav = menu.findViewById(R.id.nav_view);
        assertTrue(nav.getParent() instanceof DrawerLayout);
        assertEquals("Guest", ((TextView) nav.findViewById(R.id.tv_username)).getText().toString());
        // Guest state: sign-in is shown, sign-out is hidden, and achievements is still listed.
        assertTrue(nav.getMenu().findItem(R.id.sign_in).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.sign_out).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.achievements).isVisible());
    }
}
