/*
 * Handles requests to switch the user to another program within one activity; the requests arrive
 * as sticky bus events. If the user is already logged into the target, it switches the current
 * program at once, stores the event's URL as a deferred deeplink and posts a UI update event.
 * Otherwise it asks for confirmation in a dialog. Confirming stores the deeplink and opens the
 * assets loading screen for the program. The program comes from a cache or, failing that, from the
 * admin service behind a progress dialog. On activity destroy the handler dismisses any progress
 * dialog and unregisters.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchProgramEventHandler implements LifecycleObserver {
    /**
     * The activity is the lifecycle owner, the context for strings and dialogs, and the starter of
     * the loading screen.
     */
    public final AppCompatActivity context;
    @Inject
    public AdminService mAdminService;
    @Inject
    public CacheManager mCacheManager;

    /**
     * Assigned only when the program has to be fetched; it stays null otherwise, which
     * dismissProgressDialog checks for.
     */
    public ProgressDialog mProgressDialog;

    public SwitchProgramEventHandler(AppCompatActivity context) {
        this.context = context;
        WeldaTraApplication.getInstance().component().inject(this);

        // A pending sticky SwitchProgramEvent can be delivered during register, so the injected
        // fields have to be set before this line.
        EventBus.getDefault().register(this);
        context.getLifecycle().addObserver(this);
    }

    public final void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        // Dismissing here keeps a progress dialog from outliving its activity.
        dismissProgressDialog();

        context.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SwitchProgramEvent event) {
        // remove the event from the event bus
        EventBus.getDefault().removeStickyEvent(event);

        // A null, empty or whitespace-only program id ends handling. The sticky event is already
        // removed, so it is not delivered again.
        if (!StringUtils.isNotBlank(event.getProgramId())) {
            return;
        }
        // if already logged in to this program then switch
        if (AppStateManger.isCurrentlyLoggedInto(event.getProgramId())) {
            AppStateManger.setCurrentProgramId(event.getProgramId());
            // set this in cache to be picked up later
            mCacheManager.setDeferredDeeplink(event.getScUrl());

            // The UI event carries whether a deferred URL exists; for example, a blank scUrl gives
            // false.
            EventBus.getDefault().post(new SwitchProgramUpdateUIEvent(StringUtils.isNotBlank(event.getScUrl())));
        } else {
            // else if switching to a program to which the user is not logged in yet, present an alert to confirm the same

            // see if we can get the program name from the multi tenant program list cache
            String message = null;
            // Searches the multi-tenant list for the target id and builds the title from the first
            // matching program's name.
            List<Program> availableMultitenants = AppStateManger.getMultiTenantAvailablePrograms();
            if (!availableMultitenants.isEmpty()) {
                for (Program program: availableMultitenants) {
                    if (StringUtils.equals(program.getId(), event.getProgramId())) {
                        message = context.getString(R.string.deeplink_switch_community_program, program.getName());
                        break;
                    }
                }
            }
            if (message == null) {
                // if we cannot find the program name, - use a generic message
                message = context.getString(R.string.deeplink_switch_community_title);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            builder.setTitle(message);
            // The body names the current program, taken from StateManager, which the user would
            // leave.
            builder.setMessage(context.getString(R.string.deeplink_switch_community_body, StateManager.getProgramName(context)));
            // The dialog cannot be cancelled by tapping outside it, so the user must choose switch
            // or cancel. Cancel only closes the dialog and drops the request.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.switch_team_space, (dialogInterface, i) -> {
                switchProgram(event);

                dialogInterface.dismiss();
            });
            builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.create().show();

        }

    }

    public final void switchProgram(SwitchProgramEvent event) {
        // When cached program data exists, the switch skips the network request entirely.
        Program program = ProgramsCacheUtil.getCachedProgramData(event.getProgramId());
        // Set deferred link in cache for later
        mCacheManager.setDeferredDeeplink(event.getScUrl());

        if (program != null) {
            context.startActivity(AssetsLoadingActivity.createIntent(context, program, true));
        } else {
            // A progress dialog that cannot be cancelled covers the request. The success path and
            // each error path below dismiss it.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(context.getResources().getString(R.string.awaiting_awesomeness));
            mProgressDialog.show();
            mAdminService.getProgram(context, StateManager.getSessionId(WeldaTraApplication.getInstance()),
                    event.getProgramId(), new Response.Listener<ProgramResponse>() {
                        @Override
                        public void onResponse(ProgramResponse programResponse) {
                            // Only the first entry of the response's program list is used; it is
                            // cast to Program and opened.
                            Program responseProgram = (Program) programResponse.getPrograms().get(0);
                            context.startActivity(AssetsLoadingActivity.createIntent(context, responseProgram, true));
                            dismissProgressDialog();
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleNoNetwork(ApiErrorResponse response) {
                            super.handleNoNetwork(response);
                            // A NoNetworkEvent is posted so that a subscriber can show an offline
                            // notice.
                            EventBus.getDefault().post(new NoNetworkEvent());
                            dismissProgressDialog();
                        }

                        @Override
                        public void handleServerError(ApiErrorResponse response) {
                            // Server errors post the login error text as a plain snackbar
                            // notification and do not call the base handler, unlike the other two
                            // error paths.
                            EventBus.getDefault().post(new SnackBarNotificationEvent(context.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }

                        @Override
                        public void handleTimeOut(ApiErrorResponse response) {
                            super.handleTimeOut(response);
                            // A timeout shows the same login error text as a server error, after
                            // the base timeout handling runs.
                            EventBus.getDefault().post(new SnackBarNotificationEvent(context.getString(R.string.login_error_screen)));
                            dismissProgressDialog();
                        }

                    });
        }
    }
}
