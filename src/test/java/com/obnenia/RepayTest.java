/*
 * Robolectric tests of the three ways to repay a seeded user's unpaid loan, each run against a
 * StubServer started before every test and stopped after it. Each test logs in through repayTab
 * and then clicks through the app's screens. Robolectric starts no activity by itself, so each
 * next screen is built from the intent the previous one recorded, and the screen left behind is
 * paused, stopped or resumed as Android would do around it. Results are checked on screen and in
 * the server's live user state, such as the card balance and realRepaymentTime. The web pay pages
 * are never rendered: follow fetches a page over HTTP to find where the web view would go next,
 * and that URL is handed to the activity's WebViewClient.
 */
package com.obnenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.hcxz.cxqb.R;
import com.obnenia.m.G;
import com.obnenia.v.view_impl.Fragment.RepayFragment;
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

/**
 * Jobs 15-18, reached from the main screen as a user reaches them: the repay fragment, repay confirm,
 * repay state, the bank-card and Alipay pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RepayTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stop() {
        // StubServer.stop closes the HTTP listener and shuts down its thread pool, and does
        // nothing if the server was never started.
        server.stop();
    }

    /** Logs in and launches the main screen, which shows the unpaid loan on the repay fragment. */
    private static ActivityController<MainActivity> repayTab(String phone) {
        AppRun.login(phone, "123456");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Waits for two things: lastId 4, the value that goes with a RepayFragment in frame1 (as
        // the short-balance test asserts), and a non-empty repay_num, which shows that the loan
        // amount has been filled in.
        AppRun.waitFor(() -> c.get().getLastId() == 4 && AppRun.text(c.get(), R.id.repay_num).length() > 0);
        return c;
    }

    @Test
    public void cardRepaymentPaysTheLoanAndBringsTheLoanTabBack() {
        // This user's card covers the 1000 owed, so the payment goes through.
        ActivityController<MainActivity> c = repayTab("13800000003");
        MainActivity main = c.get();
        // Fetched before paying; the realRepaymentTime check further down reads this same object,
        // which works only if it is the server's live loan rather than a copy.
        JSONObject loan = AppRun.unpaidLoan(server, "13800000003");
        assertEquals("1000", AppRun.text(main, R.id.repay_num));
        // repaymentDate is a millisecond timestamp, which StubServer sets to the loan's start plus
        // its term in days; the screen shows it as TimeUtil.getStrTimeYMD formats it.
        assertEquals(TimeUtil.getStrTimeYMD(loan.getLong("repaymentDate")), AppRun.text(main, R.id.repay_time));
        AppRun.click(main, R.id.repay_bank);
        // Stopped as Android would stop it once the confirm screen covers it; the restart and
        // resume further down stand for returning to it after the payment.
        c.pause().stop();
        RepayConfirmActivity rc = AppRun.next(main, RepayConfirmActivity.class);
        // The bank line is filled in after the screen opens, so the asserts wait for it first.
        AppRun.waitFor(() -> AppRun.text(rc, R.id.bank).length() > 0);
        assertEquals("1000", AppRun.text(rc, R.id.repay_amount));
        assertEquals("中国农业银行:尾号0003", AppRun.text(rc, R.id.bank));
        // The card's phone number is shown with its middle four digits masked: 13800000003 becomes
        // 138****0003.
        assertEquals("138****0003", AppRun.text(rc, R.id.phone_num));
        AppRun.click(rc, R.id.submit);
        AppRun.waitForToast("还款成功");
        assertTrue(rc.isFinishing());
        // The loading dialog must be dismissed as well; a finished activity alone is not enough.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // StubServer.repayment subtracts the loan's totalMoney from the balance string as a
        // BigDecimal, so 19000 means a starting balance of 20000 less the 1000 repaid.
        assertEquals("19000", server.user("13800000003").getJSONObject("card").getString("balance"));
        assertNotNull(loan.get("realRepaymentTime"));
        c.restart().resume();
        // With the loan paid, the reloaded main screen goes to lastId 0 and shows the loan tab's
        // apply button.
        AppRun.waitFor(() -> main.getLastId() == 0 && main.findViewById(R.id.apply_button) != null);
    }

    @Test
    public void shortBalanceOpensRepayStateWhoseBankPageEndsOnTheRepayTab() throws Exception {
        // This user's card holds less than the 1000 owed, so StubServer.repayment answers with
        // code 2 and pays nothing.
        ActivityController<MainActivity> main = repayTab("13800000005");
        JSONObject loan = AppRun.unpaidLoan(server, "13800000005");
        String id = loan.getString("id");
        AppRun.click(main.get(), R.id.repay_bank);
        RepayConfirmActivity rc = AppRun.next(main.get(), RepayConfirmActivity.class);
        AppRun.click(rc, R.id.submit);
        AppRun.waitForToast("银行卡余额不足");
        assertTrue(rc.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // On the short balance, the confirm screen starts RepayStateActivity; it is built here
        // from that recorded intent.
        ActivityController<RepayStateActivity> c =
                Robolectric.buildActivity(RepayStateActivity.class, shadowOf(rc).getNextStartedActivity()).setup();
        RepayStateActivity rs = c.get();
        AppRun.waitFor(() -> AppRun.text(rs, R.id.tv_bank).length() > 0);
        assertEquals("您的尾号(0005)余额不足", AppRun.text(rs, R.id.tv_info));
        assertEquals("银行卡(0005)", AppRun.text(rs, R.id.tv_bank));
        // Submitting before a pay way is chosen only shows a toast and starts nothing.
        AppRun.click(rs, R.id.submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rs).getNextStartedActivity());

        AppRun.click(rs, R.id.tv_phone);
        assertEquals("tel:" + rs.getString(R.string.contact_tel), shadowOf(rs).getNextStartedActivity().getDataString());
        c.pause().stop().restart().resume(); // back from the dialer: polled, still unpaid
        // Waits half a second of wall time so the check started on resume can answer; the loan is
        // still unpaid, so the screen must stay open.
        long polled = System.currentTimeMillis() + 500;
        AppRun.waitFor(() -> System.currentTimeMillis() > polled);
        assertFalse(rs.isFinishing());

        // Choosing the bank row first is what lets submit open the bank page.
        AppRun.click(rs, R.id.rl_bank);
        AppRun.click(rs, R.id.submit);
        c.pause().stop();
        BankPayActivity bank = AppRun.next(rs, BankPayActivity.class);
        WebView web = (WebView) bank.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // follow fetches this URL, so G.BASE_URL has to be the stub server's address here.
        assertEquals(G.BASE_URL + "payLianlian/pay/active?userId=5&repaymentId=" + id, page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The active page holds one link, to payLianlian/pay/do with the same userId and
        // repaymentId, and follow returns it made absolute.
        String pay = follow(page);
        // false leaves the pay link for the web view to load, and nothing is started yet.
        assertFalse(client.shouldOverrideUrlLoading(web, pay));
        assertNull(shadowOf(bank).getNextStartedActivity());
        client.shouldOverrideUrlLoading(web, follow(pay)); // the link pays, then the finish marker
        // The loan is paid by the HTTP request inside follow, not by the web view client, which
        // only receives the finish URL.
        assertNotNull(loan.get("realRepaymentTime"));
        ActivityController<MainActivity> home =
                Robolectric.buildActivity(MainActivity.class, shadowOf(bank).getNextStartedActivity()).create().start();
        assertEquals(4, home.get().getLastId());
        assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.frame1) instanceof RepayFragment);
        home.resume();
        AppRun.waitFor(() -> home.get().getLastId() == 0); // the loan is paid: the loan tab comes back

        // Back on the state screen, its check now finds the loan paid, so it shows the toast and
        // finishes.
        c.restart().resume();
        AppRun.waitForToast("支付成功");
        assertTrue(rs.isFinishing());
    }

    @Test
    public void alipayWayOpensThePageWhoseLinkGoesToAnotherAppOrSaysAlipayIsMissing() throws Exception {
        ActivityController<MainActivity> main = repayTab("13800000005");
        String id = AppRun.unpaidLoan(server, "13800000005").getString("id");
        AppRun.click(main.get(), R.id.repay_alipay);
        ActivityController<EbjPayActivity> c =
                Robolectric.buildActivity(EbjPayActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        EbjPayActivity ebj = c.get();
        WebView web = (WebView) ebj.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // Unlike the bank page, this URL carries no userId; StubServer accepts any user's loan on
        // payEbj pages.
        assertEquals(G.BASE_URL + "payEbj/pay/alipay?repaymentId=" + id, page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String link = follow(page);
        // The link is absolute and in another scheme, so URI.resolve in follow leaves it
        // unchanged.
        assertTrue(link.startsWith("alipays://"));
        // The page's own http URL stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, page));

        // With checking on, Robolectric resolves each started intent against the shadow package
        // manager and throws ActivityNotFoundException when no activity handles it.
        shadowOf(ebj.getApplication()).checkActivities(true); // no app takes the link
        // The client still takes the link (true), shows the missing-Alipay toast and starts
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals("检查到您手机没有安装支付宝，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ebj).getNextStartedActivity());

        // Registers an activity of another package with a VIEW, DEFAULT and BROWSABLE filter on
        // the alipays scheme, so the link's intent now resolves.
        ComponentName wallet = new ComponentName("com.example.wallet", "com.example.wallet.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("alipays");
        ShadowPackageManager pm = shadowOf(ebj.getPackageManager());
        pm.addActivityIfNotPresent(wallet);
        pm.addIntentFilterForActivity(wallet, filter);
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        // The started intent carries the link unchanged as its data.
        assertEquals(link, shadowOf(ebj).getNextStartedActivity().getDataString());
        c.pause().resume(); // back from the other app
        // Coming back from the other app ends the pay page.
        assertTrue(ebj.isFinishing());
    }

    /** Where the web view goes next from that page: its link, or where it is redirected. */
    private static String follow(String url) throws Exception {
        // openConnection does not connect yet; the request goes out at the first getHeaderField.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Without this, a 302 such as pay/do's would be followed silently and its Location, the
        // finish page, would be lost.
        http.setInstanceFollowRedirects(false);
        String next = http.getHeaderField("Location");
        if (next == null) {
            // No redirect, so the page's first href is the link; the stub writes it with a plain
            // "&", so the captured value needs no HTML unescaping.
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(http.getInputStream().readAllBytes(), "UTF-8"));
            next = link.find() ? link.group(1) : null;
        }
        return next == null ? null : URI.create(url).resolve(next).toString();
    }
}
