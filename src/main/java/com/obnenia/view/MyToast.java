package com.obnenia.view;

import android.widget.Toast;

import com.obnenia.App;

/**
 * Shows short toasts with the application context.
 */
public class MyToast {

    /** Shows msg as a short toast; ignores null. */
    public static void toast(String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
