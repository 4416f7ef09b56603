/*
 * Exercises login, the loan tab and the loan application against a stub server started fresh for
 * each test. loanTab logs in, opens the main screen and waits until the tab has its account data;
 * the tests then read the tab's figures, move the slider, go through the confirm screen and check
 * what the stub stored.
 */
package com.obnenia;

import static com.obnenia.AppRun.click;
import static com.obnenia.AppRun.text;
import static com.obnenia.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.ApplyConfirmActivity;
import com.obnenia.v.view_impl.activity.CertCenterActivity;
import com.obnenia.v.view_impl.activity.LoginActivity;
import com.obnenia.v.view_impl.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import util.SPUtils;

/**
 * Log in, the loan tab and the loan application, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity loanTab(String phone) {
        AppRun.login(phone, "123456");
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // Either change shows the data arrived: inactive or frozen accounts get a new button text,
        // active ones a figure ending in 元.
        waitFor(() -> !text(main, R.id.apply_button).equals("立即申请借款") || text(main, R.id.return_num).endsWith("元"));
        return main;
    }

    @Test
    public void loginStoresSessionAndRefusesWrongOrEmptyInput() {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        click(login, R.id.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppRun.type(login, R.id.phone, "13800000002");
        click(login, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        AppRun.type(login, R.id.password, "654321");
        click(login, R.id.login);
        // A wrong password keeps the screen open and leaves the stored token empty.
        AppRun.waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get(login, "token", ""));

        // AppRun.login's session is then read back from the same preferences through SPUtils.
        AppRun.login("13800000002", "123456");
        assertFalse(((String) SPUtils.get(login, "token", "")).isEmpty());
        assertEquals("2", SPUtils.get(login, "id", ""));
        assertEquals("13800000002", SPUtils.get(login, "phone", ""));
    }

    @Test
    public void activeUserSeesFeeFromServerRateFollowingTheSlider() {
        MainActivity main = loanTab("13800000002");
        waitFor(() -> text(main, R.id.rate_num).equals("70元"));
        // The starting pair fits a 1000 amount at 7%: fee 70, and 1000 − 70 = 930 returned.
        assertEquals("930元", text(main, R.id.return_num));

        View seekbar = main.findViewById(R.id.seekbar1);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at half the bar's width moves the slider there; the figures are read
        // straight away with no wait.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekbar.getWidth() / 2f, 10, 0));
        // At the middle the amount is 3000, so 7% gives 210 and 3000 − 210 = 2790, the figures the
        // confirm screen repeats.
        assertEquals("210元", text(main, R.id.rate_num));
        assertEquals("2790元", text(main, R.id.return_num));

        click(main, R.id.apply_button);
        ApplyConfirmActivity confirm = AppRun.next(main, ApplyConfirmActivity.class);
        waitFor(() -> text(confirm, R.id.bank).endsWith("尾号0002"));
        assertEquals("3000元", text(confirm, R.id.apply_amount));
        assertEquals("7天", text(confirm, R.id.apply_time_limit));
        assertEquals("2790元", text(confirm, R.id.whole_num));
        click(confirm, R.id.submit);
        assertEquals("请先阅读并同意借款协议", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.agreement_checkbox);
        click(confirm, R.id.submit);
        waitFor(confirm::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The first stored loan must hold the 3000 amount and the 7-day term shown on screen.
        JSONObject loan = server.user("13800000002").getJSONArray("loans").getJSONObject(0);
        assertEquals(3000, loan.getIntValue("totalMoney"));
        assertEquals(7, loan.getIntValue("loanTerm"));
    }

    @Test
    public void inactiveUserIsLedToCertificationAndFrozenUserCannotApply() {
        MainActivity main = loanTab("13800000001");
        // An inactive account sees placeholder text instead of figures, and its button leads to
        // the certification center.
        assertEquals("开卡揭晓", text(main, R.id.return_num));
        assertEquals("开卡揭晓", text(main, R.id.rate_num));
        assertEquals("立即激活", text(main, R.id.apply_button));
        click(main, R.id.apply_button);
        AppRun.next(main, CertCenterActivity.class);

        MainActivity frozen = loanTab("13800000004");
        assertEquals("您的额度已经被冻结", text(frozen, R.id.apply_button));
        // A frozen account's button is disabled and the stub holds no loan for it.
        assertFalse(frozen.findViewById(R.id.apply_button).isEnabled());
        assertTrue(server.user("13800000004").getJSONArray("loans").isEmpty());
    }
}
