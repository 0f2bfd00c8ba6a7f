/*
 * Manages opting into an app session lock backed by the device's fingerprint or screen-lock
 * credentials. Each instance is bound to one activity and looks up the keyguard service on
 * Lollipop and later, and the fingerprint service on Marshmallow and later. Its prompt dialogs
 * update StateManager flags and post DeviceSessionGuardEvent stages on the EventBus. Fingerprint
 * is preferred when hardware is present, prints are enrolled and no lockout is recorded; otherwise
 * keyguard is used. Setting registering to true on enable makes doHandshakeRequest call the
 * server; otherwise it reports success at once.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.devicesessionguardmanager.biometric.FingerprintAuthenticationDialogFragment;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceSessionGuardManager {

    /**
     * Filled by injection on the first line of the constructor and used only by
     * doHandshakeRequest.
     */
    @Inject
    public AdminService adminService;

    /**
     * Each service stays null below the API level checked in its init method, so most readers test
     * for null first.
     */
    public KeyguardManager mKeyGuardManager;
    public FingerprintManager mFingerprintManager;
    public Activity mActivity;

    /**
     * The one prompt dialog this manager owns; the prompt and settings builders cancel it before
     * replacing it, so their dialogs do not stack.
     */
    public AlertDialog mAlertDialog;
    /**
     * Set to true only when an enable path starts setup; no code here sets it back to false.
     */
    public boolean registering;

    public DeviceSessionGuardManager(Activity activity) {
        // Injection runs first so adminService is ready, and mActivity must be assigned before the
        // init calls because they query system services through it.
        WeldaTraApplication.getInstance().component().inject(this);
        mActivity = activity;
        initKeyGuardManager();
        initFingerPrintManager();
    }

    /**
     * Clears the skip flag and all three persisted guard flags, which returns the user to the
     * unguarded state; the handshake Cancel button relies on this.
     */
    public void disableGuard() {
        WeldaTraApplication.getInstance().skipKeyguardLogin = false;
        StateManager.setSessionGuardState(mActivity, false);
        StateManager.setRemindMeLaterSessionGuard(mActivity, false);
        StateManager.setFingerPrintLockoutState(mActivity, false);
    }

    /**
     * All four checks must pass; for example, a logged-in guest session on Lollipop still returns
     * false.
     */
    public static boolean canEnableDeviceSessionGuard() {
        return  Util.isLollipopOrHigher() &&
                SessionManager.isUserLoggedIn(WeldaTraApplication.getInstance()) &&
                !SessionManager.isSessionGuest(WeldaTraApplication.getInstance()) &&
                StateManager.getBiometricAuthEnabled(WeldaTraApplication.getInstance());

    }

    public void displaySessionGuardOptions() {
        // Uses the same test as enableSessionGuard, so a recorded fingerprint lockout sends the
        // user to the keyguard prompt instead.
        if (isFingerprintAuthAvailable() && hasEnrolledFingerprints() && !StateManager.getFingerPrintLockoutState(mActivity)) {
            displaySessionGuardUsingFingerPrint();
        }
        else {
            displaySessionGuardUsingKeyguard();
        }
    }

    public final void displaySessionGuardUsingFingerPrint() {
        // The prompt-display stage is posted before any old dialog is cancelled and the new one is
        // built.
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
        builder.setTitle(null);
        builder.setMessage(mActivity.getString(R.string.device_auth_message));
        // Not cancelable, so back presses and outside taps do not close it and the user must pick
        // one of the three buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dismiss comes after the enable call, so if enabling throws, the prompt is left
                // on screen.
                try {
                    enableSessionGuardUsingfingerprint();
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        builder.setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No thanks stores remind-me-later as false; AlertDialog buttons close the dialog
                // on their own, even without a dismiss call.
                StateManager.setRemindMeLaterSessionGuard(mActivity, false);
                EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
            }
        });
        builder.setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remind me later stores true, so a later check of that flag can show the prompt
                // again.
                StateManager.setRemindMeLaterSessionGuard(mActivity, true);
                EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                dialog.dismiss();
            }
        });

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * The same three-button prompt as the fingerprint version; only the positive button differs,
     * enabling through the keyguard with no try block around it.
     */
    public final void displaySessionGuardUsingKeyguard() {
        EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_PROMPT_DISPLAY));
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
        builder.setTitle(null);
        builder.setMessage(mActivity.getString(R.string.device_auth_message));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableSessionGuardUsingKeyGuard();
                dialog.dismiss();

            }
        });
        builder.setNeutralButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StateManager.setRemindMeLaterSessionGuard(mActivity, false);
                EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_NO_THANKS));
            }
        });
        builder.setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StateManager.setRemindMeLaterSessionGuard(mActivity, true);
                EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));
                dialog.dismiss();
            }
        });

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Enables without asking the user. Before Lollipop both services are null, so neither branch
     * runs and nothing happens.
     */
    public void enableSessionGuard() {
        if (isFingerprintAuthAvailable() && hasEnrolledFingerprints() && !StateManager.getFingerPrintLockoutState(mActivity)) {
            enableSessionGuardUsingfingerprint();
        }
        else if (isKeyGuardAvailable()) {
            enableSessionGuardUsingKeyGuard();
        }
    }

    @TargetApi(21)
    public boolean isKeyGuardAvailable() {
        // Only reports whether the service was obtained, not whether a lock is set;
        // isKeyGuardEnabled checks for that.
        return  mKeyGuardManager != null;
    }

    public final void enableSessionGuardUsingKeyGuard() {
        // With a secure lock screen it marks registration and posts the keyguard setup stage; with
        // no secure lock it asks the user to set one up.
        if (isKeyGuardEnabled()) {
            registering = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.KEYGUARD_LOGIN_SETUP));
        }
        else {
            getLaunchSettingsAlertDialog().show();
        }
    }

    public final void enableSessionGuardUsingfingerprint() {
        // Enrollment is checked again here because this is also reached from the prompt button;
        // with no enrolled prints the user is sent to the settings dialog.
        if (hasEnrolledFingerprints()) {
            registering = true;
            EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.FINGERPRINT_LOGIN_SETUP));
            fingerprintAuthSetup();
        }
        else {
            getLaunchSettingsAlertDialog().show();
        }
    }

    public final void fingerprintAuthSetup() {
        // The tag "fingerprint_helper_fragment" lets the fragment be found later in the activity's
        // FragmentManager.
        DialogFragment fragment = new FingerprintAuthenticationDialogFragment();
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert);
        fragment.show(fragmentManager, "fingerprint_helper_fragment");
    }

    public FingerprintManager getFingerprintManager() {
        return mFingerprintManager;
    }

    @TargetApi(21)
    public Intent getKeyguardIntent (String description) {
        // Returns null below Lollipop; KeyguardManager also returns null from
        // createConfirmDeviceCredentialIntent when no secure lock is set, so callers must handle
        // null.
        Intent intent = null;
        if (mKeyGuardManager != null) {
            intent = mKeyGuardManager.createConfirmDeviceCredentialIntent(mActivity.getResources().getString(R.string.app_name), description);
        }
        return intent;
    }

    /**
     * Builds the dialog but does not show it; callers call show, and the result replaces
     * mAlertDialog after the old dialog is cancelled.
     */
    public final AlertDialog getLaunchSettingsAlertDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        builder.setTitle(mActivity.getString(R.string.setup_screen_lock_title));
        builder.setMessage(mActivity.getString(R.string.setup_screen_lock_body));
        builder.setPositiveButton(R.string.goto_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The action string comes from the device brand, and a flow event is posted once
                // the settings screen has been started.
                mActivity.startActivity(new Intent(getSecurityIntentAction()));
                EventBus.getDefault().post(new FlowNavigationEvent("flow_device_settings"));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Not now posts the same stage as remind-me-later, but it does not change the
                // stored remind flag.
                EventBus.getDefault().post(new DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage.SESSION_GUARD_REMIND_LATER));

            }
        });

        mAlertDialog = builder.create();
        return mAlertDialog;
    }

    public final String getSecurityIntentAction() {
        String deviceString = "android.settings.SECURITY_SETTINGS";

        // Lower-casing with Locale.US keeps the match independent of the device locale. A brand
        // reported in mixed case still matches the lower-case cases below, which switch to the
        // general settings action.
        String device = Build.BRAND.toLowerCase(Locale.US);
        switch (device) {
            case "xiaomi":
            case "huawei":
            case "meizu":
                deviceString =  "android.settings.SETTINGS";
                break;
        }
        return deviceString;
    }

    @TargetApi(23)
    public boolean hasEnrolledFingerprints() {
        // All three must hold, and short-circuiting means enrollment is only queried after the
        // service exists and the hardware is detected.
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
    }

    @TargetApi(23)
    public boolean isFingerprintAuthAvailable() {
        // Requires only the service and the hardware; enrollment is not required here.
        boolean availability =  mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
        if(availability) {
            try {
                // The result is ignored; the call only probes whether the query throws, and a
                // throw makes the method return false.
                mFingerprintManager.hasEnrolledFingerprints();
            } catch (Exception e) {
                return false;
            }
        }
        return availability;
    }

    @TargetApi(21)
    public boolean isKeyGuardEnabled() {
        // True only when the service exists and the lock screen needs a PIN, pattern or password.
        return mKeyGuardManager != null &&  mKeyGuardManager.isKeyguardSecure();
    }

    @TargetApi(21)
    public final void initKeyGuardManager() {
        // Below Lollipop this guard leaves the field null.
        if (Util.isLollipopOrHigher()) {
            mKeyGuardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    @TargetApi(21)
    public boolean isKeyguardSecure() {
        return mKeyGuardManager.isKeyguardSecure();
    }

    @TargetApi(23)
    public final void initFingerPrintManager() {
        if (Util.isMarshmallowOrHigher()) {
            // The class-based getSystemService overload used here needs API 23, which the guard
            // above ensures.
            mFingerprintManager = mActivity.getSystemService(FingerprintManager.class);
        }
    }

    public final void displayHandshakeErrorDialog(final boolean enable) {
        // Skipped when the activity is gone or finishing. This dialog is not stored in
        // mAlertDialog, so the prompt builders do not cancel it.
        if(mActivity !=null && !mActivity.isFinishing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
            builder.setTitle(R.string.common_error);
            builder.setMessage(R.string.handshake_error_message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retry sends the same request with the same enable flag, so repeated failures
                    // keep bringing this dialog back.
                    doHandshakeRequest(enable);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel turns the guard off entirely before posting the sticky cancel event.
                    disableGuard();
                    dialog.dismiss();
                    EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_cancel"));
                }
            });

            builder.show();
        }
    }

    public void doHandshakeRequest(final boolean enable) {
        // When no registration is in progress, success is reported without a network call. Sticky
        // posts stay on the bus for subscribers that register later.
        if(!registering) {
            EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
        } else {
            adminService.handshakeRequest(enable, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_success"));
                        }
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The status code is -1 when the error carries no network response,
                            // for example on a timeout; the error dialog then offers a retry.
                            EventBus.getDefault().postSticky(new FlowNavigationEvent("flow_handshake_error", error.networkResponse == null ? -1 : error.networkResponse.statusCode));
                            displayHandshakeErrorDialog(enable);
                        }
                    });
        }
    }
}
