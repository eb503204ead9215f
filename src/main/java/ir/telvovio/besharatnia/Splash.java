package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ir.lanvilix.quran.R;

/**
 * The app's first screen: its menu opens the help and the other-apps screens, and back asks
 * through DialogExit before leaving.
 */
public class Splash extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.suramenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids not handled here go to super, which returns false for items the activity does not
		// consume.
		switch (item.getItemId()) {
			case R.id.about:
				startActivity(new Intent(this, Help.class));
				return true;
			case R.id.app:
				// Despite its name, DialogExitUi is started as an activity here.
				startActivity(new Intent(this, DialogExitUi.class));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back leaves the screen only through the choice made in
		// DialogExit.
		new DialogExit(this).show();
	}
}
