/*
 * Drives the main counting screen under Robolectric and covers restoring saved counts, hidden rows
 * and screen-on from preferences at start; live row and grand totals as counts are typed; clearing
 * by button and by menu; the screenshot file; and the menu's links. The static helpers read the
 * shared preference file and the screen's views by id, and the customize and settings tests use
 * them too.
 */
package com.dalsario.denomination;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the preference file under the same name the activities use, so tests can seed values
     * before a screen starts and read what it saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.dalsario.denomination.Prefs", Context.MODE_PRIVATE);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets a count field's text, and the assertions after each call show the totals already
     * updated.
     */
    static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id.
     */
    static int shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startRestoresTheSavedScreen() {
        // Seeds the file before start with the 2000 switch saved off, the 2 switch on, four 500
        // notes and screen-on set.
        prefs().edit().putBoolean("SW_HIDE2000", false).putBoolean("SW_HIDE2", true)
                .putString("data_500", "4").putBoolean("isScreenOn", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The date line is today's date as dd-MM-yyyy followed by " , ".
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + " , ", text(activity, R.id.todate));
        assertEquals(View.GONE, shown(activity, R.id.lLayout2000));
        // Rows with no saved switch fall back to their defaults, so 1000 and 1 are hidden and 500
        // is shown.
        assertEquals(View.GONE, shown(activity, R.id.lLayout1000));
        assertEquals(View.VISIBLE, shown(activity, R.id.lLayout500));
        assertEquals(View.VISIBLE, shown(activity, R.id.lLayout2));
        assertEquals(View.GONE, shown(activity, R.id.lLayout1));
        assertEquals("4", text(activity, R.id.et500));
        // Only the restored 500 row counts, so the total is 4 × 500 = 2000, shown with a comma.
        assertEquals("Total:2,000", text(activity, R.id.total));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Starting the screen asks for the storage write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        RelativeLayout adView = activity.findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void countingTotalsTheShownRowsAndIsSaved() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        type(activity, R.id.et2000, "3");
        type(activity, R.id.et500, "41");
        type(activity, R.id.et1, "5");
        type(activity, R.id.et1000, "2");
        type(activity, R.id.etCoins, "7");
        // A non-numeric count gives a row total of 0 rather than an error.
        type(activity, R.id.et100, "x1");

        assertEquals("6000", text(activity, R.id.tv2000sTotal));
        assertEquals("20500", text(activity, R.id.tv500sTotal));
        assertEquals("5", text(activity, R.id.tv1sTotal));
        assertEquals("0", text(activity, R.id.tv100sTotal));
        // the 1 and 1000 rows are hidden by default: they stay out of the grand total, not the notes
        assertEquals("Total:26,507", text(activity, R.id.total));
        // The words line spells the same total, and the top words view stays hidden by default.
        assertEquals("Twenty Six Thousand Five Hundred Seven", text(activity, R.id.totalWords));
        assertEquals(View.GONE, shown(activity, R.id.totalWordsTop));
        // The note count does include the hidden rows but not coins: 3 + 41 + 5 + 2 = 51.
        assertEquals("Total Notes : 51", text(activity, R.id.total_notes));

        // An emptied field counts as zero, so the total drops to 6000 + 7 = 6007.
        type(activity, R.id.et500, "");
        assertEquals("Total:6,007", text(activity, R.id.total));
        // The screen is torn down fully, so the next one can only get its counts from saved data.
        controller.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3", text(again, R.id.et2000));
        assertEquals("", text(again, R.id.et500));
        assertEquals("Total:6,007", text(again, R.id.total));
    }

    @Test
    public void clearEmptiesFieldsSavedCountsAndTotals() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(activity, R.id.et2000, "3");
        // The floating button clears the field and stores an empty string for its key rather than
        // removing it, and the total label then reads Grand Total.
        activity.findViewById(R.id.fabFoo).performClick();
        assertEquals("", text(activity, R.id.et2000));
        assertEquals("", prefs().getString("data_2000", null));
        assertEquals("Grand Total:0", text(activity, R.id.total));
        assertEquals("Zero", text(activity, R.id.totalWords));
        assertEquals("Total Notes : 0", text(activity, R.id.total_notes));

        type(activity, R.id.et50, "2");
        // Clears again through the Clear menu item, here on a menu the activity fills itself.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.action_clear)).click();
        assertEquals("", text(activity, R.id.et50));
        assertEquals("Grand Total:0", text(activity, R.id.total));
    }

    @Test
    public void screenshotIsSavedUnderDownloads() {
        // visible() shows the window before the capture, and exactly one image file must then
        // exist in Downloads/CashCal.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CashCal");
        activity.findViewById(R.id.screen_shot).performClick();
        assertEquals(1, folder.listFiles().length);
        assertEquals("Screen Shot Done Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensSettingsAboutAndTheStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Drops intents queued during setup, so each next started activity is the one the click
        // just made.
        shadow.clearNextStartedActivities();
        shadow.clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        RoboMenuItem rate = (RoboMenuItem) menu.findItem(R.id.action_rate);
        rate.click();
        // With nothing able to open the store link, the click starts no activity.
        assertNull(shadow.getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.dalsario.denomination"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "store";
        handler.activityInfo.name = "Store";
        // Registers a handler for the store URI, and the same click then starts an activity
        // carrying that URI.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(store, handler);
        rate.click();
        assertEquals(store.getData(), shadow.getNextStartedActivity().getData());
    }
}
