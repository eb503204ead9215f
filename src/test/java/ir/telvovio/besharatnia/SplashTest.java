/*
 * Starts Splash with a launcher intent and checks that its two menu items open Help and
 * DialogExitUi, and that back shows a DialogExit instead of leaving.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;

import ir.lanvilix.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void menuOpensItsScreensAndBackAsksBeforeLeaving() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        Window window = splash.getWindow();

        // performPanelIdentifierAction hands a menu item to onOptionsItemSelected as a tap would,
        // without opening the menu on screen.
        window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0);
        assertEquals(Help.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.app, 0);
        assertEquals(DialogExitUi.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Back is sent as a down and up pair because the activity acts on back at key up, so a
        // down alone would not reach onBackPressed.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing DialogExit confirms that back went through the confirmation dialog.
        assertTrue(dialog instanceof DialogExit);
        assertTrue(dialog.isShowing());
    }
}
