/*
 * Shows the loading dialog over a main screen and checks its caption and its spinner, and that
 * back does not close it.
 */
package com.dalsario.denomination;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.RotatingCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadDialogDataTest {

    @Test
    public void showsTheCaptionOverTheSpinnerAndIgnoresBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoadDialogData dialog = new LoadDialogData(activity);
        dialog.show();

        // The dialog's content root is a LinearLayout with the caption first and the progress bar
        // second.
        LinearLayout layout = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Showing Ads", ((TextView) layout.getChildAt(0)).getText().toString());
        assertTrue(((ProgressBar) layout.getChildAt(1)).getIndeterminateDrawable() instanceof RotatingCircle);
        // After a back press the dialog must still be showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
