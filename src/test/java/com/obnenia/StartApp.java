/*
 * Runs the app by hand rather than checking it: the single test asserts nothing and walks through
 * the screens, printing each one with AppRun.screen and saving it with AppRun.screenshot. Each
 * next activity is built from the intent the previous one recorded, because Robolectric starts
 * none by itself. The main screen is paused and stopped while the login screen covers it, then
 * restarted. NATIVE graphics mode makes Robolectric draw views for real, which the screenshots
 * need.
 */
package com.obnenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.hcxz.cxqb.R;
import com.obnenia.v.view_impl.activity.GuideActivity;
import com.obnenia.v.view_impl.activity.LoginActivity;
import com.obnenia.v.view_impl.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start (see README): starts the stub server, launches MainActivity against it as Android
 * would, goes through the first-run guide and prints each screen (PNG screenshots in target/).
 * With -Dphone and -Dpassword it then taps apply and logs in as that user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppRun.startServer();
        System.out.println("server: " + server.baseUrl());
        // Built with no intent, as a launcher would start it; on a first run it starts the guide.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideActivity guide = AppRun.next(first, GuideActivity.class);
        show("guide", guide);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling the main looper lets the page change finish before the click.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.start_btn).performClick();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        show("main", main.get());
        // Without -Dphone, the run ends at the logged-out main screen.
        String phone = System.getProperty("phone");
        if (phone != null) {
            main.get().findViewById(R.id.apply_button).performClick();
            main.pause().stop();
            LoginActivity login = AppRun.next(main.get(), LoginActivity.class);
            show("login", login);
            AppRun.type(login, R.id.phone, phone);
            AppRun.type(login, R.id.password, System.getProperty("password", ""));
            login.findViewById(R.id.login).performClick();
            // A successful login finishes the login screen, while a failed one leaves it open with
            // a toast giving the reason, so either outcome ends the wait.
            AppRun.waitFor(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            if (login.isFinishing()) {
                // A user with an unpaid loan ends with the repay fragment in frame1, any other with the loan tab.
                boolean unpaid = AppRun.unpaidLoan(server, phone) != null;
                main.restart().start().resume();
                // For a user with an unpaid loan, waits for the repay fragment's amount and due
                // date; otherwise waits for the apply button to change from its first-run label or
                // for return_num to be filled.
                AppRun.waitFor(() -> unpaid ? main.get().findViewById(R.id.repay_num) != null
                        && !AppRun.text(main.get(), R.id.repay_num).isEmpty() && !AppRun.text(main.get(), R.id.repay_time).isEmpty()
                        : !AppRun.text(main.get(), R.id.apply_button).equals("立即申请借款") || !AppRun.text(main.get(), R.id.return_num).isEmpty());
                show("main, logged in", main.get());
            } else {
                show("login", login);
            }
        }
        server.stop();
    }

    private static void show(String name, android.app.Activity activity) throws Exception {
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.print(AppRun.screen(activity));
        // The name becomes the file name: "main, logged in" gives target/start-main-logged-in.png.
        AppRun.screenshot(activity, "target/start-" + name.replace(", ", "-").replace(' ', '-') + ".png");
    }
}
