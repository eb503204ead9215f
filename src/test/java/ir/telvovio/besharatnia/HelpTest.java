/*
 * Checks that each of Help's link buttons starts a view or edit intent carrying its own link, and
 * that close returns to Splash even after a store link fails to open.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.lanvilix.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks only the start
     * caused by this click.
     */
    private static void assertOpens(Help help, int button, String action, String uri) {
        help.findViewById(button).performClick();
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getDataString());
    }

    @Test
    public void eachButtonOpensItsLinkAndCloseReturnsToSplash() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();

        assertOpens(help, R.id.btn_video, Intent.ACTION_VIEW, "http://www.aparat.com/v/BQIne");
        assertOpens(help, R.id.btn_rotate, Intent.ACTION_EDIT, "bazaar://details?id=ir.lanvilix.quran");
        assertOpens(help, R.id.btn_line, Intent.ACTION_VIEW, "http://line.me/ti/p/%40example_contact");
        assertOpens(help, R.id.btn_telegram, Intent.ACTION_VIEW, "https://telegram.me/example_developer");

        // Unresolvable intents now fail, so the next store tap must not crash the test or leave an
        // intent queued ahead of Splash.
        shadowOf(help.getApplication()).checkActivities(true);
        help.findViewById(R.id.btn_rotate).performClick();
        help.findViewById(R.id.btn_close).performClick();
        assertEquals(Splash.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        // close both starts Splash and finishes Help.
        assertTrue(help.isFinishing());
    }
}
