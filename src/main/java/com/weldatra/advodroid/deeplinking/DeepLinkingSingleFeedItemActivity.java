/*
 * Shows one feed item, passed as a JSON string in the "feed_item" extra, inside a
 * swipe-dismissable activity. createIntent serializes the card into that extra. onCreate and
 * onNewIntent pass the intent to handleDeepLinkIntent, which places a DeepLinkingFragment holding
 * the JSON and the link origin into the root container. A missing intent or a blank item shows a
 * not-found toast and finishes.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.BaseViewModel;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * This is to handle deeplink.
 */
public class DeepLinkingSingleFeedItemActivity extends SwipeDismissActivity {
    /**
     * Feed item JSON taken from the latest intent; it is written to the saved state bundle only
     * when non-blank.
     */
    public String mFeedItem;
    public BaseViewModel mViewBinder;

    public static Intent createIntent(Context context, Feed card) {
        Intent intent = new Intent(context, DeepLinkingSingleFeedItemActivity.class);
        intent.putExtra("feed_item", JsonUtil.objToString(card));
        return intent;
    }

    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.base_fragment_container);

        Toolbar toolbar = mViewBinder.basetoolbar.toolbar;

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // The toolbar was just set as the action bar, so getSupportActionBar returns it here;
            // the title is hidden and the up arrow is shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            handleDeepLinkIntent(intent);
        } else {
            // Nothing to display.
            handleLaunchError();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (StringUtils.isNotBlank(mFeedItem)) {
            outState.putString("feed_item", mFeedItem);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because handleDeepLinkIntent reads the origin through getIntent();
        // without it, the origin would come from the earlier intent.
        setIntent(intent);
        handleDeepLinkIntent(intent);
    }

    public final void handleDeepLinkIntent(Intent intent) {
        mFeedItem = intent.getStringExtra("feed_item");
        if(StringUtils.isNotBlank(mFeedItem)) {
            Fragment fragment = new DeepLinkingFragment();
            Bundle args = new Bundle();
            args.putString("feed_item",mFeedItem);
            args.putString("deep_link_origin", getIntent().getStringExtra("deep_link_origin"));
            fragment.setArguments(args);

            // No transaction is made once the activity is destroyed; commitAllowingStateLoss lets
            // the replace go through even after state has been saved.
            if(!isDestroyed()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.root_container, fragment)
                        .commitAllowingStateLoss();
            }
        }else {
            // Nothing to display.
            handleLaunchError();
        }
    }

    public final void handleLaunchError() {
        ToastUtil.show(R.string.api_404_error);
        finish();
    }

    @Override
    public void onBackPressed() {
        // close runs after the default back handling to apply the slide-down exit animation and
        // UIUtil's back handling.
        super.onBackPressed();
        close();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void close() {
        // Zero gives the screen being revealed no enter animation, while the screen that is
        // leaving slides down.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }
}
