/*
 * Checks that activity_webview, inflated under AppTheme, holds a Toolbar, a ProgressBar and a
 * WebView under the ids the web view activities look up.
 */
package com.weldatra.advodroid.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weldatra.geb.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewLayoutTest {

    /** WebViewActivity and SuperActivity look these up in activity_webview. */
    @Test
    public void webViewLayoutHoldsTheViewsItsActivityLooksUp() {
        // The layout is inflated outside an activity, so the wrapper makes any theme attributes in
        // it resolve against AppTheme rather than the bare application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_webview, null);

        // instanceof fails both on a missing id, where findViewById gives null, and on a view of
        // another type.
        assertTrue(root.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(root.findViewById(R.id.progressBar) instanceof ProgressBar);
        assertTrue(root.findViewById(R.id.webview) instanceof WebView);
    }
}
