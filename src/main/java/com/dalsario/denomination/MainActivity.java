/*
 * Keeps a running cash tally: the user types a count for each denomination row, and the screen
 * shows each row's value, the grand total of the rows currently shown, a note count and the total
 * in words. onCreate finds the views and attaches a watcher to each count box. Every edit
 * recomputes all figures through changeTotal and saves the raw text under a data_ key in one
 * preferences file. onStart restores those texts and reapplies the row visibility, screen-on and
 * format switches from the same file. A menu and two buttons clear the counts, open other screens
 * or save a screenshot of the window.
 */
package com.dalsario.denomination;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every callback here shares the view fields assigned in onCreate, so changeTotal must not run
 * before they are set: it dereferences the row layouts and value views without null checks.
 */
public class MainActivity extends AppCompatActivity {


    /**
     * Holds the saved counts, kept as the raw typed text under data_ keys, and every display
     * switch; it is opened once in onCreate and used by all later callbacks.
     */
    private SharedPreferences denomPref;
    /**
     * Row containers; changeTotal adds a row to the grand total only when its container's
     * visibility is VISIBLE.
     */
    private LinearLayout layout2000, layout1000, layout500, layout200, layout100, layout50;
    private LinearLayout layout2, layout5, layout1, layout10, layout20, layoutCoins;
    /**
     * Per-row value views; changeTotal writes all of them, including the ones in hidden rows.
     */
    private TextView tv2000, tv1000, tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1, tvCoins;
    /**
     * Note count line, written by changeTotal and also directly by the clear button.
     */
    private TextView total_notes;
    /**
     * Count inputs; their text is the only source of the counts and is parsed afresh on each
     * recompute.
     */
    private EditText et2000, et1000, et500, et200, et100, et50, et20, et10, et5, et2, et1, etCoins;
    /**
     * Container passed to the banner setup call in onCreate.
     */
    RelativeLayout adView;
    ImageView screen_shot;
    ImageView fabFoo;
    /**
     * todate gets the current date once, in onCreate.
     */
    TextView todate, totime;

    /**
     * Saves a capture of the whole window as an image file and asks the media scanner to index it.
     * Any failure, whether in folder creation, capture, write or scan, is printed and shown in a
     * failure toast instead of the success toast.
     */
    private void takeScreenshot() {
        // The pattern uses no colons or slashes, so the formatted moment can serve as a file name.
        // Two captures within the same second get the same name, and the second write overwrites
        // the first.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
        String dates = sdf.format(new Date());
        try {
            String mPath;
            String fileName;

            // From API 28 the file goes into a CashCal folder under the public Downloads
            // directory, and on older versions into CashCal at the root of external storage. Both
            // branches end mPath with a separator so that mPath + fileName lands inside the
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "CashCal/";
                File direct = new File(mPath);

                if (!direct.exists()) {
                    // mkdir creates only the last folder and its result is not checked; if the
                    // folder is still absent, opening the stream below throws and the failure
                    // toast is shown.
                    direct.mkdir();
                }
                fileName = dates + ".png";
            } else {
                mPath = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CashCal"));
                File directory = new File(mPath);
                boolean isFile = directory.isFile();
                boolean isDirectory = directory.isDirectory();
                // The folder is created only when nothing with that name exists; if a plain file
                // already has the name, no folder is made and the write below fails into the
                // catch.
                if (!isFile && !isDirectory) {
                    directory.mkdir();
                }
                // Save inside the CashCal folder, not next to it
                mPath = mPath + File.separator;
                fileName = dates + ".png";
            }

            // The root of the decor view covers the whole window as currently drawn, so the image
            // holds every row and total on screen.
            View v1 = getWindow().getDecorView().getRootView();
            // getDrawingCache only returns a bitmap while the cache is enabled, so the bitmap is
            // built from it before the cache is switched off on the next line.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath + fileName);

            // try-with-resources closes the stream even when compress throws, and the exception
            // then reaches the outer catch.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                int quality = 100;
                // PNG is lossless, so the quality value does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
            }

