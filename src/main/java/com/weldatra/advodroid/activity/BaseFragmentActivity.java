package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.weldatra.geb.android.googleplay.R;

/**
 * A screen that shows one fragment in root_container under the included toolbar.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * A layout that includes the toolbar layout and has a root_container.
     */
    public int getLayoutToInflate() {
        return R.layout.base_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the layout binds no variables, so it is inflated without its binding
        setContentView(getLayoutToInflate());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public final void setupHomeEnabled() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void setActionBarTitle(@StringRes int titleId) {
        getSupportActionBar().setTitle(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up leaves the screen
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
