package com.weldatra.advodroid;

import static com.weldatra.advodroid.login.Screens.answerDialog;
import static com.weldatra.advodroid.login.Screens.describe;
import static com.weldatra.advodroid.login.Screens.done;
import static com.weldatra.advodroid.login.Screens.next;
import static com.weldatra.advodroid.login.Screens.runPushRegistration;
import static com.weldatra.advodroid.login.Screens.settle;
import static com.weldatra.advodroid.login.Screens.start;
import static com.weldatra.advodroid.login.Screens.tap;
import static com.weldatra.advodroid.login.Screens.type;
import static com.weldatra.advodroid.login.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.geb.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the app under Robolectric (its host here) against the running backend stand-in
 * (the service_api_prefix setting). It opens the launcher and prints each screen reached; given
 * a member's email and password it finds their programs, logs in to the first (or the one named
 * third) and goes on to the main screen. Where the app refuses (no program found, a wrong
 * password, a membership under review) it prints that screen with its message and ends with exit
 * status 1. See README, "Start".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // the android-all jars are instrumented here, as in the tests
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length >= 2) {
            System.setProperty("start.email", args[0]);
            System.setProperty("start.password", args[1]);
        }
        if (args.length >= 3) {
            System.setProperty("start.program", args[2]);
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() && !Boolean.getBoolean(REFUSED) ? 0 : 1);
    }

    /**
     * Set when the start ended on the app's refusal (no program found, the login refused or put
     * off while the membership is under review): a system property, as Robolectric runs the test
     * in a class loader of its own.
     */
    public static final String REFUSED = "start.refused";

    static Activity show(Activity screen) {
        settle(screen);
        System.out.println(describe(screen));
        return screen;
    }

    @Test
    public void theAppStartsFromTheLauncher() {
        System.clearProperty(REFUSED);
        show(start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)));
        Activity bootstrap = show(next());
        tap(bootstrap, bootstrap.getString(R.string.login_bootstrap_tap));
        Activity login = show(next());
        String email = System.getProperty("start.email");
        if (email == null) {
            return;
        }
        type(login, email);
        done(login);
        MultitenantProgamListActivity list = (MultitenantProgamListActivity) next();
        waitUntil(() -> list.mDataModel.getCards() != null);
        show(list);
        if (list.mDataModel.getCards().isEmpty()) {
            System.setProperty(REFUSED, "true");
            return;
        }
        String program = System.getProperty("start.program", list.mDataModel.getCards().get(0).getProgramName());
        tap(list, program);
        Activity programLogin = show(next());
        type(programLogin, email, System.getProperty("start.password"));
        done(programLogin);
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null || refused(programLogin));
        if (started[0] == null) {
            show(programLogin);
            System.setProperty(REFUSED, "true");
            return;
        }
        Activity authorization = show(start(started[0]));
        // A first login to a program that offers the session guard is asked about it; the start
        // puts it off.
        if (StateManager.getBiometricAuthEnabled(authorization)) {
            answerDialog(authorization.getString(R.string.remind_me_later));
        }
        show(next());
        // the main screen registers the device for push (the stand-in logs the request) when the
        // membership is active
        if (runPushRegistration()) {
            waitUntil(StateManager::getRegisteredPushNotification);
        }
    }

    /**
     * Whether the login form shows the error that refused it, or the app put a notice in the
     * form's place (a membership under review).
     */
    static boolean refused(Activity login) {
        for (Fragment fragment : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginNotificationFragment
                    || fragment instanceof LoginRegistrationFragment && ((LoginRegistrationFragment) fragment).mDataModel.getErrorText() != null) {
                return true;
            }
        }
        return false;
    }
}
