package com.dalsario.denomination;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.RotatingCircle;

/**
 * A centered overlay with a white "Showing Ads" caption above an indeterminate spinner.
 */
public class LoadDialogData extends Dialog {


    private final TextView texr;
    private ImageView iv;

    public LoadDialogData(Activity co) {

        super(co, R.style.TransparentProgressDialog);
        final WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // The back key cannot cancel this dialog, so it stays up until code calls dismiss().
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(co);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        texr=new TextView(co);
        texr.setText("Showing Ads");
        texr.setTextColor(Color.WHITE);
        layout.addView(texr,params);
        ProgressBar progress=new ProgressBar(co);
        RotatingCircle rotatingCircle=new RotatingCircle();
        // The SpinKit RotatingCircle drawable replaces the platform's default indeterminate
        // spinner.
        progress.setIndeterminateDrawable(rotatingCircle);
        layout.addView(progress);
        addContentView(layout, params);
    }

    @Override
    public void show() {
        super.show();
    }

}
