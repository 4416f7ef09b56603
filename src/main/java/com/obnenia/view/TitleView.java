/*
 * Builds the title bar in code: a green RelativeLayout holding a white back text pinned to the
 * left and a white 18 sp title centred in the parent. Both children get the same 12 dp padding on
 * all sides. The title stays empty until setBTitle, and the back text does nothing until
 * clickLeftGoBack gives it a listener that finishes the passed activity.
 */
package com.obnenia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: a "返回" button on the left and a centred title.
 */
public class TitleView extends RelativeLayout {

    private TextView leftView;
    private TextView titleView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setBackgroundColor(0xFF2E7D32);

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(0xFFFFFFFF);
        leftView.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pinned left and vertically centred, whatever the bar's height.
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than in the space beside the back text, so the title
        // stays centred whatever the back text's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    /** Sets the title text. */
    public void setBTitle(String title) {
        titleView.setText(title);
    }

    /** Makes the left button finish the given activity. */
    public void clickLeftGoBack(final Activity activity) {
        // Each call replaces the earlier listener.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
