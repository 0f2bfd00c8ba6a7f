/*
 * Takes a program id and, optionally, the program as JSON from createIntent. onCreate makes that
 * id current, then gets the program from the intent, the cache or the server (getProgram) and
 * hands it to loadMembership. loadMembership caches the program and requests the membership, whose
 * answer goes to loadAssets. loadAssets stores the membership, syncs the feeds and replaces the
 * program's drawables off the main thread, then calls openMainScreen. Every server call shares the
 * listener from getErrorListener, and every path out of the screen calls finish().
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.AssetLoadingBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.geb.android.googleplay.R;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens a program: makes it the current one, loads the member's membership (status and feed
 * filters) and the program's art, then shows the main screen. Without a session in the program
 * its login opens instead.
 */
public class AssetsLoadingActivity extends AppCompatActivity {

    /**
     * Filled by the inject call in onCreate, which runs before any method here uses these fields.
     */
    @Inject
    public FeedDataRepository mFeedRepository;
    @Inject
    public AdminService mAdminService;
    public AssetLoadingBinding mViewBinder;
    /**
     * Set in onCreate from the intent or the cache, then replaced in loadMembership by the program
     * passed in. That is the server's copy when neither source had it. loadAssets and its io work
     * read its id.
     */
    public Program mProgram;

    /**
     * Carries only the id, so onCreate has no program JSON and relies on the cache or the server
     * for the program.
     */
    public static Intent createIntent(Context context, String programId) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        intent.putExtra("program_id", programId);
        return intent;
    }

    /**
     * @param switchProgram true when the user leaves another program's screens for this one;
     *                      they are closed when the main screen opens
     */
    public static Intent createIntent(Context context, Program program, boolean switchProgram) {
        // Built on the id-only intent, so program_id is present in both forms and the program also
        // travels as JSON.
        Intent intent = createIntent(context, program.getId());
        intent.putExtra("program", JsonUtil.objToString(program));
        intent.putExtra("switch_program", switchProgram);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before mAdminService is used further down in onCreate and in loadMembership.
        WeldaTraApplication.get(getApplication()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_assets_loading);

        String programId = getIntent().getStringExtra("program_id");
        // The session and settings read below are those of the program being opened.
        AppStateManger.setCurrentProgramId(programId);
        // When parsing the extra yields null, the cached copy for the id is tried next.
        mProgram = JsonUtil.parseJSON(getIntent().getStringExtra("program"), Program.class);
        if (mProgram == null) {
            mProgram = ProgramsCacheUtil.getCachedProgramData(programId);
        }
        if (!SessionManager.isUserLoggedIn(this)) {
            // A known program's info is stored before the login opens; with no program the login
            // opens without it.
            if (mProgram != null) {
                AccountUtils.setProgramInfoStateManager(this, mProgram);
            }
            startActivity(LoginActivity.makeIntent(this));
            finish();
        } else if (mProgram == null) {
            // Neither the intent nor the cache had the program, so it is fetched. The first
            // program of the answer is taken as this one.
            mAdminService.getProgram(this, StateManager.getSessionId(this), programId,
                    response -> loadMembership(response.getPrograms().get(0)),
                    getErrorListener());
        } else {
            loadMembership(mProgram);
        }
    }

    /**
     * Reached from onCreate or from the getProgram callback. It caches the program and writes its
     * info to state before requesting the membership. Success goes to loadAssets and failure to
     * the shared listener.
     */
    public final void loadMembership(Program program) {
        mProgram = program;
        ProgramsCacheUtil.updateCachedProgramdata(program);
        AccountUtils.setProgramInfoStateManager(this, program);
        mAdminService.getProgramMembershipV2(StateManager.getSessionId(this), program.getId(),
                this::loadAssets, getErrorListener());
    }

    /**
     * The membership's filters are stored before the art is copied on an io thread; the main
     * screen opens after both.
     */
    public final void loadAssets(ProgramMembershipResponse response) {
        // Without a current membership nothing is stored and the login opens instead of the main
        // screen.
        if (response.getCurrentProgramMemberShip() == null) {
            startActivity(LoginActivity.makeIntent(this));
            finish();
            return;
        }
        // State is written only once a membership is confirmed, before the feeds are synced.
        AppStateManger.setLoggedInto(mProgram);
        AccountUtils.initProgramMembership(response.getCurrentProgramMemberShip());
        mFeedRepository.synchronizeDataBaseFeeds();
        // Clearing runs before copying, so drawables from an earlier copy are removed before new
        // ones are written. An error in either step still opens the main screen.
        Completable.fromAction(() -> {
            AssetManager.clearProgramAssetsDir(this, mProgram.getId());
            AssetManager.copyProgramDrawables(this, mProgram.getId());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openMainScreen, throwable -> openMainScreen());
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, which removes every activity
     * of the old one. Without the extra, MainActivity is pushed onto the current task.
     */
    public final void openMainScreen() {
        if (getIntent().getBooleanExtra("switch_program", false)) {
            startActivity(MainActivity.makeIntent(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(MainActivity.makeIntent(this));
        }
        finish();
    }

    /**
     * A refused session ends it; any other failure still opens the main screen, which shows the
     * stored program.
     */
    public final ApiErrorListener getErrorListener() {
        // A new listener is made on each call, and each one holds a reference to this activity.
        return new ApiErrorListener() {
            @Override
            public void handleServerError(ApiErrorResponse error) {
                // The base handling runs first for every server error, whichever branch follows.
                super.handleServerError(error);
                // 401 and 403 are treated as refusals. sessionInvalid takes over, and the screen
                // finishes without opening the main screen.
                if (error.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED || error.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    AccountUtils.sessionInvalid(AssetsLoadingActivity.this);
                    finish();
                } else {
                    openMainScreen();
                }
            }

            @Override
            public void handleNoNetwork(ApiErrorResponse error) {
                // Without a network the stored program is shown rather than blocking on the
                // server.
                openMainScreen();
            }

            @Override
            public void handleTimeOut(ApiErrorResponse error) {
                openMainScreen();
            }
        };
    }
}
