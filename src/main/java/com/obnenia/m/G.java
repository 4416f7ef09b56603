package com.obnenia.m;

import android.content.Context;

import util.SPUtils;
import util.StrUtils;

/**
 * App-wide settings and helpers.
 */
public class G {
    /**
     * The server's base URL: the one setting that requests, payment pages and images read.
     * The system property api.base points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("api.base", "http://127.0.0.1:8086/Api-App/");

    public static String tag(String name) {
        return "obnenia-" + name;
    }

    /**
     * Forms that the server saves can be edited while a session is stored.
     */
    public static boolean canEdit(Context context) {
        return !StrUtils.isEmpty((String) SPUtils.get(context, "token", ""));
    }
}
