/*
 * Shows an exit-confirmation dialog with no title bar over the Activity passed in, and can finish
 * that Activity when asked. onCreate inflates the layout and wires its buttons to this dialog's
 * onClick. It also loads the user's chosen font, shows a reshaped message, and queues repeated
 * wobbles of the star row through a Handler that onStop clears. Every press ends in dismiss(): yes
 * also finishes the host activity, and the rating button first tries to open the app's store page.
 */
package ir.telvovio.besharatnia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lanvilix.quran.R;

public class DialogExit extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public Button yes;
    public Button cancel;
    public Button nazar;
    public LinearLayout star;
    SharedPreferences prefs;
    Typeface typeface;
    Handler handler;

    /**
     * Keeps the host activity, because finishing it, reading its assets and launching the store
     * page all go through it rather than through the dialog.
     */
    public DialogExit(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
       yes = findViewById(R.id.yes);
        cancel = findViewById(R.id.no);
        nazar = findViewById(R.id.nazar);
        handler = new Handler();
        final LinearLayout star = findViewById(R.id.star);
	    // Queues 49 wobbles of the star row, one every 1300 ms starting at 1300 ms. Each wobble
	    // runs 800 ms, so they never overlap. onStop drops the ones still queued.
	    for (int i = 1; i < 50; i++) {
		    handler.postDelayed(new Runnable() {
			    @SuppressLint("NewApi")
			    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
			    public void run() {
				    ObjectAnimator oa = ObjectAnimator.ofFloat(star, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
				    oa.setDuration(800);
				    oa.start();
			    }
		    },i*1300);}
	    TextView text= findViewById(R.id.txt_dialoge);
        yes.setOnClickListener(this);
        cancel.setOnClickListener(this);
        nazar.setOnClickListener(this);
        // The star row has no case in onClick, so tapping it skips the switch and only dismisses
        // the dialog.
        star.setOnClickListener(this);
        // getFont must run before the typeface is applied, since typeface stays null until it
        // does.
        getFont();
        text.setText(PersianReshape.reshape("آیاقصدخروج ازبرنامه را دارید؟"));
	    text.setTypeface(typeface);

    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    private void getFont() {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The font asset path comes from the "font" preference, with the bundled path as the
        // fallback when the key is absent.
        String fontName = prefs.getString("font", "font/bhoma.TTF");
        typeface = Typeface.createFromAsset(activity.getAssets(), fontName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.yes:
                activity.finish();
                break;
            case R.id.no:
            	dismiss();
                break;
            case R.id.nazar:
            	  // A "bazaar" URI opens only if an installed app handles that scheme; otherwise
            	  // nothing opens and the dialog just closes.
            	  try {
            	  activity.startActivity(new Intent(android.content.Intent.ACTION_EDIT,
                          Uri.parse("bazaar://details?id=" + activity.getPackageName())));
            	  } catch (ActivityNotFoundException e) {
            	  }

        }
        // Reached after every case, including no and any unmatched id, so the dialog always
        // closes; after yes the host activity is finishing as well.
        dismiss();

    }
}
