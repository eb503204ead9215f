/*
 * Shows DialogExit over a set-up Splash under Robolectric and checks the dialog's question text
 * and font, then what each of its three buttons does to the dialog and to the host activity.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import ir.lanvilix.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogExitTest {

    /**
     * A new dialog is shown for each step so that every tap acts on an open one.
     */
    private static DialogExit showOver(Splash splash) {
        DialogExit dialog = new DialogExit(splash);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsTheReshapedQuestionInTheBundledFont() {
        DialogExit dialog = showOver(Robolectric.buildActivity(Splash.class).setup().get());
        TextView question = dialog.findViewById(R.id.txt_dialoge);
        // The expected text goes through the same reshape call, so this checks that the dialog
        // shapes its text, not which exact characters it holds.
        assertEquals(PersianReshape.reshape("آیاقصدخروج ازبرنامه را دارید؟"), question.getText().toString());
        assertNotNull(question.getTypeface());
    }

    @Test
    public void noOnlyClosesYesFinishesAndNazarOpensTheStore() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        DialogExit dialog = showOver(splash);
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        dialog = showOver(splash);
        dialog.findViewById(R.id.nazar).performClick();
        // getNextStartedActivity pops the intent this tap recorded: nazar opens the store details
        // page with ACTION_EDIT while the host stays alive.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, store.getAction());
        assertEquals("bazaar://details?id=ir.lanvilix.quran", store.getDataString());
        assertFalse(splash.isFinishing());

        // From here on, startActivity fails for intents that no registered activity resolves, so
        // this nazar tap models a device without the store app, and the dialog must still close.
        shadowOf(splash.getApplication()).checkActivities(true);
        dialog = showOver(splash);
        dialog.findViewById(R.id.nazar).performClick();
        assertFalse(dialog.isShowing());

        dialog = showOver(splash);
        // Of the three buttons, only yes is expected to finish the host.
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());
    }
}
