/*
 * Stand-in for the SenseTime liveness detector (a camera device with its recognition engine),
 * which can't be had here. It answers "cancelled"; a run or test hands IdentityInfoActivity the
 * result that the device would.
 */
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    public static final String SEQUENCE_JSON = "com.sensetime.liveness.sequenceJson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
