/*
 * Adds no behavior to EditText: both constructors only pass the context, and the XML attributes,
 * to the parent.
 */
package com.obnenia.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText used by the app's forms.
 */
public class SpecialEditText extends EditText {

    public SpecialEditText(Context context) {
        super(context);
    }

    public SpecialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