            // Indexes the new file so gallery apps can list it. The scan runs asynchronously, so
            // the success toast below appears without waiting for it, and the callback only logs
            // the scanned path.
            MediaScannerConnection.scanFile(this,
                    new String[]{mPath + fileName}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("TAG", "Finished scanning " + path);
                        }
                    });

            Toast.makeText(this, "Screen Shot Done Successfully", Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            // Several errors may come out of file handling
            e.printStackTrace();
            Toast.makeText(this, "Screen Shot Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the navigation bar to the theme's dark primary colour before the layout is
        // inflated.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.adView);
        screen_shot = findViewById(R.id.screen_shot);

        // fabFoo is the clear button, wired near the end of onCreate.
        fabFoo = findViewById(R.id.fabFoo);
        todate = findViewById(R.id.todate);
        totime = findViewById(R.id.totime);

        // A single Date feeds both formatters, so both strings describe the same instant; the date
        // string goes into todate with a trailing comma separator.
        Date sysdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dateString = sdf.format(sysdate);
        SimpleDateFormat simpletimeDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String sendStringtime = simpletimeDateFormat.format(sysdate);
        todate.setText(dateString + " , ");


        /* Asking for READ PERMISSION */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission requests do not wait for an answer: onCreate carries on building the
            // screen while the dialog is up, and both requests use request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        /* Asking for WRITE PERMISSION */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }





        // The capture runs on the UI thread, inside the click handler.
        screen_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });



        //Banner ad
        try {
            // Any exception from the banner setup is only logged by its message, so the rest of
            // the screen still builds.
            DesingAdmobTemplte.creteadadaptiveBanner(this, adView, MyApp.banner_id);
        } catch (Exception e) {
            Log.e("Sss", e.getMessage());
        }


        // Every key used in this class, including the counts, the visibility switches and the
        // format switches, is read from and written to this file.
        denomPref = getSharedPreferences("com.dalsario.denomination.Prefs", MODE_PRIVATE);

        // All lookups must finish before the first changeTotal call further down, which reads
        // these fields.
        layout2000 = findViewById(R.id.lLayout2000);
        layout1000 = findViewById(R.id.lLayout1000);
        layout500 = findViewById(R.id.lLayout500);
        layout100 = findViewById(R.id.lLayout100);
        layout50 = findViewById(R.id.lLayout50);
        layout20 = findViewById(R.id.lLayout20);
        layout10 = findViewById(R.id.lLayout10);
        layout5 = findViewById(R.id.lLayout5);
        layout2 = findViewById(R.id.lLayout2);
        layout1 = findViewById(R.id.lLayout1);
        layout200 = findViewById(R.id.lLayout200);
        layoutCoins = findViewById(R.id.lCoins);
        tv2000 = findViewById(R.id.tv2000sTotal);
        tv1000 = findViewById(R.id.tv1000sTotal);
        tv500 = findViewById(R.id.tv500sTotal);
        tv100 = findViewById(R.id.tv100sTotal);
        tv50 = findViewById(R.id.tv50sTotal);
        tv20 = findViewById(R.id.tv20sTotal);
        tv10 = findViewById(R.id.tv10sTotal);
        tv5 = findViewById(R.id.tv5sTotal);
        tv2 = findViewById(R.id.tv2sTotal);
        tv1 = findViewById(R.id.tv1sTotal);
        tv200 = findViewById(R.id.tv200sTotal);
        tvCoins = findViewById(R.id.tvCoinsTotal);
        total_notes = findViewById(R.id.total_notes);
        et2000 = findViewById(R.id.et2000);
        et1000 = findViewById(R.id.et1000);
        et500 = findViewById(R.id.et500);
        et100 = findViewById(R.id.et100);
        et50 = findViewById(R.id.et50);
        et20 = findViewById(R.id.et20);
        et10 = findViewById(R.id.et10);
        et5 = findViewById(R.id.et5);
        et2 = findViewById(R.id.et2);
        et1 = findViewById(R.id.et1);
        et200 = findViewById(R.id.et200);
        etCoins = findViewById(R.id.etCoins);
        // Gives every other value view the 2000 row's current width, so all value views share one
        // width.
        int on2000Width = tv2000.getWidth();

        tv1000.setWidth(on2000Width);
        tv500.setWidth(on2000Width);
        tv100.setWidth(on2000Width);
        tv50.setWidth(on2000Width);
        tv20.setWidth(on2000Width);
        tv10.setWidth(on2000Width);
        tv5.setWidth(on2000Width);
        tv2.setWidth(on2000Width);
        tv1.setWidth(on2000Width);
        tv200.setWidth(on2000Width);
        tvCoins.setWidth(on2000Width);

        // Check for Preference keeping screen on
        boolean boolScreenOn = denomPref.getBoolean("isScreenOn", false);
        // onStart clears the flag again when the setting is off.
        if (boolScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // End Check for Preference keeping screen on

        // Check for Preferences and Hide layouts as per Preferences
        if (denomPref.getBoolean("SW_HIDE2000", true)) layout2000.setVisibility(View.VISIBLE);
        else layout2000.setVisibility(View.GONE);

        // True shows a row and false hides it with GONE. The defaults differ: the 1000, 2 and 1
        // rows start hidden and every other row starts shown. These must be set before the first
        // changeTotal call, because it adds only VISIBLE rows.
        if (denomPref.getBoolean("SW_HIDE1000", false)) layout1000.setVisibility(View.VISIBLE);
        else layout1000.setVisibility(View.GONE);
        if (denomPref.getBoolean("SW_HIDE500", true)) layout500.setVisibility(View.VISIBLE);
        else layout500.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE100", true)) layout100.setVisibility(View.VISIBLE);
        else layout100.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE50", true)) layout50.setVisibility(View.VISIBLE);
        else layout50.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE20", true)) layout20.setVisibility(View.VISIBLE);
        else layout20.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE10", true)) layout10.setVisibility(View.VISIBLE);
        else layout10.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE5", true)) layout5.setVisibility(View.VISIBLE);
        else layout5.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE2", false)) layout2.setVisibility(View.VISIBLE);
        else layout2.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE1", false)) layout1.setVisibility(View.VISIBLE);
        else layout1.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE200", true)) layout200.setVisibility(View.VISIBLE);
        else layout200.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE_COINS", true)) layoutCoins.setVisibility(View.VISIBLE);
        else layoutCoins.setVisibility(View.GONE);

        // End Check

        // Initial on screen total
        changeTotal();

        // Set TextInputListeners for every EditText box
        et2000.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work; the other two callbacks are required by
            // TextWatcher and are left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher first recomputes every figure, then saves its box's raw text, even
                // if empty or non-numeric, under its own data_ key. apply writes to disk
                // asynchronously.
                changeTotal();
                denomPref.edit().putString("data_2000", s.toString()).apply();
                // Moves the cursor to the end of the text after every change, including changes
                // made by setText from onStart and the clear actions.
                et2000.setSelection(et2000.getText().length());
            }
        });
        // Follows the 2000 box's pattern and saves under data_1000; each box below repeats it with
        // its own key.
        et1000.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_1000", s.toString()).apply();
                et1000.setSelection(et1000.getText().length());
            }
        });
        et500.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_500", s.toString()).apply();
                et500.setSelection(et500.getText().length());
            }
        });
        et100.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_100", s.toString()).apply();
                et100.setSelection(et100.getText().length());
            }
        });
        et50.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_50", s.toString()).apply();
                et50.setSelection(et50.getText().length());
            }
        });
        et20.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_20", s.toString()).apply();
                et20.setSelection(et20.getText().length());
            }
        });
        et10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_10", s.toString()).apply();
                et10.setSelection(et10.getText().length());
            }
        });
        et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_5", s.toString()).apply();
                et5.setSelection(et5.getText().length());
            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_2", s.toString()).apply();
                et2.setSelection(et2.getText().length());
            }
        });
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_1", s.toString()).apply();
                et1.setSelection(et1.getText().length());
            }
        });
        et200.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_200", s.toString()).apply();
                et200.setSelection(et200.getText().length());
            }
        });
        // The coin box saves under data_coins, and changeTotal adds its count at face value, as it
        // does for the 1 box.
        etCoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeTotal();
                denomPref.edit().putString("data_coins", s.toString()).apply();
                etCoins.setSelection(etCoins.getText().length());
            }
        });

        // Is Clear String button. Clears whole data and saved data
        fabFoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText fires that box's watcher, so every cleared box also saves an empty
                // string and reruns changeTotal, giving twelve recomputes for one click.
                et2000.setText("");
                et1000.setText("");
                et500.setText("");
                et100.setText("");
                et50.setText("");
                et20.setText("");
                et10.setText("");
                et5.setText("");
                et2.setText("");
                et1.setText("");
                et200.setText("");
                etCoins.setText("");
                total_notes.setText("Total Notes : 0");
            }
        });
        // End is Clear String



    }


    @Override
    public void onStart() {
        super.onStart();

        // Restores each box from its saved text, passing null when a key is absent. Each setText
        // fires the box's watcher, which recomputes the totals and saves the text back.
        et2000.setText(denomPref.getString("data_2000", null));
        et1000.setText(denomPref.getString("data_1000", null));
        et500.setText(denomPref.getString("data_500", null));
        et100.setText(denomPref.getString("data_100", null));
        et50.setText(denomPref.getString("data_50", null));
        et20.setText(denomPref.getString("data_20", null));
        et10.setText(denomPref.getString("data_10", null));
        et5.setText(denomPref.getString("data_5", null));
        et2.setText(denomPref.getString("data_2", null));
        et1.setText(denomPref.getString("data_1", null));
        et200.setText(denomPref.getString("data_200", null));
        etCoins.setText(denomPref.getString("data_coins", null));

        // Check for Preference keeping screen on
        boolean boolScreenOn = denomPref.getBoolean("isScreenOn", false);
        if (boolScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // End Check for Preference keeping screen on

        // Check for Preferences and Hide layouts as per Preferences
        if (denomPref.getBoolean("SW_HIDE2000", true)) layout2000.setVisibility(View.VISIBLE);
        else layout2000.setVisibility(View.GONE);

        // Visibility is reapplied on every start, so switches changed while the activity was
        // stopped take effect on return. The watchers fired by the restores above computed totals
        // under the old visibility.
        if (denomPref.getBoolean("SW_HIDE1000", false)) layout1000.setVisibility(View.VISIBLE);
        else layout1000.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE500", true)) layout500.setVisibility(View.VISIBLE);
        else layout500.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE100", true)) layout100.setVisibility(View.VISIBLE);
        else layout100.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE50", true)) layout50.setVisibility(View.VISIBLE);
        else layout50.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE20", true)) layout20.setVisibility(View.VISIBLE);
        else layout20.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE10", true)) layout10.setVisibility(View.VISIBLE);
        else layout10.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE5", true)) layout5.setVisibility(View.VISIBLE);
        else layout5.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE2", false)) layout2.setVisibility(View.VISIBLE);
        else layout2.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE1", false)) layout1.setVisibility(View.VISIBLE);
        else layout1.setVisibility(View.GONE);

        if (denomPref.getBoolean("SW_HIDE200", true)) layout200.setVisibility(View.VISIBLE);
        else layout200.setVisibility(View.GONE);

        // This last row must be set before the final changeTotal call below, which replaces the
        // totals the restores computed under stale visibility.
        if (denomPref.getBoolean("SW_HIDE_COINS", true)) layoutCoins.setVisibility(View.VISIBLE);
        else layoutCoins.setVisibility(View.GONE);

        // End Check

        changeTotal();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings and about screens open on top of this one. Returning true marks the
            // item as handled, and any other id goes to the superclass.
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds every figure from the current box texts. It parses the twelve counts, writes each
     * row's value in the sub-total format and sums only VISIBLE rows into the grand total. It then
     * writes the total, the note count and, where shown, the total in words. Example: boxes
     * 2000=1, 500=3 and 100=2 with the 2000 row hidden give row values of 2000, 1500 and 200, a
     * grand total of 1700 and a note count of 6.
     */
    private void changeTotal() {
        long int2000 = 0, int1000 = 0, int500 = 0, int200 = 0, int100 = 0, int50 = 0, int20 = 0, int10 = 0, int5 = 0, int2 = 0, int1 = 0, intCoins = 0;
        long grandTotal = 0;
        // These three views are looked up again on each call rather than held in fields.
        TextView totalText = findViewById(R.id.total);
        TextView totalWordsTop = findViewById(R.id.totalWordsTop);
        TextView totalWords = findViewById(R.id.totalWords);

        try {
            // A box that is blank after trimming counts as zero. Parsing uses the untrimmed text,
            // so " 5" throws and falls back to zero, as does any non-digit text; a leading minus
            // sign parses as a negative count.
            if (et2000 != null && !et2000.getText().toString().trim().isEmpty()) {
                int2000 = Long.parseLong(et2000.getText().toString());
            }

        } catch (Exception e) {
            int2000 = 0;
        }
        try {
            if (et1000 != null && !et1000.getText().toString().trim().isEmpty()) {
                int1000 = Long.parseLong(et1000.getText().toString());
            }
        } catch (Exception e) {
            int1000 = 0;
        }
        try {
            if (et500 != null && !et500.getText().toString().trim().isEmpty()) {
                int500 = Long.parseLong(et500.getText().toString());
            }
        } catch (Exception e) {
            int500 = 0;
        }
        try {
            if (et200 != null && !et200.getText().toString().trim().isEmpty()) {
                int200 = Long.parseLong(et200.getText().toString());
            }
        } catch (Exception e) {
            int200 = 0;
        }
        try {
            if (et100 != null && !et100.getText().toString().trim().isEmpty()) {
                int100 = Long.parseLong(et100.getText().toString());
            }
        } catch (Exception e) {
            int100 = 0;
        }
        try {
            if (et50 != null && !et50.getText().toString().trim().isEmpty()) {
                int50 = Long.parseLong(et50.getText().toString());
            }
        } catch (Exception e) {
            int50 = 0;
        }
        try {
            if (et20 != null && !et20.getText().toString().trim().isEmpty()) {
                int20 = Long.parseLong(et20.getText().toString());
            }
        } catch (Exception e) {
            int20 = 0;
        }
        try {
            if (et10 != null && !et10.getText().toString().trim().isEmpty()) {
                int10 = Long.parseLong(et10.getText().toString());
            }
        } catch (Exception e) {
            int10 = 0;
        }
        try {
            if (et5 != null && !et5.getText().toString().trim().isEmpty()) {
                int5 = Long.parseLong(et5.getText().toString());
            }
        } catch (Exception e) {
            int5 = 0;
        }
        try {
            if (et2 != null && !et2.getText().toString().trim().isEmpty()) {
                int2 = Long.parseLong(et2.getText().toString());
            }
        } catch (Exception e) {
            int2 = 0;
        }
        try {
            if (et1 != null && !et1.getText().toString().trim().isEmpty()) {
                int1 = Long.parseLong(et1.getText().toString());
            }
        } catch (Exception e) {
            int1 = 0;
        }
        try {
            if (etCoins != null && !etCoins.getText().toString().trim().isEmpty()) {
                intCoins = Long.parseLong(etCoins.getText().toString());
            }
        } catch (Exception e) {
            intCoins = 0;
        }

        // booSubTotal is applied to every row value and booGTotal to the total and note count;
        // isIndian goes to both the number formatting and the words conversion.
        Boolean booGTotal = denomPref.getBoolean("swGTotalFormat", true);
        Boolean booSubTotal = denomPref.getBoolean("swSubTotalFormat", false);
        /*
        Boolean to check if the formatting should be in indian format or not
        Defaults to Indian format.
         */
        Boolean isIndian = denomPref.getBoolean("rbGTotalIndian", true);
        // There are three cases: with words switched off, both word views are hidden; otherwise
        // the on-top switch shows the top view, and without it the bottom one. Afterwards at most
        // one word view is visible.
        if (!denomPref.getBoolean("swShowTotalInWords", true)) {
            totalWords.setVisibility(View.GONE);
            totalWordsTop.setVisibility(View.GONE);
        } else if (denomPref.getBoolean("swShowTotalInWordsOnTop", false)) {
            totalWords.setVisibility(View.GONE);
            totalWordsTop.setVisibility(View.VISIBLE);
        } else {
            totalWords.setVisibility(View.VISIBLE);
            totalWordsTop.setVisibility(View.GONE);
        }

        // Values are written for every row, hidden or not; hidden rows are only left out of the
        // sum below. The 1 and coin boxes use their count with no multiplier.
        tv2000.setText(NumToWord.commaCovert(2000 * int2000, booSubTotal, isIndian));
        tv1000.setText(NumToWord.commaCovert(1000 * int1000, booSubTotal, isIndian));
        tv500.setText(NumToWord.commaCovert(500 * int500, booSubTotal, isIndian));
        tv200.setText(NumToWord.commaCovert(200 * int200, booSubTotal, isIndian));
        tv100.setText(NumToWord.commaCovert(100 * int100, booSubTotal, isIndian));
        tv50.setText(NumToWord.commaCovert(50 * int50, booSubTotal, isIndian));
        tv20.setText(NumToWord.commaCovert(20 * int20, booSubTotal, isIndian));
        tv10.setText(NumToWord.commaCovert(10 * int10, booSubTotal, isIndian));
        tv5.setText(NumToWord.commaCovert(5 * int5, booSubTotal, isIndian));
        tv2.setText(NumToWord.commaCovert(2 * int2, booSubTotal, isIndian));
        tv1.setText(NumToWord.commaCovert(int1, booSubTotal, isIndian));
        tvCoins.setText(NumToWord.commaCovert(intCoins, booSubTotal, isIndian));

        // A hidden row's count stays typed and saved, but it drops out of the grand total.
        if (layout2000.getVisibility() == View.VISIBLE) grandTotal += 2000 * int2000;
        if (layout1000.getVisibility() == View.VISIBLE) grandTotal += 1000 * int1000;
        if (layout500.getVisibility() == View.VISIBLE) grandTotal += 500 * int500;
        if (layout200.getVisibility() == View.VISIBLE) grandTotal += 200 * int200;
        if (layout100.getVisibility() == View.VISIBLE) grandTotal += 100 * int100;
        if (layout50.getVisibility() == View.VISIBLE) grandTotal += 50 * int50;
        if (layout20.getVisibility() == View.VISIBLE) grandTotal += 20 * int20;
        if (layout10.getVisibility() == View.VISIBLE) grandTotal += 10 * int10;
        if (layout5.getVisibility() == View.VISIBLE) grandTotal += 5 * int5;
        if (layout2.getVisibility() == View.VISIBLE) grandTotal += 2 * int2;
        if (layout1.getVisibility() == View.VISIBLE) grandTotal += int1;
        if (layoutCoins.getVisibility() == View.VISIBLE) grandTotal += intCoins;


        // A zero total resets the total, both word views and the note count to fixed texts. This
        // happens with all boxes empty, and also when counts exist only in hidden rows.
        if (grandTotal == 0) {
            totalText.setText("Grand Total:0");
            totalWords.setText(R.string.totalWords);
            totalWordsTop.setText(R.string.totalWords);
            total_notes.setText("Total Notes : 0");
        } else {
            // The note count adds the eleven note boxes whether or not their rows are visible and
            // leaves out coins; it uses the grand-total format.
            total_notes.setText("Total Notes : " + NumToWord.commaCovert(int1 + int2 + int5 + int10 + int20 + int50 + int100 + int200 + int500 + int1000 + int2000, booGTotal, isIndian));

            totalText.setText("Total:" + NumToWord.commaCovert(grandTotal, booGTotal, isIndian));
            // Words are computed only for a word view that is visible, so a hidden word view keeps
            // whatever text it last had.
            if (totalWords.getVisibility() == View.VISIBLE) {
                totalWords.setText(NumToWord.convertToWords(grandTotal, isIndian));
            }
            if (totalWordsTop.getVisibility() == View.VISIBLE) {
                totalWordsTop.setText(NumToWord.convertToWords(grandTotal, isIndian));
            }
        }
    }

    /**
     * Clears all twelve boxes. Each box's watcher saves an empty string and recomputes, so after
     * the last one the total is zero and the zero branch resets the total, words and note count.
     */
    public void actionClear(MenuItem item) {
        et2000.setText("");
        et1000.setText("");
        et500.setText("");
        et100.setText("");
        et50.setText("");
        et20.setText("");
        et10.setText("");
        et5.setText("");
        et2.setText("");
        et1.setText("");
        et200.setText("");
        etCoins.setText("");
    }

    /**
     * Opens the app's store page in whatever activity handles the view intent; if none resolves,
     * the tap does nothing.
     */
    public void rateApp(MenuItem item) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalsario.denomination"));
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }
}
