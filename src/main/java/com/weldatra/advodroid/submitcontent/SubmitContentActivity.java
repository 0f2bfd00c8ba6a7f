/*
 * Sets up the submit screen's binding, toolbar and keyboard watcher. It then passes each intent,
 * back press, up tap, activity result and permission result to one SubmissionHandler. An intent
 * that arrives while the screen is open replaces the current intent and goes to the same handler.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

/**
 * The submit screen: a new post of the type given in the intent (or shared from another app),
 * or an edit of one of the user's posts. Its SubmissionHandler does the work.
 */
public class SubmitContentActivity extends AppCompatActivity {

    @Inject
    public CacheManager mCacheManager;
    public SubmitContentNewViewModel mViewBinder;
    public SubmissionHandler mSubmissionHandler;
    public KeyboardObserver mKeyboardObserver;

    /**
     * The edit screen finds the item in the LRU cache under its id.
     */
    public static void launchContentEdit(Context context, Feed feed) {
        // Only the id travels in the intent, so the item is put in the shared LRU cache before
        // launch for the edit screen to look up.
        Cache.getInstance().getLru().put(feed.getId(), feed);
        Intent intent = new Intent(context, SubmitContentActivity.class);
        intent.putExtra("submit_action_type", "submit_action_type_edit");
        intent.putExtra("feed_item_id", feed.getId());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_submit_content);
        setSupportActionBar(mViewBinder.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The handler has to exist before the keyboard listener can call it and before updateData
        // reads the intent.
        mSubmissionHandler = new SubmissionHandler(this, mViewBinder);
        mKeyboardObserver = new KeyboardObserver(mViewBinder.container, mViewBinder.container.getViewTreeObserver(), this);
        mKeyboardObserver.setKeyboardChangesListener(event -> mSubmissionHandler.handleKeyboardChanged(event.isOpened));
        mKeyboardObserver.registerKeyboardEvents();
        mSubmissionHandler.updateData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // first opened the screen.
        setIntent(intent);
        mSubmissionHandler.updateData(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called; the handler decides what back does, and the up arrow takes the same
        // path.
        mSubmissionHandler.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mSubmissionHandler.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to the handler, which owns the picker and editor results.
        mSubmissionHandler.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSubmissionHandler.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
