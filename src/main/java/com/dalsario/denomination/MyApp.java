package com.dalsario.denomination;

import android.app.Application;

/**
 * The application named in the manifest. It holds the id of the banner that MainActivity and
 * CustomizeActivity show.
 */
public class MyApp extends Application {

    public static String banner_id = "banner";

}
