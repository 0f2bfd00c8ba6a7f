/*
 * Lists the programs of a multitenant app from two sources. When the "is_logged_in" extra is true,
 * the programs the user is logged into are fetched into programListLogged; choosing one switches
 * to it and closes this screen. Separately, loadPrograms runs the lookup stored in AppStateManger,
 * saves the programs found and fills programList, whose rows open that program's login. The
 * buttons either go back to discovery or sign out fully, and every click passes through the
 * injected EventQueue before acting.
 */
package com.weldatra.advodroid.login.programlist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.MultitenantProgramListBinding;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The programs of a multitenant app: those the user is logged into (when asked for) and those the
 * last lookup found. Choosing a found program opens its login, where the user signs in or asks
 * for a membership; choosing a logged-into program switches to it.
 */
public class MultitenantProgamListActivity extends AppCompatActivity {

    @Inject
    public AdminService mAdminService;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public ProgramsDataRepository mProgramsDataRepository;
    @Inject
    public EventQueue mEventQueue;
    @Inject
    public ErrorHandler errorHandler;
    public MultitenantProgramListBinding mViewBinder;
    /**
     * Holds the found cards and the title of the found list; the binding reads it, so it is
     * rebound after its cards change.
     */
    public MultitenantProgramListDataModel mDataModel;

    /**
     * @param isLoggedIn whether the programs the user is logged into are listed too (and left out
     *                   of the found ones)
     */
    public static Intent makeIntent(Context context, boolean isLoggedIn) {
        Intent intent = new Intent(context, MultitenantProgamListActivity.class);
        intent.putExtra("is_logged_in", isLoggedIn);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.multitenant_program_list_activity);
        mDataModel = new MultitenantProgramListDataModel(getString(R.string.program_list_found_title));
        mViewBinder.setData(mDataModel);
        mViewBinder.setClickhandler(this);
        mViewBinder.programList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinder.programListLogged.setLayoutManager(new LinearLayoutManager(this));
        boolean isLoggedIn = getIntent().getBooleanExtra("is_logged_in", false);
        // The logged list loads on its own subscription, so it can fill before, after or without
        // the found list.
        if (isLoggedIn) {
            mProgramsDataRepository.getProgramListLogged().subscribe(
                    programs -> mViewBinder.programListLogged.setAdapter(new MultitenantProgramListAdapter(
                            model -> switchProgram(((MultitenantProgramDataModel) model).getProgram()), programs)),
                    throwable -> errorHandler.handle(throwable, error -> SnackBarUtils.showSnackBar(this, R.string.login_error_screen, true)));
        }
        loadPrograms(isLoggedIn);
    }

    /**
     * Runs the lookup the discovery form stored ("stage,endpoint,text"). Without one, only the
     * logged-into programs show.
     */
    public final void loadPrograms(boolean isLoggedIn) {
        String[] lookup = AppStateManger.getProgramLookupData();
        // Only a lookup of exactly three parts is run. A null lookup or any other length hides the
        // spinner and leaves the found list empty.
        if (lookup == null || lookup.length != 3) {
            mViewBinder.loading.setVisibility(View.GONE);
            return;
        }
        mProgramsDataRepository.getProgramList(lookup, this, isLoggedIn).subscribe(
                cards -> {
                    mViewBinder.loading.setVisibility(View.GONE);
                    List<Program> programs = new ArrayList<>();
                    for (MultitenantProgramDataModel card : cards) {
                        programs.add(card.getProgram());
                    }
                    // The found programs are stored as plain Program objects, in card order, for
                    // the rest of the login flow to read.
                    AppStateManger.setMultiTenantAvailablePrograms(programs);
                    // The none-found message shows only when the screen would be empty. With
                    // isLoggedIn true, no cards and two logged-into programs, no message shows;
                    // with isLoggedIn false and no cards, it always shows.
                    if (cards.isEmpty() && (!isLoggedIn || AppStateManger.getLoggedIntoPrograms().isEmpty())) {
                        SnackBarUtils.showSnackBar(this, R.string.program_list_none_found, false);
                    }
                    mDataModel.setCards(cards);
                    // Forces every binding to re-read mDataModel after its cards changed.
                    mViewBinder.invalidateAll();
                    mViewBinder.programList.setAdapter(new MultitenantProgramListAdapter(
                            model -> chooseProgram(((MultitenantProgramDataModel) model).getProgram()), cards));
                },
                throwable -> errorHandler.handle(throwable, error -> {
                    // A failed lookup also hides the spinner, so the spinner doesn't stay up
                    // behind the error.
                    mViewBinder.loading.setVisibility(View.GONE);
                    SnackBarUtils.showSnackBar(this, R.string.login_error_screen, true);
                }));
    }

    /**
     * The chosen program becomes the current one, and its login opens.
     */
    public final void chooseProgram(Program program) {
        // Acts only when the event queue accepts the click; a rejected click does nothing.
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // The program is cached and made current before the login opens, so the login reads
            // the chosen program. This screen stays on the stack, so back returns to the list.
            ProgramsCacheUtil.updateCachedProgramdata(program);
            AccountUtils.setProgramInfoStateManager(this, program);
            startActivity(LoginActivity.makeIntent(this));
        }
    }

    public final void switchProgram(Program program) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // Unlike chooseProgram, this finishes the list, so back doesn't return to it after the
            // switch.
            startActivity(AssetsLoadingActivity.createIntent(this, program, true));
            finish();
        }
    }

    public void onFindTeamClicked() {
        // Discovery restarts at the default flow. Finishing here means a new lookup opens a new
        // list instead of returning to this one.
        startActivity(MultiTenantLoginActivity.makeIntent(this, LoginViewController.CODE_DEFAULT, AppStateManger.getLoginLookupEmail()));
        finish();
    }

    /**
     * Signs out of every program and starts again from the launcher.
     */
    public void onStartOverClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // The server logout is queued as a background job, so performFullLogout runs without
            // waiting for it.
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new LogoutJob(null, null, true));
            AccountUtils.performFullLogout(this, true);
        }
    }
}
