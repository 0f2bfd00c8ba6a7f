package com.weldatra.advodroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

/**
 * Welcome entry of the app. Nothing in the app starts it any more; it hands on to the launcher,
 * which decides between login and the main screen.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Inject
    public AdminService mAdminService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getApplication()).component().inject(this);
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }
}
