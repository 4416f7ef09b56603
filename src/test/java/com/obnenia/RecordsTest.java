/*
 * Covers the borrow-records list with its paging, pull-to-refresh and detail screen, the account
 * tab's card, and the feedback form. One stub server is started once for the class rather than per
 * test. openRecords builds the records screen from the intent the main screen started and keeps
 * its controller and list in fields that drag, expectRows and tap use. Paging is done by dragging
 * the refresh layout, and results are judged by the list's row count.
 */
package com.obnenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.AdviceActivity;
import com.obnenia.v.view_impl.activity.ApplyRecordActivity;
import com.obnenia.v.view_impl.activity.ApplyRecordsItemDetailActivity;
import com.obnenia.v.view_impl.activity.MainActivity;
import com.obnenia.view.cjj.MaterialRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

/** Jobs 5-7: borrow records (13800000003 has 13 loans, the newest unpaid), their detail, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Static so the BeforeClass and AfterClass hooks can start and stop one server for every test
     * here.
     */
    private static StubServer server;
    /**
     * Set by openRecords and used by drag, expectRows and tap, so a test must call openRecords
     * before them.
     */
    private ActivityController<ApplyRecordActivity> records;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private MainActivity accountTab(String phone) {
        AppRun.login(phone, "123456");
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // Switches to the account tab, where the records, feedback and card views are.
        AppRun.click(main, R.id.rl_mine);
        return main;
    }

    private ApplyRecordActivity openRecords(String phone) {
        MainActivity main = accountTab(phone);
        AppRun.click(main, R.id.borrow_record_lay);
        // Built from the started intent instead of AppRun.next so the test keeps a controller to
        // pause, stop and restart the list.
        records = Robolectric.buildActivity(ApplyRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        list = (ListView) records.get().findViewById(R.id.listview);
        // The first page holds 10 rows; with 13 loans one load-more brings the count to 13.
        AppRun.waitFor(() -> list.getCount() == 10);
        return records.get();
    }

    /** Scrolls to the top and pulls down (refresh), or to the end and pulls up (load more), as a finger would. */
    private void drag(boolean refresh) {
        // The list must sit at the top for a refresh pull, or at the last row for a load-more
        // pull, before the layout takes the drag.
        list.setSelection(refresh ? 0 : list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialRefreshLayout layout = (MaterialRefreshLayout) records.get().findViewById(R.id.refresh_root);
        long t = SystemClock.uptimeMillis();
        // Refresh moves the finger down from 100 to 300, load-more up from 300 to 100.
        float[] ys = refresh ? new float[]{100, 200, 300} : new float[]{300, 200, 100};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events at t, t+50, t+100 and t+150: DOWN at ys[0], MOVE at ys[1] and ys[2], then UP
            // at ys[2], since Math.min caps the index at 2.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, action, 100, ys[Math.min(i, 2)], 0));
        }
    }

    /** Waits for the list to hold that many rows; with settle, first lets any answer arrive. */
    private void expectRows(int rows, boolean settle) throws InterruptedException {
        // Without the pause a count that already matches would pass at once, before a late page
        // could change it.
        Thread.sleep(settle ? 300 : 0);
        AppRun.waitFor(() -> list.getCount() == rows);
    }

    private ApplyRecordsItemDetailActivity tap(int row) {
        // The row number is passed as both position and id, with no view.
        list.performItemClick(null, row, row);
        ApplyRecordsItemDetailActivity detail = AppRun.next(records.get(), ApplyRecordsItemDetailActivity.class);
        AppRun.waitFor(() -> !AppRun.text(detail, R.id.apply_amount).isEmpty());
        return detail;
    }

    @Test
    public void recordsPageToTheLastPageAndStop() throws Exception {
        ApplyRecordActivity screen = openRecords("13800000003");
        drag(false);
        // 10 + 3 = 13: the second page holds the last three loans.
        expectRows(13, false);
        drag(false);
        // A further pull must add nothing; settle gives any reply time to arrive before the count
        // is checked.
        expectRows(13, true);
        assertEquals(View.GONE, screen.findViewById(R.id.empty_image_view).getVisibility());
    }

    @Test
    public void refreshStartsAgainAtPageOne() throws Exception {
        openRecords("13800000003");
        drag(false);
        expectRows(13, false);
        drag(true);
        // Refresh drops back to the first page of 10, and paging then works again from there.
        expectRows(10, false);
        drag(false);
        expectRows(13, false);
    }

    @Test
    public void tappedRowsShowTheirDetail() throws Exception {
        // 127 days in milliseconds before now is stored as the first stored loan's repayment time.
        server.user("13800000003").getJSONArray("loans").getJSONObject(0).put("realRepaymentTime",
                System.currentTimeMillis() - 127 * 86400000L);
        openRecords("13800000003");
        drag(false);
        expectRows(13, false);
        // Row 12, the last after paging, is expected to show that loan.
        ApplyRecordsItemDetailActivity paid = tap(12);
        records.pause().stop();
        // Taken 130 days ago on a 7-day term, so due 123 days ago, and repaid 127 days ago as set
        // above.
        assertEquals("1000元 7天 " + LocalDate.now().minusDays(130) + " " + LocalDate.now().minusDays(123) + " "
                + LocalDate.now().minusDays(127), detail(paid));
        paid.finish();
        records.restart().start().resume();
        // Returning to the list must still show all 13 rows, not one page.
        expectRows(13, true);
        // Row 0 was taken 2 days ago and is due in 5, 2 + 5 = 7 days, and is unpaid.
        assertEquals("1000元 7天 " + LocalDate.now().minusDays(2) + " " + LocalDate.now().plusDays(5) + " 未还款",
                detail(tap(0)));
    }

    private static String detail(ApplyRecordsItemDetailActivity d) {
        return AppRun.text(d, R.id.apply_amount) + " " + AppRun.text(d, R.id.apply_limit) + " " + AppRun.text(d, R.id.got_time)
                + " " + AppRun.text(d, R.id.should_payback_time) + " " + AppRun.text(d, R.id.real_payback_time);
    }

    @Test
    public void userWithoutLoansSeesTheEmptyImage() {
        MainActivity main = accountTab("13800000002");
        AppRun.click(main, R.id.borrow_record_lay);
        ApplyRecordActivity screen = AppRun.next(main, ApplyRecordActivity.class);
        // This account has no loans, so the empty image shows and the list stays at 0 rows.
        AppRun.waitFor(() -> screen.findViewById(R.id.empty_image_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) screen.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void accountTabCardShowsCreditLineCardAndDueDateOrTheFrozenMark() {
        MainActivity main = accountTab("13800000003");
        // All three fields fill in separately, so the wait covers each of them.
        AppRun.waitFor(() -> !AppRun.text(main, R.id.payback_time).isEmpty() && !AppRun.text(main, R.id.card_no).isEmpty()
                && !AppRun.text(main, R.id.credit_num).isEmpty());
        assertEquals("5000元", AppRun.text(main, R.id.credit_num));
        assertEquals("中国农业银行:尾号0003", AppRun.text(main, R.id.card_no));
        // The due date matches row 0's, 5 days from today.
        assertEquals("还款日：" + LocalDate.now().plusDays(5), AppRun.text(main, R.id.payback_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_img).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_freeze_img).getVisibility());

        MainActivity frozen = accountTab("13800000004");
        // A frozen account shows the frozen image instead of the card image and no due date.
        AppRun.waitFor(() -> frozen.findViewById(R.id.card_freeze_img).getVisibility() == View.VISIBLE
                && !AppRun.text(frozen, R.id.card_no).isEmpty());
        assertEquals(View.GONE, frozen.findViewById(R.id.card_img).getVisibility());
        assertEquals("", AppRun.text(frozen, R.id.payback_time));
    }

    @Test
    public void feedbackIsSentWithItsTypeAndEmptyTextIsRefused() {
        MainActivity main = accountTab("13800000005");
        AppRun.click(main, R.id.feedback_lay);
        AdviceActivity advice = AppRun.next(main, AdviceActivity.class);
        AppRun.click(advice, R.id.submit);
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());

        // Choosing other is stored as questionType 6, as the assertion below checks.
        AppRun.click(advice, R.id.other);
        AppRun.type(advice, R.id.content, "还款页面打不开");
        AppRun.click(advice, R.id.submit);
        AppRun.waitFor(advice::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = server.user("13800000005").getJSONArray("feedback");
        // One entry only, so the refused empty submit stored nothing.
        assertEquals(1, stored.size());
        assertEquals("6", stored.getJSONObject(0).getString("questionType"));
        assertEquals("还款页面打不开", stored.getJSONObject(0).getString("questionContent"));
    }
}
