/*
 * Fetches the programs published for this package on Android, stores the whole response as JSON in
 * AppStateManger and lists the program names. Each row keeps the index of its program in
 * mPrograms. A click looks the program up by that index, makes it the current program and opens
 * its login.
 */
package com.weldatra.advodroid.login.programlist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.ProgramListBinding;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The programs of a single-tenant app. The list is cached, so links into a program find it, and
 * the chosen program's login opens.
 */
public class ProgramListActivity extends AppCompatActivity {

    @Inject
    public AdminService mAdminService;
    public ProgramListBinding mViewBinder;
    /**
     * Replaced as a whole by each response; the row indexes point into the list the rows were
     * built from.
     */
    public List<Program> mPrograms = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.program_list_activity);
        mViewBinder.setData(new ProgramListDataModel(getString(R.string.program_list_choose)));
        mViewBinder.programList.setLayoutManager(new LinearLayoutManager(this));
        loadPrograms();
    }

    public final void loadPrograms() {
        // The package name and "android" select the programs; a success goes to showPrograms.
        mAdminService.getPrograms(getPackageName(), "android",
                this::showPrograms,
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        // Being offline shows the dialog and leaves the spinner up.
                        UIUtil.showOfflineDialog(ProgramListActivity.this, true);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        mViewBinder.loading.setVisibility(View.GONE);
                        SnackBarUtils.showSnackBar(ProgramListActivity.this, R.string.login_error_screen, false);
                    }
                });
    }

    public final void showPrograms(ProgramResponse response) {
        // The whole response is cached as JSON before the list is built.
        AppStateManger.setProgramJson(JsonUtil.objToString(response));
        mPrograms = response.getPrograms();
        List<ProgramDataModel> rows = new ArrayList<>();
        for (int i = 0; i < mPrograms.size(); i++) {
            // Each row carries its position. For programs A and B the rows are (A, 0) and (B, 1),
            // and a click on B reads index 1 back into mPrograms.
            rows.add(new ProgramDataModel(mPrograms.get(i).getName(), i));
        }
        mViewBinder.loading.setVisibility(View.GONE);
        mViewBinder.programList.setAdapter(new ProgramListAdapter(
                model -> chooseProgram(mPrograms.get(((ProgramDataModel) model).getProgramNameIndex())), rows));
    }

    public final void chooseProgram(Program program) {
        AccountUtils.setProgramInfoStateManager(this, program);
        // The list isn't finished, so back from the login returns here.
        startActivity(LoginActivity.makeIntent(this));
    }
}
