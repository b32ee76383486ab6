/*
 * Changes each setting on the settings screen while a stopped main screen waits, then restarts the
 * main screen and checks that totals, words, row totals and screen-on follow the saved choices.
 */
package com.dalsario.denomination;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dalsario.denomination.MainActivityTest.prefs;
import static com.dalsario.denomination.MainActivityTest.shown;
import static com.dalsario.denomination.MainActivityTest.text;
import static com.dalsario.denomination.MainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachSettingIsSavedAndChangesTheMainScreenOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // 1500 × 2000 = 3000000; by default the total uses Indian commas and words, and the row
        // total has no commas.
        type(main.get(), R.id.et2000, "1500");
        assertEquals("Total:30,00,000", text(main.get(), R.id.total));
        assertEquals("Thirty Lakh", text(main.get(), R.id.totalWords));
        assertEquals("3000000", text(main.get(), R.id.tv2000sTotal));
        // Stopping here means the next start runs onStart, where the saved settings are applied.
        main.pause().stop();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each click flips one switch from its default and is saved at once, turning on words on
        // top, screen kept on, row commas and Million grouping.
        settings.findViewById(R.id.swShowTotalInWordsOnTop).performClick();
        settings.findViewById(R.id.swScreenOn).performClick();
        settings.findViewById(R.id.swSubTotalFormat).performClick();
        settings.findViewById(R.id.rbGTotalMillion).performClick();
        assertTrue(prefs().getBoolean("swShowTotalInWordsOnTop", false));
        // Checking Million stores false under the Indian key.
        assertFalse(prefs().getBoolean("rbGTotalIndian", true));

        MainActivity activity = main.restart().start().resume().get();
        // 3000000 now reads with international commas and as Three Million, shown in the top words
        // view only.
        assertEquals("Total:3,000,000", text(activity, R.id.total));
        assertEquals("Three Million", text(activity, R.id.totalWordsTop));
        assertEquals(View.GONE, shown(activity, R.id.totalWords));
        assertEquals("3,000,000", text(activity, R.id.tv2000sTotal));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        main.pause().stop();

        // The settings screen is still live, and turning off words and grand-total commas leaves
        // the total as plain digits with both words views hidden.
        settings.findViewById(R.id.swShowTotalInWords).performClick();
        settings.findViewById(R.id.swGTotalFormat).performClick();
        main.restart().start().resume();
        assertEquals("Total:3000000", text(activity, R.id.total));
        assertEquals(View.GONE, shown(activity, R.id.totalWordsTop));
        assertEquals(View.GONE, shown(activity, R.id.totalWords));

        settings.findViewById(R.id.btnCustomize).performClick();
        assertEquals(CustomizeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
