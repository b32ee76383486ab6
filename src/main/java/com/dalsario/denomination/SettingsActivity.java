package com.dalsario.denomination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import static com.dalsario.denomination.DenominationConstants.IS_SCREEN_ON;
import static com.dalsario.denomination.DenominationConstants.RB_GTOTAL_INDIAN;
import static com.dalsario.denomination.DenominationConstants.SW_GTOTAL_FORMAT;
import static com.dalsario.denomination.DenominationConstants.SW_SHOW_TOTAL_IN_WORDS;
import static com.dalsario.denomination.DenominationConstants.SW_SHOW_TOTAL_IN_WORDS_TOP;
import static com.dalsario.denomination.DenominationConstants.SW_SUB_TOTAL_FORMAT;

/**
 * One switch per display preference that MainActivity reads, with the same defaults, and the
 * choice of Indian or Million grouping. Each change is saved at once; MainActivity applies it in
 * onStart when it comes back. The Customize button opens the show/hide screen.
 */
public class SettingsActivity extends AppCompatActivity {

    private SharedPreferences settingsPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The same file that MainActivity and CustomizeActivity open.
        settingsPrefs = this.getSharedPreferences(
                "com.dalsario.denomination.Prefs", Context.MODE_PRIVATE);

        bind(findViewById(R.id.swShowTotalInWords), SW_SHOW_TOTAL_IN_WORDS, true);
        bind(findViewById(R.id.swShowTotalInWordsOnTop), SW_SHOW_TOTAL_IN_WORDS_TOP, false);
        bind(findViewById(R.id.swScreenOn), IS_SCREEN_ON, false);
        bind(findViewById(R.id.swSubTotalFormat), SW_SUB_TOTAL_FORMAT, false);
        bind(findViewById(R.id.swGTotalFormat), SW_GTOTAL_FORMAT, true);
        // In the radio group, checking Million unchecks Indian, whose listener then saves false.
        RadioButton rbGTotalMillion = findViewById(R.id.rbGTotalMillion);
        rbGTotalMillion.setChecked(!settingsPrefs.getBoolean(RB_GTOTAL_INDIAN, true));
        bind(findViewById(R.id.rbGTotalIndian), RB_GTOTAL_INDIAN, true);

        findViewById(R.id.btnCustomize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, CustomizeActivity.class));
            }
        });
    }

    /**
     * Shows the stored value of key, or defValue when none is stored, and saves every change.
     */
    private void bind(CompoundButton button, final String key, boolean defValue) {
        button.setChecked(settingsPrefs.getBoolean(key, defValue));
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingsPrefs.edit().putBoolean(key, isChecked).apply();
            }
        });
    }
}
