package com.example.Scanqrmodule;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The per-widget config store: one JSON string per widget id, kept under "prefix_" + id in the
 * same preferences file that ScanQrModule's getData and passData read.
 */
public class ExampleAppWidgetConfigure {
    private static final String PREFS_NAME = "com.example.android.apis.appwidget.ExampleAppWidgetProvider";
    private static final String PREF_PREFIX_KEY = "prefix_";

    // A null text removes the widget's entry.
    static void saveTitlePref(Context context, int appWidgetId, String text) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.putString(PREF_PREFIX_KEY + appWidgetId, text);
        prefs.apply();
    }

    // Returns null when nothing is stored for this widget.
    static String loadTitlePref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PREF_PREFIX_KEY + appWidgetId, null);
    }
}
