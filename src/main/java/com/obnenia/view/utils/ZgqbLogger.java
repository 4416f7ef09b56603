package com.obnenia.view.utils;

import android.util.Log;

/**
 * Debug logging under the "zgqb" tag.
 */
public class ZgqbLogger {

    public static void log(String msg) {
        Log.d("zgqb", msg);
    }
}
