/*
 * Drives the personal information screen and the work, contacts and bank-card screens it opens,
 * against a stub server started fresh for each test. Picker dialogs are worked through their
 * NumberPicker children: nextRow scrolls the first wheel by one row, confirm presses the positive
 * button and flushes the main looper, and picked reads the three wheels' shown values. Each flow
 * submits incomplete input first to see the refusal, then complete input, and checks the saved
 * values on screen after a lifecycle restart and in the stub's stored user.
 */
package com.obnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.BankCardActivity;
import com.obnenia.v.view_impl.activity.PersonalInfoActivity;
import com.obnenia.v.view_impl.activity.RelationShipActivity;
import com.obnenia.v.view_impl.activity.WorkInfoActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private static final String STREET = "北京市海淀区中关村大街1号科技大厦B座201室";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void addressAndYearsSavedOnlyOnceWorkContactsAndCardAreCertified() {
        // The account without certified sections is refused even with the address filled, while
        // the certified one saves it.
        AppRun.login("13800000001", "123456");
        PersonalInfoActivity fresh = openPersonalInfo("未认证");
        fillAddressWithPickers(fresh);
        AppRun.click(fresh, R.id.submit);
        assertEquals("您所填写的信息不完整", ShadowToast.getTextOfLatestToast());

        AppRun.login("13800000002", "123456");
        PersonalInfoActivity certified = openPersonalInfo("已认证");
        // For the certified account an empty submit is still refused before the filled one goes
        // through.
        AppRun.click(certified, R.id.submit);
        assertEquals("您所填写的信息不完整", ShadowToast.getTextOfLatestToast());
        fillAddressWithPickers(certified);
        AppRun.click(certified, R.id.submit);
        AppRun.waitForToast("个人信息保存成功");

        PersonalInfoActivity again = openPersonalInfo("已认证");
        assertEquals("北京 北京 东城", AppRun.text(again, R.id.live_area));
        assertEquals(STREET, server.user("13800000002").getJSONObject("address").getString("street"));
        // The stored street is whole, while the screen shows its first 17 characters followed by
        // three dots.
        assertEquals("北京市海淀区中关村大街1号科技大厦...", AppRun.text(again, R.id.live_area_detail));
        assertEquals("1-3年", AppRun.text(again, R.id.live_years));
        again.findViewById(R.id.live_city_lay).performClick();
        // Reopening the picker starts from the saved selection, not the default.
        assertEquals("北京 北京 东城 ", picked(waitForPicker()));
    }

    @Test
    public void workInfoAndContactsSavedAndMarkedCertified() {
        AppRun.login("13800000001", "123456");
        // Built with a controller so the screen can later be paused, stopped and restarted to load
        // its marks again.
        ActivityController<PersonalInfoActivity> screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity info = screen.get();
        AppRun.click(info, R.id.work_info_lay);
        WorkInfoActivity work = AppRun.next(info, WorkInfoActivity.class);
        AppRun.type(work, R.id.company_name, "杭州某某科技");
        AppRun.click(work, R.id.submit);
        assertEquals("您所填写的信息不完整", ShadowToast.getTextOfLatestToast());
        AppRun.type(work, R.id.company_phone, "0571-86001234");
        AppRun.type(work, R.id.company_address, "杭州市文三路8号");
        AppRun.click(work, R.id.submit);
        AppRun.waitForToast("工作信息保存成功");

        AppRun.click(info, R.id.relation_lay);
        // peekNextStartedActivity leaves the intent in place so AppRun.next can still take it; the
        // contacts screen is opened with first set to true.
        assertTrue(shadowOf(info).peekNextStartedActivity().getBooleanExtra("first", false));
        RelationShipActivity contacts = AppRun.next(info, RelationShipActivity.class);
        int[] fields = {R.id.relation1, R.id.name1, R.id.phone1, R.id.relation2, R.id.name2, R.id.phone2};
        String[] values = {"父母", "张建国", "13900000011", "朋友", "王芳", "13900000012"};
        for (int i = 0; i < fields.length; i++) {
            AppRun.type(contacts, fields[i], values[i]);
            // After the first contact's three fields a submit is tried and refused, so one contact
            // is not enough.
            if (i == 2) {
                AppRun.click(contacts, R.id.submit);
                assertEquals("您所填写的信息不完整", ShadowToast.getTextOfLatestToast());
            }
        }
        AppRun.click(contacts, R.id.submit);
        AppRun.waitForToast("联系人保存成功");

        // After the lifecycle cycle, work and contacts show as certified while the bank card does
        // not.
        screen.pause().stop().restart().start().resume();
        AppRun.waitFor(() -> "已认证".equals(AppRun.text(info, R.id.relation_mark)));
        assertEquals("已认证", AppRun.text(info, R.id.work_mark));
        assertEquals("未认证", AppRun.text(info, R.id.bank_mark));
        AppRun.click(info, R.id.relation_lay);
        RelationShipActivity shown = AppRun.next(info, RelationShipActivity.class);
        // The second contact's name comes back, so both contacts were stored.
        AppRun.waitFor(() -> "王芳".equals(AppRun.text(shown, R.id.name2)));
    }

    @Test
    public void cardBoundWithTheServersCodeAfterAShortAndAWrongOne() {
        AppRun.login("13800000001", "123456");
        ActivityController<PersonalInfoActivity> screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        PersonalInfoActivity info = screen.get();
        AppRun.click(info, R.id.collection_lay);
        BankCardActivity bank = AppRun.next(info, BankCardActivity.class);
        assertEquals("13800000001", AppRun.text(bank, R.id.phone));
        // The tap is retried on each check until a dialog exists.
        AppRun.waitFor(() -> bank.findViewById(R.id.bank_choose_lay).performClick() && ShadowDialog.getLatestDialog() != null);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        // Moves the single wheel from the first bank to the next one.
        nextRow(banks);
        confirm(banks);
        assertEquals("中国银行", AppRun.text(bank, R.id.bank));
        AppRun.type(bank, R.id.card, "6222021234567890123");
        AppRun.click(bank, R.id.submit);
        // msgdlg is the code dialog; the test waits until the submit has set it.
        AppRun.waitFor(() -> bank.msgdlg != null);

        Dialog first = bank.msgdlg;
        enterCode(first, "12");
        assertEquals("验证码格式输入不正确", ShadowToast.getTextOfLatestToast());
        String code = server.lastSms("13800000001");
        // Picks a six-digit code certain to differ from the one the stub sent: all zeros, or all
        // ones if the stub sent all zeros.
        enterCode(first, code.equals("000000") ? "111111" : "000000");
        AppRun.waitForToast("验证码错误，请重新输入");
        // A wrong code closes the first dialog and leaves a fresh one in msgdlg, which gets the
        // right code next.
        assertTrue(bank.msgdlg.isShowing() && !first.isShowing());
        enterCode(bank.msgdlg, code);
        AppRun.waitForToast("绑卡成功");
        assertTrue(bank.isFinishing());

        screen.pause().stop().restart().start().resume();
        AppRun.waitFor(() -> "已认证".equals(AppRun.text(info, R.id.bank_mark)));
        AppRun.click(info, R.id.collection_lay);
        BankCardActivity bound = AppRun.next(info, BankCardActivity.class);
        AppRun.waitFor(() -> "6222021234567890123".equals(AppRun.text(bound, R.id.card)));
        assertEquals("中国银行", AppRun.text(bound, R.id.bank));
        // A bound card is shown back, with the card field disabled and no submit button.
        assertFalse(bound.findViewById(R.id.card).isEnabled());
        assertEquals(View.GONE, bound.findViewById(R.id.submit).getVisibility());
    }

    /**
     * Waits until the bank mark shows the expected text, taken as the sign that the screen has
     * loaded its marks.
     */
    private static PersonalInfoActivity openPersonalInfo(String marks) {
        PersonalInfoActivity info = AppRun.start(PersonalInfoActivity.class, new Intent());
        AppRun.waitFor(() -> marks.equals(AppRun.text(info, R.id.bank_mark)));
        return info;
    }

    /** Turns the address picker from 浙江 杭州 上城 to 北京 北京 东城; keeps "1-3年". */
    private static void fillAddressWithPickers(PersonalInfoActivity info) {
        info.findViewById(R.id.live_city_lay).performClick();
        // The default selection is asserted before the first wheel is moved.
        AlertDialog address = waitForPicker();
        assertEquals("浙江 杭州 上城 ", picked(address));
        nextRow(address);
        confirm(address);
        // The years dialog is confirmed without moving, keeping its default.
        AppRun.click(info, R.id.live_years_lay);
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        AppRun.type(info, R.id.live_area_detail, STREET);
    }

    private static void confirm(AlertDialog picker) {
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click posted, so the choice is applied before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForPicker() {
        // Both checks matter: a dialog that is no longer showing could otherwise still be the
        // latest one.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String picked(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Each wheel's displayed text at its current value plus a space, so three wheels give
            // a string with a trailing space.
            out.append(wheel(dialog, i).getDisplayedValues()[wheel(dialog, i).getValue()]).append(' ');
        }
        return out.toString();
    }

    /** Drags the first wheel up by one row, as a finger would. */
    private static void nextRow(Dialog dialog) {
        // Idles first so the dialog is laid out before the wheel is scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        NumberPicker picker = wheel(dialog, 0);
        // Scrolls one pixel at a time until the value changes, stopping after 500 tries so a stuck
        // wheel cannot loop forever; the caller's later assertion then fails.
        for (int start = picker.getValue(), i = 0; picker.getValue() == start && i < 500; i++) {
            picker.scrollBy(0, -1);
        }
    }

    private static NumberPicker wheel(Dialog dialog, int i) {
        // The custom view's first child is either the wheel itself, in single-list dialogs where i
        // is ignored, or a group whose i-th child is the wheel.
        View view = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        return (NumberPicker) (view instanceof NumberPicker ? view : ((ViewGroup) view).getChildAt(i));
    }

    private static void enterCode(Dialog dialog, String code) {
        ((TextView) dialog.findViewById(R.id.vcode_input)).setText(code);
        // Presses the dialog's own submit, not the screen's.
        dialog.findViewById(R.id.submit).performClick();
    }
}
