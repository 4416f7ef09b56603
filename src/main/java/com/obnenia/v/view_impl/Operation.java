package com.obnenia.v.view_impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Collects parameters and starts the next screen with them as intent extras.
 */
public class Operation {
    private final Activity activity;
    private final Bundle parameters = new Bundle();

    public Operation(Activity activity) {
        this.activity = activity;
    }

    public void addParameter(String key, String value) {
        parameters.putString(key, value);
    }

    public void addParameter(String key, boolean value) {
        parameters.putBoolean(key, value);
    }

    public void addParameter(String key, int value) {
        parameters.putInt(key, value);
    }

    public void addParameter(Bundle bundle) {
        parameters.putAll(bundle);
    }

    /**
     * Starts the screen with the collected parameters, which are then cleared for the next one.
     */
    public void forward(Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(parameters);
        parameters.clear();
        activity.startActivity(intent);
    }
}
