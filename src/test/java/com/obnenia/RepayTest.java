package com.obnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.hcxz.cxqb.R;
import com.obnenia.m.G;
import com.obnenia.v.view_impl.activity.*;


import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;
import util.TimeUtil;

/** Jobs 15-18: repay confirm, repay state, the bank-card and Alipay pay pages. */
@RunWith(RobolectricTestRunner.class)
public class RepayTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void repayConfirmChargesTheBoundCardOrSaysWhyNot() throws Exception {
        AppRun.login("13800000003", "123456");
        JSONObject loan = unpaid("13800000003");
        RepayConfirmActivity rc = confirm(loan);
        assertEquals("1000", AppRun.text(rc, R.id.repay_amount));
        assertEquals("中国农业银行:尾号0003", AppRun.text(rc, R.id.bank));
        assertEquals("138****0003", AppRun.text(rc, R.id.phone_num));
        AppRun.click(rc, R.id.submit);
        AppRun.waitForToast("还款成功");
        assertTrue(rc.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("19000", server.user("13800000003").getJSONObject("card").getString("balance"));
        Activity record = AppRun.start(ApplyRecordsItemDetailActivity.class, new Intent().putExtra("borrowId", loan.getString("id")));
        String paid = TimeUtil.getStrTimeYMD(loan.getLong("realRepaymentTime"));
        AppRun.waitFor(() -> paid.equals(AppRun.text(record, R.id.real_payback_time)));

        AppRun.login("13800000005", "123456");
        JSONObject owed = unpaid("13800000005");
        RepayConfirmActivity refused = confirm(owed);
        AppRun.click(refused, R.id.submit);
        AppRun.waitForToast("银行卡余额不足");
        assertTrue(refused.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(owed.get("realRepaymentTime"));
    }

    @Test
    public void repayStateNeedsTheBankRowAndClosesOncePaid() throws Exception {
        AppRun.login("13800000005", "123456");
        String id = unpaid("13800000005").getString("id");
        ActivityController<RepayStateActivity> c =
                Robolectric.buildActivity(RepayStateActivity.class, new Intent().putExtra("repayId", id)).setup();
        RepayStateActivity rs = c.get();
        AppRun.waitFor(() -> AppRun.text(rs, R.id.tv_bank).length() > 0);
        assertEquals("您的尾号(0005)余额不足", AppRun.text(rs, R.id.tv_info));
        assertEquals("银行卡(0005)", AppRun.text(rs, R.id.tv_bank));
        AppRun.click(rs, R.id.submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rs).getNextStartedActivity());

        AppRun.click(rs, R.id.tv_phone);
        assertEquals("tel:" + rs.getString(R.string.contact_tel), shadowOf(rs).getNextStartedActivity().getDataString());
        c.pause().stop().restart().resume(); // back from the dialer: polled, still unpaid
        long polled = System.currentTimeMillis() + 500;
        AppRun.waitFor(() -> System.currentTimeMillis() > polled);
        assertFalse(rs.isFinishing());

        AppRun.click(rs, R.id.rl_bank);
        AppRun.click(rs, R.id.submit);
        assertEquals(id, shadowOf(rs).peekNextStartedActivity().getStringExtra("repayId"));
        c.pause().stop();
        BankPayActivity bank = AppRun.next(rs, BankPayActivity.class);
        follow(follow(shadowOf((WebView) bank.findViewById(R.id.webview)).getLastLoadedUrl())); // pays
        c.restart().resume();
        AppRun.waitForToast("支付成功");
        assertTrue(rs.isFinishing());
    }

    @Test
    public void bankPageLinkPaysAndItsFinishMarkerOpensTheAccountTab() throws Exception {
        AppRun.login("13800000005", "123456");
        JSONObject loan = unpaid("13800000005");
        BankPayActivity bank = AppRun.start(BankPayActivity.class, new Intent().putExtra("repayId", loan.getString("id")));
        WebView web = (WebView) bank.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(G.BASE_URL + "payLianlian/pay/active?userId=5&repaymentId=" + loan.getString("id"), page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String pay = follow(page);
        assertFalse(client.shouldOverrideUrlLoading(web, pay));
        assertNull(shadowOf(bank).getNextStartedActivity());
        String finish = follow(pay);
        assertNotNull(loan.get("realRepaymentTime"));
        client.shouldOverrideUrlLoading(web, finish);
        assertEquals(4, AppRun.next(bank, MainActivity.class).getLastId());
    }

    @Test
    public void alipayLinkGoesToAnotherAppOrSaysAlipayIsMissing() throws Exception {
        String id = unpaid("13800000005").getString("id");
        ActivityController<EbjPayActivity> c =
                Robolectric.buildActivity(EbjPayActivity.class, new Intent().putExtra("repayId", id)).setup();
        EbjPayActivity ebj = c.get();
        WebView web = (WebView) ebj.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(G.BASE_URL + "payEbj/pay/alipay?repaymentId=" + id, page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String link = follow(page);
        assertTrue(link.startsWith("alipays://"));
        assertFalse(client.shouldOverrideUrlLoading(web, page));

        shadowOf(ebj.getApplication()).checkActivities(true); // no app takes the link
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals("检查到您手机没有安装支付宝，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ebj).getNextStartedActivity());

        ComponentName wallet = new ComponentName("com.example.wallet", "com.example.wallet.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("alipays");
        ShadowPackageManager pm = shadowOf(ebj.getPackageManager());
        pm.addActivityIfNotPresent(wallet);
        pm.addIntentFilterForActivity(wallet, filter);
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(ebj).getNextStartedActivity().getDataString());
        c.pause().resume(); // back from the other app
        assertTrue(ebj.isFinishing());
    }

    private JSONObject unpaid(String phone) {
        for (Object loan : server.user(phone).getJSONArray("loans")) {
            if (((JSONObject) loan).get("realRepaymentTime") == null) return (JSONObject) loan;
        }
        return null;
    }

    private static RepayConfirmActivity confirm(JSONObject loan) throws Exception {
        RepayConfirmActivity rc = AppRun.start(RepayConfirmActivity.class, new Intent()
                .putExtra("repayId", loan.getString("id")).putExtra("repayNum", loan.getString("totalMoney")));
        AppRun.waitFor(() -> AppRun.text(rc, R.id.bank).length() > 0);
        return rc;
    }

    /** Where the web view goes next from that page: its link, or where it is redirected. */
    private static String follow(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setInstanceFollowRedirects(false);
        String next = http.getHeaderField("Location");
        if (next == null) {
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(http.getInputStream().readAllBytes(), "UTF-8"));
            next = link.find() ? link.group(1) : null;
        }
        return next == null ? null : URI.create(url).resolve(next).toString();
    }
}
