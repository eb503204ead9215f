/*
 * Shows a help screen with no title bar and five buttons: a tutorial video link, the app's store
 * page for rating, two contact links, and a close button that goes back to Splash. Each listener
 * starts one Intent, and only the store button guards against a missing handler.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.lanvilix.quran.R;

public class Help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		// Each id must exist in the about layout, or findViewById returns null and setting its
		// listener throws.
		Button btn_video = findViewById(R.id.btn_video);
		Button btn_rotate = findViewById(R.id.btn_rotate);
		Button btn_line = findViewById(R.id.btn_line);
		Button btn_telegram = findViewById(R.id.btn_telegram);
		Button btn_close = findViewById(R.id.btn_close);
		btn_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	// An ACTION_VIEW intent on an http(s) URI is normally handled by a browser or a
            	// matching app; no exception is caught here.
            	startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.aparat.com/v/BQIne")));
               }
        });
		btn_rotate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	   // ACTION_EDIT on a "bazaar" URI needs an installed handler for that scheme, or
            	   // nothing opens.
            	   try {
            	   startActivity(new Intent(android.content.Intent.ACTION_EDIT,Uri.parse("bazaar://details?id=" + getPackageName())));
            	   } catch (ActivityNotFoundException e) {
            	   }
                }
        });	
		btn_line.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	startActivity(new Intent(Intent.ACTION_VIEW,
    					Uri.parse("http://line.me/ti/p/%40example_contact")));
               }
        });
		btn_telegram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	 startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://telegram.me/example_developer")));
              
               }
        });
		btn_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	    // Starts Splash and then finishes, so Splash replaces Help instead of sitting
            	    // above it on the back stack.
            	    startActivity(new Intent(getApplicationContext(),
            				Splash.class));
                    finish();
               }
        });
}
}
