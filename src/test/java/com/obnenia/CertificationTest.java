/*
 * Drives the certification screens under Robolectric against a stub server started fresh for every
 * test. It covers the center screen's three marks and the order of steps it enforces, the identity
 * form's scan, liveness and submit path with each refusal, the permission prompts before the card
 * scanner, and the phone code step that activates the account. Helpers log in, build the center,
 * open a row's screen while pausing and stopping the center so the same controller can restart it,
 * and hand fake scanner and liveness results back through the activity-for-result path. Results
 * are checked both on screen and in the stub server's stored user.
 */
package com.obnenia;

import static com.obnenia.AppRun.click;
import static com.obnenia.AppRun.text;
import static com.obnenia.AppRun.type;
import static com.obnenia.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.CertCenterActivity;
import com.obnenia.v.view_impl.activity.IdentityInfoActivity;
import com.obnenia.v.view_impl.activity.PhoneApproveActivity;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.stlivenesslibrary.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Equals IdRulesTest.id(LocalDate.of(1949, 12, 31)): the weighted sum of its first 17 digits
     * is 167, 167 % 11 = 2, and index 2 of the check table is X, so it passes the validator and is
     * well over 18.
     */
    private static final String ADULT = "11010519491231002X";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Camera and storage are granted up front so photo taps go straight to the scanner; the
        // permission test denies two of them again to see the prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void centerShowsMarksFromServerAndKeepsOrderOfSteps() {
        CertCenterActivity fresh = center("13800000001").get();
        // A fresh account's ok button ends up disabled rather than hidden, so the test waits for
        // that state before checking the marks.
        waitFor(() -> !fresh.findViewById(R.id.ok_button).isEnabled());
        assertMarks(fresh, "未认证", R.color.color_base, View.VISIBLE);
        // Tapping the phone row before identity is done is answered with a toast naming the
        // missing identity step.
        click(fresh, R.id.phone_cert_lay);
        assertEquals("请您先完成身份信息认证", ShadowToast.getTextOfLatestToast());

        CertCenterActivity identityOnly = center("13800000006").get();
        waitFor(() -> text(identityOnly, R.id.id_mark).equals("已认证"));
        // This account has identity done but not personal information, and the toast now names
        // that step, so the center checks the steps in order.
        click(identityOnly, R.id.phone_cert_lay);
        assertEquals("请您先完成个人信息认证", ShadowToast.getTextOfLatestToast());

        CertCenterActivity certified = center("13800000002").get();
        // Fully certified: besides the phone mark, the ok button must be hidden before assertMarks
        // checks the other colour and GONE.
        waitFor(() -> text(certified, R.id.phone_mark).equals("已认证") && !certified.findViewById(R.id.ok_button).isShown());
        assertMarks(certified, "已认证", R.color.tcolor_b2, View.GONE);
    }

    @Test
    public void identityAcceptedThenShownFromServer() {
        ActivityController<CertCenterActivity> center = center("13800000001");
        IdentityInfoActivity identity = open(center, R.id.id_cert_lay, IdentityInfoActivity.class);
        // Card and typed number are both ADULT, so none of the refusals tried in
        // identityRefusedWithTheCodesMessages applies.
        fill(identity, card(ADULT), ADULT);
        click(identity, R.id.submit);
        AppRun.waitForToast("认证成功");
        waitFor(identity::isFinishing);
        assertEquals(ADULT, server.user("13800000001").getJSONObject("identity").getString("cardNo"));

        // open left the center stopped, so it is restarted and resumed to run its resume path
        // again and show the new mark.
        center.restart().start().resume();
        waitFor(() -> text(center.get(), R.id.id_mark).equals("已认证"));
        IdentityInfoActivity shown = open(center, R.id.id_cert_lay, IdentityInfoActivity.class);
        // The second visit must refill the number and load all three pictures from what the server
        // stored.
        waitFor(() -> text(shown, R.id.idcard_num).equals(ADULT) && loaded(shown, R.id.id_up_photo, R.id.id_down_photo, R.id.face_img));
        assertEquals("王小明", text(shown, R.id.name));
    }

    @Test
    public void identityRefusedWithTheCodesMessages() {
        AppRun.login("13800000001", "123456");
        // Started directly, not through the center, since only the form's own checks are under
        // test.
        IdentityInfoActivity identity = AppRun.start(IdentityInfoActivity.class, new Intent());
        refused(identity, "您所填写的信息不完整");
        // This front card leaves empty three fields that card() fills, which is refused as a
        // failed recognition even though the number matches.
        fill(identity, new IDCard("王小明", "男", "", "北京市朝阳区", ADULT, "", ""), ADULT);
        refused(identity, "信息识别失败，请重新拍摄身份证");
        scan(identity, R.id.id_up_photo, card(ADULT));
        // Same digits as ADULT but ending in 1 instead of the computed X, so only the check digit
        // is wrong.
        type(identity, R.id.idcard_num, "110105194912310021");
        refused(identity, "请输入有效身份证号");
        // Its weighted sum is 126, 126 % 11 = 5 and index 5 of the table is 7, so the number is
        // well formed; it just differs from the scanned card.
        type(identity, R.id.idcard_num, "110101199001011237");
        refused(identity, "您输入的身份证号码与证件不匹配,请检查!");
        // Sixteen years back from today keeps the holder under 18 on any day the test runs.
        String minor = IdRulesTest.id(LocalDate.now().minusYears(16));
        scan(identity, R.id.id_up_photo, card(minor));
        type(identity, R.id.idcard_num, minor);
        refused(identity, "您未满18周岁，根据国家相关要求不能申请贷款");
        // None of the refused submits may have stored an identity.
        assertNull(server.user("13800000001").get("identity"));
    }

    @Test
    public void photoTapAsksForEachMissingPermissionThenOpensTheScanner() {
        // READ_EXTERNAL_STORAGE stays granted from setUp, so two prompts are expected.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.login("13800000001", "123456");
        IdentityInfoActivity identity = AppRun.start(IdentityInfoActivity.class, new Intent());
        click(identity, R.id.id_up_photo);
        // The array order is part of the check: the storage prompt must come before the camera
        // prompt, each answered before the next is read.
        for (String granted : new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            Intent asked = shadowOf(identity).getNextStartedActivityForResult().intent;
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
            assertEquals(granted, shadowOf(identity).getLastRequestedPermission().requestedPermissions[0]);
            // The app-wide grant is set before the result is delivered so the permission state and
            // the delivered result agree.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
            shadowOf(identity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {granted})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_GRANTED}));
        }
        assertEquals(IDCardActivity.class.getName(), shadowOf(identity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeThenOkActivatesAccount() {
        String phone = "13800000007";
        ActivityController<CertCenterActivity> center = center(phone);
        // This account already has identity and personal information, so the phone row opens.
        waitFor(() -> text(center.get(), R.id.p_mark).equals("已认证"));
        PhoneApproveActivity approve = open(center, R.id.phone_cert_lay, PhoneApproveActivity.class);
        type(approve, R.id.service_password, "889900");
        click(approve, R.id.get_code);
        AppRun.waitForToast("验证码已发送");
        // A wrong code is submitted first to see the error toast before a new code is requested.
        type(approve, R.id.vcode, "12345");
        click(approve, R.id.submit);
        AppRun.waitForToast("验证码错误");
        // lastSms returns the code the stub sent after the retry, so the test needs no fixed
        // value.
        click(approve, R.id.retry_code);
        AppRun.waitForToast("验证码已发送");
        type(approve, R.id.vcode, server.lastSms(phone));
        click(approve, R.id.submit);
        waitFor(approve::isFinishing);

        center.restart().start().resume();
        waitFor(() -> text(center.get(), R.id.phone_mark).equals("已认证") && center.get().findViewById(R.id.ok_button).isEnabled());
        assertEquals("已认证", text(open(center, R.id.phone_cert_lay, PhoneApproveActivity.class), R.id.phone_state));
        // open paused and stopped the center again, so it is brought back before the ok button is
        // tapped.
        center.restart().start().resume();
        click(center.get(), R.id.ok_button);
        waitFor(center.get()::isFinishing);
        // The activation shows up as borrowStatus 1 on the stored user.
        assertEquals(1, server.user(phone).getIntValue("borrowStatus"));
    }

    /**
     * Logs in before building the screen so it loads for that account; setup drives it through
     * create, start and resume, so it is already showing.
     */
    private static ActivityController<CertCenterActivity> center(String phone) {
        AppRun.login(phone, "123456");
        return Robolectric.buildActivity(CertCenterActivity.class).setup();
    }

    /**
     * Taps a row on the center, pauses and stops the center as leaving it would, and returns the
     * started screen of the given type; callers restart the center through the same controller.
     */
    private static <T extends Activity> T open(ActivityController<CertCenterActivity> center, int row, Class<T> type) {
        click(center.get(), row);
        center.pause().stop();
        return AppRun.next(center.get(), type);
    }

    /**
     * All three marks must share the text and the resolved colour int; the ok button's visibility
     * is checked last.
     */
    private static void assertMarks(Activity center, String text, int color, int okVisibility) {
        for (int mark : new int[] {R.id.id_mark, R.id.p_mark, R.id.phone_mark}) {
            assertEquals(text, text(center, mark));
            assertEquals(center.getResources().getColor(color), ((TextView) center.findViewById(mark)).getCurrentTextColor());
        }
        assertEquals(okVisibility, center.findViewById(R.id.ok_button).getVisibility());
    }

    /**
     * A refusal must toast and leave the form open, so isFinishing stays false.
     */
    private static void refused(Activity identity, String message) {
        click(identity, R.id.submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());
    }

    private static IDCard card(String id) {
        return new IDCard("王小明", "男", "汉", "北京市朝阳区", id, "北京市公安局", "20150101-20350101");
    }

    /** Scans the card and passes liveness (the devices' results handed back), then types name and number. */
    private static void fill(Activity identity, IDCard front, String number) {
        scan(identity, R.id.id_up_photo, front);
        scan(identity, R.id.id_down_photo, card(""));
        // Set before the liveness result is handed back so it is in place when the screen handles
        // that result.
        Constants.faceAuthStirng = "liveness-passed";
        Intent data = new Intent();
        // The liveness result carries four frames, image0 to image3.
        for (int i = 0; i < 4; i++) {
            data.putExtra("image" + i, jpeg(120, 160));
        }
        device(identity, R.id.face_img, Activity.RESULT_OK, data);
        type(identity, R.id.name, "王小明");
        type(identity, R.id.idcard_num, number);
    }

    /**
     * Needs the tap to have started an activity for result, otherwise there is no pending intent
     * to answer; taking it also consumes it, so the next call sees the next request.
     */
    private static void device(Activity identity, int view, int resultCode, Intent data) {
        click(identity, view);
        shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivityForResult().intent, resultCode, data);
    }

    private static void scan(Activity identity, int side, IDCard card) {
        // The scanner result uses code 1, not RESULT_OK as the liveness step does, with the card
        // plus a small and a rectified JPEG under the scanner's keys.
        device(identity, side, 1, new Intent().putExtra("com.sensetime.card.scanResult", card)
                .putExtra("com.sensetime.card.image", jpeg(160, 100)).putExtra("com.sensetime.card.rectifiedImage", jpeg(320, 200)));
    }

    /**
     * Compresses a blank bitmap of the given size at quality 80 so the screen gets real JPEG bytes
     * it can decode.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * True only when every listed ImageView holds a drawable; with no ids it is true.
     */
    private static boolean loaded(Activity activity, int... images) {
        return Arrays.stream(images).allMatch(image -> ((ImageView) activity.findViewById(image)).getDrawable() != null);
    }
}
