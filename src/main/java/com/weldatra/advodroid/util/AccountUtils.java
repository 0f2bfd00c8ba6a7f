/*
 * Ends user sessions and loads program settings into shared app state. A full logout cancels
 * pending network requests, clears in-memory and preference state, then removes cookies and
 * database data, and can restart the task at the launcher. A per-program logout, used in
 * multitenant mode while several programs are logged in, clears only that program's preferences,
 * list entry and database data. It then opens the program list if other programs remain, or the
 * launcher if none do. The two setup methods copy a Program or ProgramMembership into StateManager
 * and post EventBus events so listeners can refresh.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.events.FeedFiltersUpdatedEvent;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

public class AccountUtils {




    /**
     * Requests are cancelled before any state is wiped, then in-memory state, then shared
     * preferences, and finally cookies and the database in clearLocalDataLogout; passing false for
     * redirectToLauncher leaves the current screen showing.
     */
    public static void performFullLogout(Context context, boolean redirectToLauncher) {
        RequestQueueManager.getInstance(context).cancelAllRequest();
        AppStateManger.clearAppStateManager();

        StateManager.clearSharedPref(context);
        clearLocalDataLogout(context, redirectToLauncher);
    }


    public static void performLogout(Context context) {
        // A program-level logout happens only when multitenant and more than one program is logged
        // in; with a list size of 1 the whole session is torn down instead.
        if (AppStateManger.getIsMultitenant() && AppStateManger.getLoggedIntoPrograms().size()>1) {
            clearLocalProgramDataLogout(context,StateManager.getCurrentProgramId(context));
        } else {
            performFullLogout(context ,true);
        }
    }

    /**
     * Always does a program-level logout for program_id, even for the only program;
     * clearLocalProgramDataLogout then falls back to the launcher when no programs remain.
     */
    public static void performLogout(Context context,String program_id) {
        clearLocalProgramDataLogout(context,program_id);
    }

    public static void clearLocalDataLogout(Context context, boolean redirect) {
        // The null callback means removal runs without reporting its result.
        CookieManager.getInstance().removeAllCookies(null);

        WeldaTraApplication.getInstance().clearDbData();

        //launch LauncherActivity
        if (redirect) {
            launchLauncher(context);
        }
    }

    /**
     * The isCurrentlyLoggedIntoPrograms check below must run after updateCurrentlyLoggedIntoList,
     * so it sees the list without this program; the current program id is reset to an empty string
     * before routing.
     */
    public static void clearLocalProgramDataLogout(Context context, String program_id) {
        RequestQueueManager.getInstance(context).cancelAllRequest();
        StateManager.clearSharedPref(program_id);
        AppStateManger.updateCurrentlyLoggedIntoList(program_id);
        AppStateManger.setCurrentProgramId("");
        WeldaTraApplication.getInstance().clearDbDataForProgram(program_id);
        //show the program list if still logged into other programs, else the launcher
        if (AppStateManger.isCurrentlyLoggedIntoPrograms()) {
            Intent intent = MultitenantProgamListActivity.makeIntent(context, true);
            // CLEAR_TASK only takes effect together with NEW_TASK; combined, they finish every
            // activity in the task, so Back cannot return to screens of the program just logged
            // out.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            launchLauncher(context);
        }
    }

    /**
     * Uses the same flag pair as the program list route, so the launcher becomes the only activity
     * in a fresh task.
     */
    public static void launchLauncher(Context context) {
        //launch LauncherActivity
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The toast is shown before logging out, and performLogout decides the scope, so with several
     * multitenant programs only the current one is dropped.
     */
    public static void sessionInvalid(Context context) {
        ToastUtil.show(context, R.string.session_expired, Toast.LENGTH_SHORT);
        // the current session is invalid
        performLogout(context);
    }

    public static void setProgramInfoStateManager(Context context, Program programInfo) {
        setProgramInfoStateManager(context, programInfo, false);
    }

    /**
     * A null programInfo does nothing; with isPreviewProgram true every field is still written to
     * StateManager except the current program id in AppStateManger.
     */
    public static void setProgramInfoStateManager(Context context, Program programInfo, boolean isPreviewProgram) {
        if (programInfo != null) {
            if (!isPreviewProgram) {
                // If this is for preview, AppStateManager might not be initialized
                AppStateManger.setCurrentProgramId(programInfo.getId());
            }
            StateManager.setProgramName(context, programInfo.getName());
            StateManager.setProgramIconUrl(context, programInfo.getIconImageUrl());
            // String concatenation stores the brand id as text, e.g. 42 becomes "42".
            StateManager.setBrandId(context, programInfo.getBrandId() + "");
            StateManager.setBrandName(WeldaTraApplication.getInstance(), programInfo.getBrandName() + "");
            StateManager.setHomeChannelId(context, programInfo.getDefaultContentChannelId());
            StateManager.setAllowSubmitContent(context, programInfo.getAllowMobileContentSubmission());
            StateManager.setNativeLoginEnabled(context, programInfo.getNativeLogin());
            StateManager.setContentViewedFlag(context, programInfo.getContentViewedEnabled());
            StateManager.setBiometricAuthEnabled(context, programInfo.getBiometricLoginEnabled());
            StateManager.setProgramColors(programInfo.getTheme(), context);
            StateManager.setNavMenuImageUrl(context, programInfo.getNavMenuUrl());
            StateManager.setTitleImageUrl(context, programInfo.getIconImageUrl());
            StateManager.setProfileHiddenFields(context, programInfo.getHiddenProfileFields());
            StateManager.setGDPREnabledState(context, programInfo.getGdprComplianceEnabled());
            StateManager.setRootUrl(context, programInfo.getRootUrl());
            StateManager.setEmailPreferenceUrl(context, programInfo.getEmailPreferenceUrl());
            StateManager.setNoteCardColors(programInfo.getNoteCardColors());
            StateManager.setLoginColors(programInfo.getTheme(), context);
            StateManager.setGDPRContactEmails(programInfo.getGDPRContacts());
            // The assistant configuration is written only when present, so a program without one
            // leaves any earlier stored value in place.
            if (programInfo.getAsisstantBootstrap()!= null) {
                //Store the assistant configuration as a JSON string
                StateManager.setAssistantBootstrap(JsonUtil.objToString(programInfo.getAsisstantBootstrap()));
            }

            boolean prevhideProgramName = StateManager.getHideProgramNameOnLogin();
            boolean newHideProgramName = programInfo.getHideProgramNameOnLogin();


            StateManager.setHideProgramNameOnLogin(programInfo.getHideProgramNameOnLogin());
            if (prevhideProgramName != newHideProgramName) { //Change in hide program name setting In program
                EventBus.getDefault().post(new AssetsUpdatedEvent(programInfo.getId()));
            }
        }
    }

    /**
     * Uses the application context rather than a caller's context, and posts
     * FeedFiltersUpdatedEvent on every call after the filters are stored, even if they did not
     * change.
     */
    public static void initProgramMembership(ProgramMembership programMembership) {
        Context context= WeldaTraApplication.getInstance();
        StateManager.setCurrentProgramMembershipId(context,programMembership.getId());
        StateManager.setProgramMembershipStatus(context,programMembership.getstatus());
        StateManager.setPrivateUserDialogShowState(context,programMembership.getPrivateProfileWarning());
        StateManager.setProfileId(context,programMembership.getAdvocateId());
        StateManager.setProgramFeedFilters(programMembership.getFeedFilters());
        EventBus.getDefault().post(new FeedFiltersUpdatedEvent());
    }
}
