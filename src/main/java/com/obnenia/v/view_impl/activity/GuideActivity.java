/*
 * Runs the first-launch guide: a ViewPager of guide images with a row of dots, built by
 * ViewGuidePagerWithDotHelper. The helper calls back into this class as PageBuilder for each page
 * and as DotBuilder for each dot, and the page count is the length of guidePics. The last page
 * carries a start button that stores isFirstIn as false through SPUtils and opens MainActivity.
 */
package com.obnenia.v.view_impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hcxz.cxqb.R;
import com.obnenia.m.G;
import com.obnenia.view.common.pager.DotBuilder;
import com.obnenia.view.common.pager.PageBuilder;
import com.obnenia.view.common.pager.ViewGuidePagerWithDotHelper;

import util.ButtonClickUtil;
import util.SPUtils;

public class GuideActivity extends Activity implements PageBuilder, DotBuilder {
  //导航界面 显示的图片数组
  private static int[] guidePics = new int[]{R.drawable.guide_1, R.drawable.guide_2};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Log.d(G.tag("Robin"), "This is guide activity.");
    // 去掉标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_guide);
    super.onCreate(savedInstanceState);

    // The helper gets the page count and this class as both builders. It is built after
    // setContentView so both findViewById lookups find their views.
    ViewGuidePagerWithDotHelper banner_pager = new ViewGuidePagerWithDotHelper((ViewPager) findViewById(R.id.viewpager), guidePics.length, this,
            (LinearLayout) findViewById(R.id.ll), this);
    banner_pager.init();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public ImageView getDot(int position) {
    // Each call makes a new dot, centred horizontally with 15px padding on every side. Position is
    // not used, so all dots look the same.
    ImageView img_view = new ImageView(this);
    img_view.setImageResource(R.drawable.dot);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER_HORIZONTAL;
    img_view.setLayoutParams(lp);
    img_view.setClickable(true);
    img_view.setPadding(15, 15, 15, 15);
    return img_view;
  }

  @Override
  public View getPage(int position) {
    LayoutInflater inflater = LayoutInflater.from(this);
    View v;
    // Every page but the last uses the normal layout. With two pictures, position 0 is normal and
    // position 1 gets the last layout with the start button.
    if (position < guidePics.length - 1) {
      v = inflater.inflate(R.layout.what_new_normal, null);
    } else {
      v = inflater.inflate(R.layout.what_new_last, null);
      View mStartButton = v.findViewById(R.id.start_btn);
      mStartButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Repeat taps are ignored, so the flag is written and MainActivity is opened once.
          if (!ButtonClickUtil.isFastDoubleClick()) {
            setGuided();
            goHome();
          }
        }
      });
    }
    ImageView img_view = (ImageView) v.findViewById(R.id.guide_img);
    // Both layouts must contain guide_img, and position indexes guidePics, so it must stay below
    // that array's length.
    img_view.setImageResource(guidePics[position]);
    return v;

  }

  private void goHome() {
    // Go to MainActivity
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    // finish removes the guide from the back stack, so Back from MainActivity does not return
    // here.
    finish();
  }

  /**
   * method desc：设置已经引导
   */
  private void setGuided() {
    SPUtils.put(this, "isFirstIn", false);
  }

}
