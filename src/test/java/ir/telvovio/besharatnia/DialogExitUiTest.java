/*
 * Runs DialogExitUi under Robolectric and checks four things: a rating prompt kept to one showing
 * by a default shared preference, one drawn item whose index the activity keeps in newrnd, the
 * DialogAbout that item opens, and the rate and exit taps.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lanvilix.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogExitUiTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and any
     * dialog shown at start exist when it returns.
     */
    private static DialogExitUi start() {
        return Robolectric.buildActivity(DialogExitUi.class).setup().get();
    }

    @Test
    public void ratingPromptShowsOnTheFirstStartOnly() {
        DialogExitUi first = start();
        // Exactly one dialog, the rating prompt, is shown, and the flag stored under one2 turns
        // false once it has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("one2", true));

        // The preference written by the first start persists within this test, so the second start
        // shows no further dialog and the count stays at one.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void promotesOneDrawnItemAndDescribesItOnTap() {
        DialogExitUi ui = start();
        // The drawn index is read straight from the activity so the title, and later the summary,
        // can be checked at the same position.
        int drawn = ui.newrnd;
        assertEquals(View.VISIBLE, ui.findViewById(R.id.llaa).getVisibility());
        TextView title = ui.findViewById(R.id.animm);
        assertEquals(ui.getResources().getStringArray(R.array.titles)[drawn], title.getText().toString());
        ImageView icon = ui.findViewById(R.id.icocc);
        // A non-zero resource id shows the icon was set from a drawable resource.
        assertNotEquals(0, shadowOf(icon.getDrawable()).getCreatedFromResId());

        title.performClick();
        // Tapping the title shows DialogAbout, which becomes the latest dialog.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof DialogAbout);
        TextView text = about.findViewById(R.id.txt_dia);
        assertEquals(PersianReshape.reshape(ui.getResources().getStringArray(R.array.sumuary)[drawn]),
                text.getText().toString());
    }

    @Test
    public void rateTapsWithoutAStoreAppKeepTheScreen() {
        DialogExitUi ui = start();
        // With unresolvable intents now failing, the two rate taps model a device without the
        // store app and must leave the activity running.
        shadowOf(ui.getApplication()).checkActivities(true);
        ui.findViewById(R.id.txt_dialoge).performClick();
        ui.findViewById(R.id.nazar).performClick();
        assertFalse(ui.isFinishing());
    }

    @Test
    public void questionRatesTheAppAndEachWayOutFinishes() {
        DialogExitUi ui = start();
        // The question text itself acts as a rate button and starts the same store intent that
        // nazar starts.
        ui.findViewById(R.id.txt_dialoge).performClick();
        Intent store = shadowOf(ui).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        assertEquals("bazaar://details?id=ir.lanvilix.quran", store.getDataString());

        ui.findViewById(R.id.yes).performClick();
        assertTrue(ui.isFinishing());

        // Each way out gets a fresh activity, since the one before is already finishing.
        ui = start();
        ui.findViewById(R.id.no).performClick();
        assertTrue(ui.isFinishing());

        ui = start();
        ui.onBackPressed();
        assertTrue(ui.isFinishing());

        ui = start();
        // quit sends the user to the home screen with a new-task intent and also finishes the
        // activity.
        ui.quit();
        Intent home = shadowOf(ui).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ui.isFinishing());
    }
}
