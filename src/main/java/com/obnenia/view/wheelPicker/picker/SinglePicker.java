package com.obnenia.view.wheelPicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Shared base of the single-column pickers, plus NumberPicker and dialog helpers.
 */
abstract class SinglePicker {

    protected final Activity activity;
    private int selectedIndex;
    private int textSize;

    SinglePicker(Activity activity) {
        this.activity = activity;
    }

    /** Labels of the options. */
    abstract String[] labels();

    /** Called with the picked option's index when "确定" is pressed. */
    abstract void onPicked(int index);

    /** Rows visible above and below the selection: NumberPicker shows a fixed count. */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Shows the picker dialog. */
    public void show() {
        final String[] labels = labels();
        final NumberPicker picker = newPicker(activity, textSize);
        fill(picker, labels, selectedIndex);
        showDialog(activity, picker, new Runnable() {
            @Override
            public void run() {
                if (labels.length > 0) {
                    onPicked(picker.getValue());
                }
            }
        });
    }

    /** Creates a NumberPicker that can't be edited by keyboard. */
    static NumberPicker newPicker(Activity activity, int textSizeSp) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (textSizeSp > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    activity.getResources().getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(px);
            } else {
                for (int i = 0; i < picker.getChildCount(); i++) {
                    View child = picker.getChildAt(i);
                    if (child instanceof EditText) {
                        ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                    }
                }
            }
        }
        return picker;
    }

    /** Replaces the picker's values (an empty array shows one blank row) and selects index. */
    static void fill(NumberPicker picker, String[] values, int index) {
        if (values.length == 0) {
            values = new String[] {""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
        picker.setWrapSelectorWheel(false);
    }

    /** Shows an AlertDialog with the view, running onConfirm on "确定". */
    static void showDialog(Activity activity, View view, final Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
