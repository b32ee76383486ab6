/*
 * Lets the user choose, for each denomination row (2000 down to 1, plus 200 and coins), whether it
 * is shown, and stores each choice as a boolean in the private preferences file
 * "com.dalsario.denomination.Prefs". onCreate binds twelve label/switch pairs and gives each
 * switch a listener that saves the new state and restyles its row. onStart then reads the stored
 * values and pushes them into the switches and labels. A checked switch means the row is shown:
 * its label is plain and the switch reads "Hide". An unchecked switch strikes the label through
 * and reads "Show". The keys the listeners write must stay equal to the DenominationConstants keys
 * that onStart reads.
 */
package com.dalsario.denomination;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import static android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE1;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE10;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE100;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE1000;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE2;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE20;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE200;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE2000;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE5;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE50;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE500;
import static com.dalsario.denomination.DenominationConstants.SW_HIDE_COINS;

public class CustomizeActivity extends AppCompatActivity {

    /**
     * Opened once in onCreate and used by all twelve listeners and by onStart, so it must be set
     * before any switch can change state.
     */
    private SharedPreferences customizePrefs;

    /**
     * Row labels, one per denomination; a strike-through on a label marks that row as hidden.
     */
    private TextView tvCustom2000, tvCustom1000, tvCustom500, tvCustom100, tvCustom50,
            tvCustom20, tvCustom10, tvCustom5, tvCustom2, tvCustom1, tvCustom200, tvCustomCoins;

    /**
     * Toggles paired with the labels above by their shared suffix; each one's checked state is the
     * stored preference for that row.
     */
    private Switch swHide2000, swHide1000, swHide500, swHide100, swHide50,
            swHide20, swHide10, swHide5, swHide2,swHide1, swHide200, swHideCoins;
    /**
     * Container handed to the banner helper at the end of onCreate; package-private, unlike the
     * other fields.
     */
    RelativeLayout adView;

