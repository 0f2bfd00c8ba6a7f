/*
 * Robolectric tests that check a rich editor WebView against the HTML page it loads from assets.
 * One test calls the page's JavaScript bridge by hand, then checks the text listener and getHtml
 * after the main looper runs. The other runs each editor command and takes the function name from
 * the last evaluated script, requiring the page to define it. It then scans the page for bridge
 * calls and requires each to name a @JavascriptInterface method of RichEditorAction.
 */
package com.eltalor.mricheditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class RichEditorViewTest {

    public final Context mContext = RuntimeEnvironment.getApplication();

    public String page() throws Exception {
        try (InputStream in = mContext.getAssets().open("richEditor.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The view loads the page and hands the content the page reports to its listener. */
    @Test
    public void reportsPageContent() throws Exception {
        RichEditorView view = new RichEditorView(mContext);
        ShadowWebView webView = shadowOf(view);
        assertEquals("file:///android_asset/richEditor.html", webView.getLastLoadedUrl());
        assertNotNull(page());

        List<String> texts = new ArrayList<>();
        view.setOnTextChangeListener(texts::add);
        // The page calls Java through the interface registered under "MRichEditor"; the test takes
        // that same object to play the page's part.
        RichEditorAction bridge = (RichEditorAction) webView.getJavascriptInterface("MRichEditor");
        bridge.onChange("<b>Hello</b>");
        // Idling the main looper runs any work posted by the bridge before the assertions read the
        // listener's list.
        shadowOf(getMainLooper()).idle();

        assertEquals("<b>Hello</b>", texts.get(0));
        assertEquals("<b>Hello</b>", view.getHtml());
    }

    /** Every function the view runs is defined in the page, and every call the page makes is a bridge method. */
    @Test
    public void pageAndViewMatch() throws Exception {
        String page = page();
        RichEditorView view = new RichEditorView(mContext);
        List<Runnable> commands = new ArrayList<>();
        for (RichTextFeature feature : RichTextFeature.values()) {
            // Each feature is its own command, so the last evaluated script after each run belongs
            // to that feature alone.
            commands.add(() -> view.setFeature(feature));
        }
        commands.add(() -> view.setText("<p>x</p>"));
        commands.add(() -> view.setHint("Write"));
        commands.add(() -> view.insertLink("http://a", "a"));
        commands.add(() -> view.editLink("http://a", "a"));
        commands.add(view::cancelLinkEdit);
        commands.add(view::prepareUrlDialog);
        commands.add(() -> view.getAction().setEditorHeight(300));
        commands.add(() -> view.getAction().disableTextSize());
        commands.add(() -> view.getAction().disableBlockquote());
        commands.add(() -> view.getAction().disableUnorderedList());
        for (Runnable command : commands) {
            command.run();
            String js = shadowOf(view).getLastEvaluatedJavascript();
            // A script such as "javascript:foo(1)" yields "foo"; every command must produce a
            // script of that form for the substring to work.
            String name = js.substring("javascript:".length(), js.indexOf('('));
            assertTrue(name, page.contains("function " + name + "("));
        }

        // \w+ captures the name up to the opening parenthesis, so "MRichEditor.onChange(" gives
        // onChange.
        Matcher calls = Pattern.compile("MRichEditor\\.(\\w+)\\(").matcher(page);
        while (calls.find()) {
            boolean found = false;
            for (Method method : RichEditorAction.class.getMethods()) {
                // Only annotated methods count, since a WebView exposes just those to page scripts
                // on API 17 and later.
                found |= method.getName().equals(calls.group(1)) && method.isAnnotationPresent(JavascriptInterface.class);
            }
            assertTrue(calls.group(1), found);
        }
    }
}
