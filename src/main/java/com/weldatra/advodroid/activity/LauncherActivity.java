package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.userprofile.SessionManager;

import org.apache.commons.lang3.StringUtils;

/**
 * The app's entry. A stored session opens its program (assets, then the main screen); without
 * one the login starts, carrying any link the app was opened with.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String programId = StateManager.getCurrentProgramId(this);
        if (StringUtils.isNotBlank(programId) && SessionManager.isUserLoggedIn(this)) {
            startActivity(AssetsLoadingActivity.createIntent(this, programId));
        } else {
            Intent intent = new Intent(this, LoginBootStrapActivity.class);
            intent.setData(getIntent().getData());
            startActivity(intent);
        }
        finish();
    }
}