    /**
     * Order matters here: the layout must be set before any findViewById call, and customizePrefs
     * must be assigned before listeners that read it can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        adView = findViewById(R.id.adView);
        // MODE_PRIVATE limits the file to this app; any other screen must open this same file name
        // to see these flags.
        customizePrefs = this.getSharedPreferences(
                "com.dalsario.denomination.Prefs", Context.MODE_PRIVATE);

        tvCustom2000 = findViewById(R.id.tvCustom2000);
        tvCustom1000 = findViewById(R.id.tvCustom1000);
        tvCustom500 = findViewById(R.id.tvCustom500);
        tvCustom100 = findViewById(R.id.tvCustom100);
        tvCustom50 = findViewById(R.id.tvCustom50);
        tvCustom20 = findViewById(R.id.tvCustom20);
        tvCustom10 = findViewById(R.id.tvCustom10);
        tvCustom5 = findViewById(R.id.tvCustom5);
        tvCustom2 = findViewById(R.id.tvCustom2);
        tvCustom1 = findViewById(R.id.tvCustom1);
        tvCustom200 = findViewById(R.id.tvCustom200);
        tvCustomCoins = findViewById(R.id.tvCustomCoins);

        // The view ids use the "switchHide" prefix while the fields use "swHide"; the pairing with
        // the labels rests only on the shared suffix.
        swHide2000 = findViewById(R.id.switchHide2000);
        swHide1000 = findViewById(R.id.switchHide1000);
        swHide500 = findViewById(R.id.switchHide500);
        swHide100 = findViewById(R.id.switchHide100);
        swHide50 = findViewById(R.id.switchHide50);
        swHide20 = findViewById(R.id.switchHide20);
        swHide10 = findViewById(R.id.switchHide10);
        swHide5 = findViewById(R.id.switchHide5);
        swHide2 = findViewById(R.id.switchHide2);
        swHide1 = findViewById(R.id.switchHide1);
        swHide200 = findViewById(R.id.switchHide200);
        swHideCoins = findViewById(R.id.switchHideCoins);

        // Each listener below follows one pattern: it saves the new state with apply(), which
        // returns at once and writes to disk in the background, and then restyles the label and
        // switch text.
        swHide2000.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The key is a string literal equal to SW_HIDE2000; changing it here without
                // changing the constant would make onStart read a different key from the one
                // written.
                customizePrefs.edit().putBoolean("SW_HIDE2000", isChecked).apply();
                if (isChecked){
                    swHide2000.setText("Hide");
                    // Clearing only the strike-through bit leaves the other paint flags untouched;
                    // for example, flags 17 (anti-alias 1 plus strike-through 16) & ~16 gives 1.
                    tvCustom2000.setPaintFlags(tvCustom2000.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    // OR-ing sets the strike-through bit without touching the rest, so repeated
                    // calls change nothing more: 1 | 16 gives 17, and 17 | 16 is still 17.
                    tvCustom2000.setPaintFlags(tvCustom2000.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide2000.setText("Show");
                }


            }
        });

        // Same as the 2000 listener but for the 1000 row. onStart's default for this key is false,
        // so the row starts hidden until the user turns it on.
        swHide1000.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                customizePrefs.edit().putBoolean("SW_HIDE1000", isChecked).apply();
                if (isChecked){
                    swHide1000.setText("Hide");
                    tvCustom1000.setPaintFlags(tvCustom1000.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom1000.setPaintFlags(tvCustom1000.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide1000.setText("Show");
                }
            }
        });

        // The listeners for 500, 100, 50, 20, 10 and 5 differ from the 2000 one only in key and
        // views. When copying one, change the switch, the label and the key string together.
        swHide500.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE500", isChecked).apply();
                if (isChecked){
                    swHide500.setText("Hide");
                    tvCustom500.setPaintFlags(tvCustom500.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom500.setPaintFlags(tvCustom500.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide500.setText("Show");
                }

            }
        });

        swHide100.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE100", isChecked).apply();
                if (isChecked){
                    swHide100.setText("Hide");
                    tvCustom100.setPaintFlags(tvCustom100.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom100.setPaintFlags(tvCustom100.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide100.setText("Show");
                }

            }
        });

        swHide50.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE50", isChecked).apply();
                if (isChecked){
                    swHide50.setText("Hide");
                    tvCustom50.setPaintFlags(tvCustom50.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom50.setPaintFlags(tvCustom50.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide50.setText("Show");
                }

            }
        });

        swHide20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE20", isChecked).apply();
                if (isChecked){
                    swHide20.setText("Hide");
                    tvCustom20.setPaintFlags(tvCustom20.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom20.setPaintFlags(tvCustom20.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide20.setText("Show");
                }

            }
        });

        swHide10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE10", isChecked).apply();
                if (isChecked){
                    swHide10.setText("Hide");
                    tvCustom10.setPaintFlags(tvCustom10.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom10.setPaintFlags(tvCustom10.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide10.setText("Show");
                }

            }
        });

        swHide5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE5", isChecked).apply();
                if (isChecked){
                    swHide5.setText("Hide");
                    tvCustom5.setPaintFlags(tvCustom5.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom5.setPaintFlags(tvCustom5.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide5.setText("Show");
                }
            }
        });

        // Like 1000, the 2 and 1 rows default to false in onStart, so they appear struck through
        // until a value has been stored.
        swHide2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE2", isChecked).apply();
                if (isChecked){
                    swHide2.setText("Hide");
                    tvCustom2.setPaintFlags(tvCustom2.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom2.setPaintFlags(tvCustom2.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide2.setText("Show");
                }

            }
        });

        swHide1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE1", isChecked).apply();
                if (isChecked){
                    swHide1.setText("Hide");
                    tvCustom1.setPaintFlags(tvCustom1.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom1.setPaintFlags(tvCustom1.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide1.setText("Show");
                }

            }
        });

        // The 200 and coins listeners come last but otherwise match the rest; their keys are
        // SW_HIDE200 and SW_HIDE_COINS.
        swHide200.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                customizePrefs.edit().putBoolean("SW_HIDE200", isChecked).apply();
                if (isChecked){
                    swHide200.setText("Hide");
                    tvCustom200.setPaintFlags(tvCustom200.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustom200.setPaintFlags(tvCustom200.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHide200.setText("Show");
                }

            }
        });

        swHideCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // This key has an underscore before COINS, matching its constant, unlike the
                // numeric keys.
                customizePrefs.edit().putBoolean("SW_HIDE_COINS", isChecked).apply();
                if (isChecked){
                    swHideCoins.setText("Hide");
                    tvCustomCoins.setPaintFlags(tvCustomCoins.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
                }else {
                    tvCustomCoins.setPaintFlags(tvCustomCoins.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
                    swHideCoins.setText("Show");
                }

            }
        });

        // The banner call is wrapped so that an exception from the ad helper is logged and does
        // not end onCreate; every row is already wired by this point.
        try {
            DesingAdmobTemplte.creteadadaptiveBanner(this, adView, MyApp.banner_id);
        } catch (Exception e) {
            Log.e("Sss", e.getMessage());
        }

    }

    /**
     * Re-applies the stored values each time the screen starts, not only after onCreate, so
     * switches and labels always reflect the preferences file.
     */
    @Override
    public void onStart() {

        super.onStart();

        // Defaults apply only when a key has never been written: most rows default to shown
        // (true), while 1000, 2 and 1 default to hidden (false). Each getBoolean result is boxed
        // into a Boolean and unboxed again in the ifs below, and it is never null.
        Boolean checked2000 = customizePrefs.getBoolean(SW_HIDE2000, true);
        Boolean checked1000 = customizePrefs.getBoolean(SW_HIDE1000, false);
        Boolean checked500 = customizePrefs.getBoolean(SW_HIDE500, true);
        Boolean checked100 = customizePrefs.getBoolean(SW_HIDE100, true);
        Boolean checked50 = customizePrefs.getBoolean(SW_HIDE50, true);
        Boolean checked20 = customizePrefs.getBoolean(SW_HIDE20, true);
        Boolean checked10 = customizePrefs.getBoolean(SW_HIDE10, true);
        Boolean checked5 = customizePrefs.getBoolean(SW_HIDE5, true);
        Boolean checked2 = customizePrefs.getBoolean(SW_HIDE2, false);
        Boolean checked1 = customizePrefs.getBoolean(SW_HIDE1, false);
        Boolean checked200 = customizePrefs.getBoolean(SW_HIDE200, true);
        Boolean checkedCoins = customizePrefs.getBoolean(SW_HIDE_COINS, true);


        // setChecked notifies the listener only when the state actually changes. In that case the
        // listener writes the same value back and restyles the row. For example, if a switch
        // starts unchecked and its default is true, the listener stores true, which makes the
        // default permanent.
        swHide2000.setChecked(checked2000);
        swHide1000.setChecked(checked1000);
        swHide500.setChecked(checked500);
        swHide100.setChecked(checked100);
        swHide50.setChecked(checked50);
        swHide20.setChecked(checked20);
        swHide10.setChecked(checked10);
        swHide5.setChecked(checked5);
        swHide2.setChecked(checked2);
        swHide1.setChecked(checked1);
        swHide200.setChecked(checked200);
        swHideCoins.setChecked(checkedCoins);

        // The styling is repeated here because setChecked fires no callback when the state is
        // unchanged. Without these blocks, a row whose switch already had the right state would
        // keep whatever label and strike-through the layout gave it.
        if(checked2000) {
            swHide2000.setText("Hide");
            tvCustom2000.setPaintFlags(tvCustom2000.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom2000.setPaintFlags(tvCustom2000.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide2000.setText("Show");
        }
        if(checked1000) {
            swHide1000.setText("Hide");
            tvCustom1000.setPaintFlags(tvCustom1000.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom1000.setPaintFlags(tvCustom1000.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide1000.setText("Show");
        }
        if(checked500) {
            swHide500.setText("Hide");
            tvCustom500.setPaintFlags(tvCustom500.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom500.setPaintFlags(tvCustom500.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide500.setText("Show");
        }
        if(checked100) {
            swHide100.setText("Hide");
            tvCustom100.setPaintFlags(tvCustom100.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom100.setPaintFlags(tvCustom100.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide100.setText("Show");
        }
        if(checked50) {
            swHide50.setText("Hide");
            tvCustom50.setPaintFlags(tvCustom50.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom50.setPaintFlags(tvCustom50.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide50.setText("Show");
        }
        if(checked20) {
            swHide20.setText("Hide");
            tvCustom20.setPaintFlags(tvCustom20.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom20.setPaintFlags(tvCustom20.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide20.setText("Show");
        }
        if(checked10) {
            swHide10.setText("Hide");
            tvCustom10.setPaintFlags(tvCustom10.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom10.setPaintFlags(tvCustom10.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide10.setText("Show");
        }
        if(checked5) {
            swHide5.setText("Hide");
            tvCustom5.setPaintFlags(tvCustom5.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom5.setPaintFlags(tvCustom5.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide5.setText("Show");
        }
        if(checked2) {
            swHide2.setText("Hide");
            tvCustom2.setPaintFlags(tvCustom2.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom2.setPaintFlags(tvCustom2.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide2.setText("Show");
        }
        if(checked1) {
            swHide1.setText("Hide");
            tvCustom1.setPaintFlags(tvCustom1.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom1.setPaintFlags(tvCustom1.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide1.setText("Show");
        }
        if(checked200) {
            swHide200.setText("Hide");
            tvCustom200.setPaintFlags(tvCustom200.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustom200.setPaintFlags(tvCustom200.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHide200.setText("Show");
        }
        // Last row, coins, follows the same rule: true gives "Hide" with plain text, and false
        // gives "Show" with a strike-through.
        if(checkedCoins) {
            swHideCoins.setText("Hide");
            tvCustomCoins.setPaintFlags(tvCustomCoins.getPaintFlags() & (~ STRIKE_THRU_TEXT_FLAG));
        }else {
            tvCustomCoins.setPaintFlags(tvCustomCoins.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
            swHideCoins.setText("Show");
        }
    }
}
