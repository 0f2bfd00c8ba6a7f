package com.weldatra.advodroid.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.databinding.LoginBootStrapViewModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

/**
 * First login screen. It asks the backend how this app is set up (single program or
 * multitenant) and then lets the user tap on to the matching login.
 */
public class LoginBootStrapActivity extends AppCompatActivity {

    @Inject
    public AdminService mAdminService;
    public LoginBootStrapViewModel mViewBinder;
    public LoginBootstrapDataModel mDataModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_bootstrap);
        mDataModel = new LoginBootstrapDataModel().setLinkData(getIntent().getDataString());
        mViewBinder.setData(mDataModel);
        loadBootstrap();
    }

    /**
     * The answer is stored for AppStateManger.getIsMultitenant. On a server error the stored
     * bootstrap (if any) is kept and the user may still go on.
     */
    public final void loadBootstrap() {
        mAdminService.getBootStrapInfo(getPackageName(), "android", this,
                response -> {
                    AppStateManger.setBootstrapJson(JsonUtil.objToString(response));
                    enableTapToContinue();
                },
                new ApiErrorListener() {
                    @Override
                    public void handleNoNetwork(ApiErrorResponse response) {
                        UIUtil.showOfflineDialog(LoginBootStrapActivity.this, true);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        enableTapToContinue();
                    }
                });
    }

    public final void enableTapToContinue() {
        mDataModel.setHideProgressBar(true);
        mDataModel.setEnableTapToContinue(true);
    }
}
