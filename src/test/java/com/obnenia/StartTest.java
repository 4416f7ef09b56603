/*
 * Follows a first run with no server and no login. MainActivity starts GuideActivity, and the
 * start button on the guide's last page records isFirstIn as false and starts MainActivity again;
 * that screen shows the credit amount, and its apply button leads to LoginActivity. Each next
 * activity is built from the intent the previous one recorded.
 */
package com.obnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.GuideActivity;
import com.obnenia.v.view_impl.activity.LoginActivity;
import com.obnenia.v.view_impl.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsGuideThenLoanTabLeadingToLogin() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // There are two pages, so item 1 is the last one and holds start_btn.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.start_btn).performClick();
        // The default passed is true, so false can only come from the value the click stored.
        assertFalse((Boolean) SPUtils.get(guide, "isFirstIn", true));

        Intent home = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("1000元", ((TextView) main.findViewById(R.id.f_credit_num)).getText().toString());
        AppRun.click(main, R.id.apply_button); // idles, so that ButterKnife's debounce is re-enabled for the next test class
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
