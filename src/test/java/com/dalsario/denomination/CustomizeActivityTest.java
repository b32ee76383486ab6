/*
 * Checks three things: the show/hide screen reflects the saved row switches, each toggle is saved,
 * and a fresh main screen then hides or shows those rows and totals only the shown ones.
 */
package com.dalsario.denomination;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalsario.denomination.MainActivityTest.prefs;
import static com.dalsario.denomination.MainActivityTest.shown;
import static com.dalsario.denomination.MainActivityTest.text;
import static com.dalsario.denomination.MainActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    /**
     * A hidden row's label is drawn struck through, and this reads that paint flag.
     */
    static boolean struck(TextView label) {
        return (label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void switchesAreSavedShownAndHideRowsOnTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Counts are typed on a main screen first, so the later main screen can show that they
        // carried over and which rows it totals.
        type(main, R.id.et2000, "1");
        type(main, R.id.et1, "5");

        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        Switch swHide2000 = customize.findViewById(R.id.switchHide2000);
        Switch swHide1 = customize.findViewById(R.id.switchHide1);
        TextView tvCustom2000 = customize.findViewById(R.id.tvCustom2000);
        TextView tvCustom1 = customize.findViewById(R.id.tvCustom1);
        // With no saved switches, the 2000 row starts shown (its switch reads Hide and its label
        // is plain) and the 1 row starts hidden (Show, struck).
        assertEquals("Hide", swHide2000.getText().toString());
        assertFalse(struck(tvCustom2000));
        assertEquals("Show", swHide1.getText().toString());
        assertTrue(struck(tvCustom1));

        // One click flips each switch, and its text, its strike-through and its saved key all
        // change together.
        swHide2000.performClick();
        swHide1.performClick();
        assertEquals("Show", swHide2000.getText().toString());
        assertTrue(struck(tvCustom2000));
        assertFalse(prefs().getBoolean("SW_HIDE2000", true));
        assertEquals("Hide", swHide1.getText().toString());
        assertFalse(struck(tvCustom1));
        assertTrue(prefs().getBoolean("SW_HIDE1", false));
        assertEquals("Ad", ((TextView) ((ViewGroup) customize.findViewById(R.id.adView)).getChildAt(0)).getText().toString());

        // A new main screen reads the saved switches; with the 2000 row now hidden, its 2000
        // leaves the total, so the total is 1 × 5 = 5.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, shown(again, R.id.lLayout2000));
        assertEquals(View.VISIBLE, shown(again, R.id.lLayout1));
        assertEquals("Total:5", text(again, R.id.total));
    }
}
