/*
 * Hosts the assistant screen and picks either the notifications list or the search assistant from
 * a list-type extra stored as an enum ordinal in decimal form. The type is read in onCreate; if
 * none resolves, the activity finishes before any UI is set up. A new intent replaces the current
 * one and recreates the activity. onSaveInstanceState carries the new intent's type across that
 * recreation, so onCreate then reads it through the same path as a fresh start. The window is
 * marked secure, so its content is kept out of screenshots and non-secure displays.
 */
package com.weldatra.advodroid.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistant.fragments.BaseAssistantFragment;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Home activity for the assistant.
 */
public class AssistantContentActivity extends BaseFragmentActivity {
    public BaseAssistantFragment mAssistantFragment;
    public Bundle mBundle;
    public boolean mNewIntentRecreate;
    public ApplicationConstants.AssistantListType assistantListType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Saved state wins over intent extras here, but extractAssistantListType then replaces
        // mBundle with the intent extras whenever the intent has any.
        mBundle = (savedInstanceState == null) ?
                getIntent().getExtras() :
                savedInstanceState;

        extractAssistantListType();
        // The null check must run before setting titles or launching, because both call equals on
        // the type.
        if (assistantListType == null) {
            finish();
            return;
        }

        setupHomeEnabled();
        if (assistantListType.equals(ApplicationConstants.AssistantListType.NOTIFICATIONS)) {
            setActionBarTitle(R.string.notification_title);
        } else {
            setActionBarTitle(R.string.search);
        }

        launchAssistantFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set the new intent, then recreate the activity so the updated intent is used by the intent extractor.
        setIntent(intent);
        mNewIntentRecreate = true;
        recreate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The deep-link flag is copied forward so that the type can still be resolved after
        // recreation, because extraction requires this flag.
        boolean isDeepLinking = mBundle != null && mBundle.getBoolean("is_deep_link_flag", false);
        outState.putBoolean("is_deep_link_flag", isDeepLinking);
        // After onNewIntent, the raw type string from the new intent is saved. Otherwise the
        // current type is saved as its ordinal, e.g. values()[1] becomes "1". The flag is then
        // cleared so that later saves use the current type.
        if (mNewIntentRecreate) {
            String listType = getListTypeFromIntent();
            outState.putString("assistant_list_type", listType);
            super.onSaveInstanceState(outState);
        } else {
            if (assistantListType != null) {
                outState.putString("assistant_list_type", String.valueOf(assistantListType.ordinal()));
            }
            super.onSaveInstanceState(outState);
        }
        mNewIntentRecreate = false;
    }

    @Override
    public int getLayoutToInflate() {
        return R.layout.assistant_content_activity;
    }

    public final void launchAssistantFragment() {
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the cost of
        // the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container,
                getFragmentToLaunch()).commitAllowingStateLoss();
    }

    /**
     * Has a side effect: when the intent has extras, mBundle is set to them, so later reads in
     * getFragmentToLaunch see intent values.
     */
    public final String getListTypeFromIntent() {
        String type = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            mBundle = getIntent().getExtras();
            type = mBundle.getString("assistant_list_type");
        }
        return type;
    }

    /**
     * The type resolves only when the extra is non-blank and is_deep_link_flag is true. The string
     * is compared with each ordinal as text, so "1" selects values()[1]. With no match, the field
     * keeps its earlier value, which is null on a fresh instance and makes onCreate finish.
     */
    public final ApplicationConstants.AssistantListType extractAssistantListType() {
        String extras = getListTypeFromIntent();

        if (StringUtils.isNotBlank(extras)) {
            boolean isDeepLinkFlag = mBundle.getBoolean("is_deep_link_flag", false);
            if (isDeepLinkFlag) {
                for (ApplicationConstants.AssistantListType type : ApplicationConstants.AssistantListType.values()) {
                    if (String.valueOf(type.ordinal()).equals(extras)) {
                        assistantListType = type;
                        break;
                    }
                }
            }
        }

        return assistantListType;
    }

    /**
     * Requires assistantListType to be non-null. The search fragment receives mBundle as its
     * arguments only when assistant_search_type is non-blank.
     */
    public final BaseAssistantFragment getFragmentToLaunch() {
        if (assistantListType.equals(ApplicationConstants.AssistantListType.NOTIFICATIONS)) {
            mAssistantFragment = new AssistantNotificationsFragment();
        } else {
            mAssistantFragment = new AssistantFragment();
            if (StringUtils.isNotBlank(mBundle.getString("assistant_search_type", ""))) {
                mAssistantFragment.setArguments(mBundle);
            }
        }
        return mAssistantFragment;
    }
}
