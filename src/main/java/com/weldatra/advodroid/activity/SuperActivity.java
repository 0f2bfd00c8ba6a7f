/*
 * Base activity that checks the session and injects AdminService and CacheManager during onCreate.
 * It also sets the content view and the toolbar, and registers a receiver for unauthorized-API
 * broadcasts. A subclass supplies the layout id and the title; returning the value 1100 from
 * getContentView lets the subclass bind its own layout. The local receiver lives from onCreate to
 * onDestroy and invalidates the session when its message matches the member-unauthorized string.
 * On each resume the user is identified to Segment analytics with brand and program traits read
 * through StateManager.
 */
package com.weldatra.advodroid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public abstract class SuperActivity extends SwipeDismissActivity {
    /**
     * Disposed in onDestroy; RxJava's CompositeDisposable disposes anything added after that right
     * away.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @Inject
    public AdminService mAdminService;
    public BroadcastReceiver mMessageReceiver;
    @Inject
    public CacheManager mCacheManager;
    public Toolbar toolbar;

    abstract public String getActivityTitle();

    abstract public int getContentView();

    public final String getBrandId() {
        return StateManager.getBrandId(this);
    }

    public String getBrandName() {
        return StateManager.getBrandName(this);
    }

    public String getProgramId() {
        return StateManager.getCurrentProgramId(this);
    }

    public final String getProgramMembershipId() {
        return StateManager.getCurrentProgramMembershipId(this);
    }

    public String getProgramName() {
        return StateManager.getProgramName(this);
    }

    public String getSessionId() {
        return StateManager.getSessionId(this);
    }

    public String getSubTitle() {
        return null;
    }

    /**
     * Only a null session id counts as invalid, so an empty id passes; WebViewActivity is exempt.
     */
    public final void loadPreferences() {
        String sessionId = getSessionId();

        if (sessionId == null && !(this instanceof WebViewActivity))
            AccountUtils.sessionInvalid(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPreferences();
        // Injects only the two base fields; a subclass with its own fields injects itself again,
        // as MainActivity does.
        WeldaTraApplication.get(getApplication()).component().inject(SuperActivity.this);

        // 1100 means the subclass sets its content view itself
        if (getContentView() != 1100) {
            try {
                // If setting the layout throws, a toast is shown and the activity finishes, but
                // onCreate still continues to the toolbar and receiver setup below.
                setContentView(getContentView());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        }

        // The toolbar is optional: without an R.id.toolbar view no action bar is set, and a blank
        // title or subtitle is not applied.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            String title = getActivityTitle();
            String subTitle = getSubTitle();
            if (!StringUtils.isBlank(title)) {
                getSupportActionBar().setTitle(title);
            }
            if (!StringUtils.isBlank(subTitle)) {
                getSupportActionBar().setSubtitle(subTitle);
            }
        }
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other messages sent on this action are ignored; only the member_unauthorized
                // text invalidates the session.
                String message = intent.getStringExtra("message");
                if (message.equals(context.getResources().getString(R.string.member_unauthorized))) {
                    AccountUtils.sessionInvalid(SuperActivity.this);
                }
            }
        };

        // Listens through LocalBroadcastManager for the action_unauthorized_api_request action
        // only, so only broadcasts sent within this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter(getString(R.string.action_unauthorized_api_request)));
        Util.clearAppBadge(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check and the reset stop a repeated onDestroy call from unregistering twice.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }

        mCompositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        final String programMembershipId = getProgramMembershipId();
        final ProfileData profileData = mCacheManager.getProfileData();

        // Segment
        if (StringUtils.isNotBlank(programMembershipId) && profileData != null) {
            Analytics.with(SuperActivity.this).identify(programMembershipId,
                new Traits()
                    .putValue("advocate_id", profileData.getId())
                    .putValue("brand_id", getBrandId())
                    .putValue("brand_name", getBrandName())
                    .putValue("program_id", getProgramId())
                    .putValue("program_membership_id", programMembershipId)
                    .putValue("program_title", getProgramName()), null
            );
        }
    }
}
