/*
 * Uses a string array as the rows of a SinglePicker. On confirm it reports the chosen index
 * together with the string at that index, since the rows and the array share positions.
 */
package com.obnenia.view.wheelPicker.picker;

import android.app.Activity;

/**
 * Dialog for picking one of a list of text options.
 */
public class OptionPicker extends SinglePicker {

    /** Notified with the picked option. */
    public interface OnOptionPickListener {
        void onOptionPicked(int position, String option);
    }

    private final String[] options;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    /** Selects the given option if present. */
    public void setSelectedItem(String option) {
        // The first equal option wins. A name that is not in the array leaves the index set
        // before.
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(option)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    String[] labels() {
        return options;
    }

    @Override
    void onPicked(int index) {
        if (listener != null) {
            listener.onOptionPicked(index, options[index]);
        }
    }
}
