/*
 * Builds a non-cancellable dialog in the transparent style, with the caption "Showing Ads" above
 * an indeterminate spinner. Everything is created in code in the constructor, and show() only
 * hands off to Dialog.
 */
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

public class LoadDialogData extends Dialog {


    private final TextView caption;
    private ImageView iv;

    public LoadDialogData(Activity activity) {

        super(activity, R.style.TransparentProgressDialog);
        // getWindow() is available here because the Dialog constructor has already created the
        // window; the gravity centers it horizontally only.
        final WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(windowParams);
        setTitle(null);
        // With setCancelable(false) the back key cannot close the dialog, so the caller must
        // dismiss it.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        caption=new TextView(activity);
        caption.setText("Showing Ads");
        caption.setTextColor(Color.WHITE);
        layout.addView(caption,params);
        ProgressBar progress=new ProgressBar(activity);
        RotatingCircle rotatingCircle=new RotatingCircle();
        // The spinkit RotatingCircle drawable replaces the bar's default spinning graphic.
        progress.setIndeterminateDrawable(rotatingCircle);
        layout.addView(progress);
        addContentView(layout, params);
    }

    @Override
    public void show() {
        super.show();
    }

}
