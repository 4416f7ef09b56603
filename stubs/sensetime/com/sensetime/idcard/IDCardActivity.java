/*
 * Stand-in for the SenseTime ID-card scanner (a camera device with its recognition engine), which
 * can't be had here. It answers "cancelled"; a run or test hands IdentityInfoActivity the result
 * that the device would.
 */
package com.sensetime.idcard;

import android.app.Activity;
import android.os.Bundle;

public class IDCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
