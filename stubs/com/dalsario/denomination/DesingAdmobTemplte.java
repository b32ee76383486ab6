package com.dalsario.denomination;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad banner helper: the ads SDK is not served here and ad services are not
 * rebuilt. It puts a plain placeholder banner reading "Ad" into the given container.
 */
public class DesingAdmobTemplte {

    public static void creteadadaptiveBanner(Activity activity, RelativeLayout container, String bannerId) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        container.removeAllViews();
        container.addView(banner, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
    }
}
