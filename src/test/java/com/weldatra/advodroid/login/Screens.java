package com.weldatra.advodroid.login;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.weldatra.advodroid.service.RegistrationIntentService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the host's part for the login tests and the start: starts each activity the app asks
 * for, runs the main looper while the backend answers, and reads and taps what a screen shows.
 */
public class Screens {

    /** The activities started, the one in front last. */
    static final List<ActivityController<? extends Activity>> sStarted = new ArrayList<>();

    /**
     * Starts an activity through its whole start (create, start, resume, visible). As on a device,
     * the one in front goes to the background first (paused and stopped, or destroyed when it
     * finished).
     */
    public static Activity start(Intent intent) {
        if (!sStarted.isEmpty()) {
            ActivityController<? extends Activity> front = sStarted.get(sStarted.size() - 1);
            front.pause().stop();
            if (front.get().isFinishing()) {
                front.destroy();
                sStarted.remove(front);
            }
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            sStarted.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes every screen the test started, as leaving the app does (so none stays subscribed). */
    public static void closeAll() {
        for (int i = sStarted.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = sStarted.get(i);
            if (i == sStarted.size() - 1) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        sStarted.clear();
    }

    /** The app's activity for an intent without a class, such as a link. */
    static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("No activity takes " + intent);
        }
        return info.activityInfo.name;
    }

    /** Waits (at most ten seconds) until the app has started an activity, and starts it. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Runs the main looper until the condition holds, as the answers of the backend come in. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out waiting");
    }

    /** Waits until the screen has stopped changing (its answers are in). */
    public static void settle(Activity activity) {
        List<String> shown = new ArrayList<>();
        int unchanged = 0;
        for (int i = 0; i < 500 && unchanged < 15; i++) {
            shadowOf(getMainLooper()).idle();
            List<String> now = texts(activity);
            unchanged = now.equals(shown) ? unchanged + 1 : 0;
            shown = now;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts on screen, in layout order (typed text and hints of empty fields included). */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                texts.add(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until a text shows on the screen. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" is not on " + describe(activity));
        }
    }

    /**
     * Taps the text: the first view showing it that takes taps, itself or the view around it
     * (as a tap on a label reaches the screen behind it). Waits until there is one.
     */
    public static void tap(Activity activity, String text) {
        View[] target = new View[1];
        try {
            waitUntil(() -> (target[0] = tapTarget(activity, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("Nothing takes a tap on \"" + text + "\" on " + describe(activity));
        }
        pace();
        target[0].performClick();
        shadowOf(getMainLooper()).idle();
    }

    static long sLastTap;

    /** Taps come at a person's pace: the app ignores a second tap within half a second. */
    static void pace() {
        long wait = sLastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        sLastTap = System.currentTimeMillis();
    }

    static View tapTarget(Activity activity, String text) {
        List<View> showing = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, showing);
        for (View view : showing) {
            for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                if (target.isClickable() && target.isEnabled()) {
                    return target;
                }
            }
        }
        return null;
    }

    /** The view showing the text. */
    public static View view(Activity activity, String text) {
        waitForText(activity, text);
        List<View> showing = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, showing);
        return showing.get(0);
    }

    /** Answers the dialog on screen with the button showing the text. */
    public static void answerDialog(String text) {
        List<View> showing = new ArrayList<>();
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                find(dialog.getWindow().getDecorView(), text, showing);
            }
            return !showing.isEmpty();
        });
        pace();
        showing.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void find(View view, String text, List<View> showing) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            showing.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, showing);
            }
        }
    }

    /** Fills the fields of the screen in order, as a user types into each. */
    public static void type(Activity activity, String... values) {
        List<EditText> fields = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Presses the keyboard's Done key in the last field of the screen, which sends its form. */
    public static void done(Activity activity) {
        List<EditText> fields = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), fields);
        pace();
        fields.get(fields.size() - 1).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(getMainLooper()).idle();
    }

    static void fields(View view, List<EditText> fields) {
        if (view instanceof EditText && view.isShown()) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /**
     * Runs the device registration the app scheduled (JobIntentService's job 1) as the system's
     * job scheduler would; Robolectric's only keeps the job. False when none was scheduled.
     */
    public static boolean runPushRegistration() {
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        if (jobs.getPendingJob(1) == null) {
            return false;
        }
        jobs.cancel(1);
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        return true;
    }

    /** "Activity [Fragment]: text | text", what the start prints for each screen. */
    public static String describe(Activity activity) {
        StringBuilder line = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    line.append(" [").append(fragment.getClass().getSimpleName()).append("]");
                }
            }
        }
        List<String> texts = texts(activity);
        return texts.isEmpty() ? line.toString() : line.append(": ").append(String.join(" | ", texts)).toString();
    }
}
