/*
 * Runs a full exit screen as its own Activity with no title bar, reusing the exit dialog's layout.
 * On first launch, as judged by the boolean preference "one2", it also shows a rating prompt that
 * can't be cancelled, then stores false so the prompt is not shown again. onCreate then wobbles
 * the star row once and shows a reshaped invitation in the user's font. It wires yes to finish
 * this and the activities beneath it with the same affinity, no and Back to close only this
 * screen, and the text and rating button to the store page. One random index picks both a promoted
 * title and its icon; both are animated, and tapping the title opens DialogAbout with that index.
 */
package ir.telvovio.besharatnia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lanvilix.quran.R;

import java.util.Random;

public class DialogExitUi extends Activity implements AnimationListener {
    SharedPreferences prefs;
    Typeface typeface;
    Animation animBounce;
    Animation performAnimation, performAnimation2;
    ImageView androidImageView;
    TextView promotedTitle;
    View ic;
    public LinearLayout llaa;
    TextView tt,tv;
    int D = 0;
    /**
     * Random index shared by the title, the icon and the DialogAbout opened on tap; it stays 0 if
     * reading the titles throws before it is assigned.
     */
    int newrnd = 0;
    /**
     * Created in onCreate and cleared in onDestroy, so a star wobble still queued is dropped when
     * the screen goes away.
     */
    Handler handler;

