/*
 * Shows, in a dialog without a title bar, one entry of the summary string array, reshaped for
 * display, at the index given to the constructor.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import ir.lanvilix.quran.R;

/**
 * Describes one promoted item: the entry of R.array.sumuary at the index it is given.
 */
public class DialogAbout extends Dialog {

    public Activity activity;
    int position;

    public DialogAbout(Activity activity, int position) {
        super(activity);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        TextView text = findViewById(R.id.txt_dia);
        String[] summaries = activity.getResources().getStringArray(R.array.sumuary);
        // position is not checked, so an index outside the array throws
        // ArrayIndexOutOfBoundsException here.
        text.setText(PersianReshape.reshape(summaries[position]));
    }
}