    @SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_exit);
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to true, so the prompt shows on the first launch, when the key has never been
        // written.
        Boolean showRatePrompt = settings
                .getBoolean("one2", true);
		if (showRatePrompt) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					DialogExitUi.this);
			// Not cancelable, so Back or an outside tap won't close it; only its two buttons do,
			// and AlertDialog dismisses it after their handlers run.
			alertDialog.setCancelable(false);
			alertDialog.setTitle("ارسال نظر");
			alertDialog.setMessage("این رامیدانیم که هیچ چیزساده بدست نمی آید، واین را هم میدانیم که چیزساخته شده توسط بشربی نقص نیست وعملکرداین برنامه هم از این قائده مثتسنا نیست، \nمازحمت کشیده ایم، کم یا زیاد، اگر دوست دارید درجهت پیشرفت این برنامه انشاالله در نسخه های جدیدتر برنامه کامل تر بشه وبا امکانات بیشتر به این برنامه فقط چندثانیه نظرات خوبتان بهمراه ستاره های پربارتان رابرایمان ارسال فرمایید، ماچندماه زحمت کشیده ایم شما فقط چندثانیه نظربدید(درضمن ترجمه فارسی درحال کامل شدن میباشد)\n"+
"راستی مارا از دعای خیرتان محروم نکنید.");
			alertDialog.setIcon(R.drawable.rate_star_big_on);
			alertDialog.setNegativeButton("ارسال نظر",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Opens this app's own store page, keyed by the running package name,
							// when a store app handles the "bazaar" scheme.
							try {
							startActivity(new Intent(Intent.ACTION_EDIT, Uri
									.parse("bazaar://details?id="
											+ getPackageName())));
							} catch (ActivityNotFoundException e) {
							}
						}
					});
			// Declining only cancels the prompt; the flag is already false by then, so the prompt
			// is not offered again.
			alertDialog.setPositiveButton("بیخیال",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
						}
					});
			alertDialog.show();
			// show() returns at once, so the flag is written while the prompt is still open,
			// whichever button is pressed later; commit writes synchronously, so the prompt stays
			// off even if the app is killed right after.
			Editor editor = settings.edit();
			editor.putBoolean("one2", false);
			editor.commit();
		}
		Button yes = findViewById(R.id.yes);
		Button cancel = findViewById(R.id.no);
		Button nazar = findViewById(R.id.nazar);
		handler = new Handler();
		final LinearLayout star = findViewById(R.id.star);
		// The loop runs once (i = 1 only), so there is a single wobble that starts 1300 ms after
		// onCreate and lasts 1200 ms.
		for (int i = 1; i < 2; i++) {
			handler.postDelayed(new Runnable() {
				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				public void run() {
					// Rotation swings through ±10, ±6 and ±3 degrees and settles at 0, so the row
					// ends unrotated.
					ObjectAnimator oa = ObjectAnimator.ofFloat(star, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
					oa.setDuration(1200);
					oa.start();
				}
			}, i * 1300);
		}
		TextView text = findViewById(R.id.txt_dialoge);
		text.setText(PersianReshape.reshape("نظربه برنامه فراموش نشه(اینجا)"));
		// Reads the same "font" preference as the exit dialog, falling back to the bundled asset
		// path.
		typeface = Typeface.createFromAsset(getAssets(), settings.getString("font", "font/bhoma.TTF"));
		text.setTypeface(typeface);
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// finishAffinity finishes this activity and those below it in the task that share
				// its affinity; the transition then applies to that exit.
				finishAffinity();
				overridePendingTransition(R.anim.enter_to_down, R.anim.enter_to_down);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.enter_dropin, R.anim.exit_dropout);

			}
		});
		// One listener is shared by the message text and the rating button, so both open the store
		// page; a missing handler for the scheme is caught and ignored.
		View.OnClickListener rate = new View.OnClickListener() {
			public void onClick(View arg0) {
				try {
				startActivity(new Intent(Intent.ACTION_EDIT, Uri
						.parse("bazaar://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException e) {
				}

			}
		};
		text.setOnClickListener(rate);
		nazar.setOnClickListener(rate);
        performAnimation = AnimationUtils.loadAnimation(DialogExitUi.this,
                R.anim.animnotifi);
        // A repeat count of 6 means 7 plays in all, the first plus 6 repeats; by the same rule the
        // title's count of 100 gives 101 plays.
        performAnimation.setRepeatCount(6);
        performAnimation2 = AnimationUtils.loadAnimation(DialogExitUi.this,
                R.anim.animnotifii);
        performAnimation2.setRepeatCount(100);
        animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        // This activity is the listener, but all three of its callbacks are empty, so the bounce
        // triggers nothing.
        animBounce.setAnimationListener(this);
        promotedTitle = findViewById(R.id.animm);
        try {
            Random random = new Random();
            String[] titles = getResources().getStringArray(R.array.titles);
            // The bounds are inclusive, so newrnd is in 0..147 (148 values); e.g. nextInt(148)
            // returning 147 gives newrnd 147.
            int n = 0, m = 147;
            newrnd = n + random.nextInt(m - n + 1);
            System.out.println("sss" + newrnd);
            // If titles has no entry at newrnd, the lookup throws and the exception is swallowed;
            // the title keeps its layout text while newrnd keeps the value drawn.
            promotedTitle.setText(titles[newrnd]);
        } catch (Exception e) {

        }
        // Icons must be kept in the same order as the titles array for pics[newrnd] to match
        // titles[newrnd], and there must be an entry at every index newrnd can take (0 to 147),
        // because the lookup below is outside the try.
        int[] pics = {R.drawable.dicfa2enn, R.drawable.arameshsabzz, R.drawable.flaplock, R.drawable.qurankarimm,
                R.drawable.zarbolmasalhayequranii, R.drawable.mafatihh, R.drawable.filterscreenn, R.drawable.payamakquranii,
                R.drawable.plucklock, R.drawable.taghvimm, R.drawable.sokhananbozorgann, R.drawable.keykshirinii,
                R.drawable.kamikhandee, R.drawable.apkmanagerr, R.drawable.ghazaheye_daryaeii, R.drawable.gosh_halgh_binii,
                R.drawable.ghazaheyeforiee, R.drawable.qurann, R.drawable.dastyar_nett, R.drawable.old_phone_dialerr,
                R.drawable.oldphone_screenlockk, R.drawable.noor_browserr, R.drawable.wallpaperr, R.drawable.gallery_app_lockk,
                R.drawable.rsss, R.drawable.hamrahe_mann, R.drawable.torchh, R.drawable.widgetclockk, R.drawable.apphistoree,
                R.drawable.filemanagerr, R.drawable.elanlockk, R.drawable.battery, R.drawable.dastyarcopy,
                R.drawable.widgetlockk, R.drawable.ramboosterr, R.drawable.ugaa, R.drawable.gameahkamm, R.drawable.ezterabb,
                R.drawable.filmm, R.drawable.bazigarzann, R.drawable.bazigarmardd, R.drawable.mohitzendegimann,
                R.drawable.ravanshenasikodakann, R.drawable.moudshenasii,R.drawable.saladtorshisoss,R.drawable.hesadatt,R.drawable.dezamann,
                R.drawable.smsmahdavii,R.drawable.ravabet_fardii,R.drawable.dtalerzhii,R.drawable.dulabii,R.drawable.bimarihayeghodadii,
                R.drawable.giyahan_darooeii,R.drawable.bofuni,R.drawable.mavadmoghazii,R.drawable.anatomii,R.drawable.quransezabanee,
                R.drawable.bimarihayeghodadii,R.drawable.charbihaa,R.drawable.chashmm,R.drawable.maherajabb,R.drawable.shabarezoohaa,
                R.drawable.dastgahgovareshh,R.drawable.etemadbenafss,R.drawable.diabett,R.drawable.kasbokarr,R.drawable.adatharaftarhaa,
                R.drawable.modarastegii,R.drawable.taabirkhaabb,R.drawable.bardarii,R.drawable.shakhsiatt,R.drawable.ghessehaa,
                R.drawable.safarr,R.drawable.quranayebeayee,R.drawable.zekrshomarr,R.drawable.maghzasabb,R.drawable.darshayekotahh,
                R.drawable.smsnourozz,R.drawable.alakii,R.drawable.vitaminhaa,R.drawable.ayatalkorsii,R.drawable.totiyayedidegann,
                R.drawable.khorakihaa,R.drawable.saratann,R.drawable.masrafdaroo,R.drawable.afsordegii,R.drawable.zangpishh,
                R.drawable.zangkhorr,R.drawable.dahandandann,R.drawable.toheedmafzal,R.drawable.majmaalbayann,R.drawable.metafizikmediteyshenn,
                R.drawable.razhayejavanii,R.drawable.khabb,R.drawable.hamechizghalbb,R.drawable.afzayeshghadd,R.drawable.almizann,
                R.drawable.dpezeshkii,R.drawable.feyzalalamm,R.drawable.sabkzendegii,R.drawable.mafahimquranii,R.drawable.sargarmi,
                R.drawable.maharathaye_zendegi,R.drawable.soalattafsirr,R.drawable.khasaess,R.drawable.aeinhamsardarii,R.drawable.rszz,
                R.drawable.moshaverekhh,R.drawable.moharamm,R.drawable.ravanshenasizz,R.drawable.hekayatt,R.drawable.savabb,
                R.drawable.bimarihaa,R.drawable.haghalyaghinn,R.drawable.azelmbedanimm,R.drawable.daroapp,R.drawable.tarikhislamm,
                R.drawable.merajalsaadee,R.drawable.rezhimvataghziee,R.drawable.elmii,R.drawable.erfann,R.drawable.olumquranii,
                R.drawable.khanedarii,R.drawable.moopostt,R.drawable.gomomii,R.drawable.mshoghli,R.drawable.ahkam,R.drawable.gqurani,
                R.drawable.maharathaye_zendegi,R.drawable.ezdevajvakhanevade,R.drawable.gmazhabi,R.drawable.bekhanid_bedanid,R.drawable.metafizik,
                R.drawable.mahdaviat,R.drawable.eynalhayat,R.drawable.montahiolamal,R.drawable.hayatolqolub,R.drawable.tanasobandam,R.drawable.ezdevaj,
                R.drawable.heliyatolmotaghin,R.drawable.moad,R.drawable.drhamrah,R.drawable.forough,R.drawable.manav,R.drawable.olama,R.drawable.tafsir,
                R.drawable.adiyeezkarr, R.drawable.akarbordii};
        ImageView ivico = findViewById(R.id.icocc);
        ivico.setImageResource(pics[newrnd]);
        // Container for the promoted icon and title; it is made visible just before its bounce
        // starts.
        View ic = findViewById(R.id.llaa);
        ivico.startAnimation(performAnimation);
        promotedTitle.startAnimation(performAnimation2);
        ic.setVisibility(View.VISIBLE);
        ic.startAnimation(animBounce);
        promotedTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Passes newrnd, the same index that chose the title and icon.
                DialogAbout da = new DialogAbout(DialogExitUi.this,newrnd);
                da.show();
            }
        });
	}

	/**
	 * Sends the user to the home screen with a HOME intent in a new task, then finishes only this
	 * activity.
	 */
	public void quit() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);
		finish();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the star wobble if the screen closes within 1300 ms of creation.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Same exit and transition as the no button.
        finish();
        overridePendingTransition(R.anim.enter_dropin, R.anim.exit_dropout);
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
    }
    public void onAnimationRepeat(Animation arg0) {
    }
    public void onAnimationStart(Animation arg0) {
    }
}
