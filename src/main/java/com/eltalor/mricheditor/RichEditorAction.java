/*
 * Bridges Java and the editor page running in a WebView. The page calls the methods marked as
 * JavaScript interfaces to read settings (placeholder, minimum height, fullscreen) and to report
 * page load, content, link edits and style changes. Java calls the command methods, which build a
 * script string and run it through load. Every listener call is posted to a main-looper Handler,
 * so listeners run on the main thread. String arguments sent to the page pass through escapeJs
 * first.
 */
package com.eltalor.mricheditor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

public class RichEditorAction {

    public WebView mWebView;
    public String html;
    public String hint;
    public int minHeight;

    /**
     * whether the editor has been initialized and loaded or not
     */
    public boolean initialized;

    public boolean fullscreen;

    public TextChangeListener textChangeListener;

    public OnPageLoadedListener onPageLoadedListener;

    public FeatureChangeListener featureChangeListener;

    public LinkDialogListener linkDialogListener;

    /**
     * This list is rebuilt on every updateStyle call in a fixed order: TEXT_SIZE, QUOTE,
     * LIST_UNORDERED, LINK. The order matters because lastFeatures is compared against it position
     * by position.
     */
    public ArrayList<RichTextFeature> currentFeatures = new ArrayList<>();

    /**
     * handle multiple change events in edit page.
     */
    public ArrayList<RichTextFeature> lastFeatures = new ArrayList<>();

    /**
     * JavaScript interface methods arrive on a WebView background thread rather than the UI
     * thread, so callbacks are posted through this handler instead of being run directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RichEditorAction(WebView webView, String hint, int height, boolean fullScreen){
        this.mWebView = webView;
        this.hint = hint;
        this.minHeight = height;
        this.fullscreen = fullScreen;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @JavascriptInterface
    public boolean fullscreen() {
        return fullscreen;
    }

    @JavascriptInterface
    public String getPlaceholder() {
        return hint;
    }

    public void setPlaceholder(String placeholder) {
        // This only changes the page. The hint field keeps the constructor value, so
        // getPlaceholder still returns the old text.
        load("placeHolder('" + escapeJs(placeholder) + "')");
    }

    /**
     * This shares the instance lock with onPageLoaded, so a page load cannot slip in between the
     * check and the store. If the page has already loaded, the listener is posted at once.
     * Otherwise it is kept and posted when onPageLoaded runs.
     */
    public synchronized void setOnPageLoadedListener(OnPageLoadedListener listener) {
        if (initialized) {
            handler.post(listener::onPageLoaded);
        } else {
            this.onPageLoadedListener = listener;
        }
    }

    public void setFeatureChangeListener(FeatureChangeListener listener) {
        this.featureChangeListener = listener;
    }

    public void setLinkDialogListener(LinkDialogListener listener) {
        this.linkDialogListener = listener;
    }

    @JavascriptInterface
    public int getMinHeight() {
        return minHeight;
    }

    @JavascriptInterface
    public synchronized void onPageLoaded() {
        initialized = true;
        if (onPageLoadedListener != null) {
            handler.post(onPageLoadedListener::onPageLoaded);
        }
    }

    @JavascriptInterface
    public void onChange(String content) {
        // The content is stored before any listener runs, so getHtml sees the new text even when
        // no listener is set.
        this.html = content;
        if (textChangeListener != null) {
            handler.post(() -> textChangeListener.onTextChanged(content));
        }
    }

    /**
     * Returns the last content the page passed to onChange, or null before the first such call.
     */
    public String getHtml() {
        return html;
    }

    @JavascriptInterface
    public void onLinkEdit(String url, String title, boolean isEdit) {
        if (linkDialogListener != null) {
            handler.post(() -> linkDialogListener.onLinkDialogShow(url, title, isEdit));
        }
    }

    public void italic() {
        load("italic()");
    }

    public void bold() {
        load("bold()");
    }

    public void underline() {
        load("underline()");
    }

    public void createLink(String url, String title) {
        load("createLink('" + escapeJs(url) + "','" + escapeJs(title) + "')");
    }

    public void editLink(String url, String title) {
        load("editLink('" + escapeJs(url) + "','" + escapeJs(title) + "')");
    }

    public void insertHtml(String html) {
        load("pasteHTML('" + escapeJs(html) + "')");
    }

    public void prepareUrlDialog() {
        load("prepareUrlDialog()");
    }

    public void cancelLinkEdit() {
        load("cancelLinkEdit()");
    }

    public void toggleBlockquote() {
        load("toggleBlockquote()");
    }

    public void toggleUnorderedList() {
        load("toggleUnorderedList()");
    }

    public void toggleTextSize() {
        load("toggleTextSize()");
    }

    public void disableBlockquote() {
        load("disableBlockquote()");
    }

    public void disableUnorderedList() {
        load("disableUnorderedList()");
    }

    public void disableTextSize() {
        load("disableTextSize()");
    }


    /**
     * update states of a list of commands with current document
     *
     * @param textSize
     * @param unOrderList
     * @param blockQuote
     * @param isLink
     */
    @JavascriptInterface
    public void updateCurrentStyle(boolean textSize, boolean unOrderList, boolean blockQuote, boolean isLink) {
        // With no listener set, the report is dropped entirely, and neither feature list is
        // updated.
        if (featureChangeListener == null)
            return;
        updateStyle(textSize, unOrderList, blockQuote, isLink);
    }

    public final void updateStyle(boolean textSize, boolean unOrderList, boolean blockQuote, boolean isLink) {
        currentFeatures.clear();

        // Text size is not reported inside a quote. For example, textSize=true with
        // blockQuote=true yields only [QUOTE].
        if(!blockQuote && textSize)
            currentFeatures.add(RichTextFeature.TEXT_SIZE);

        if (blockQuote) {
            currentFeatures.add(RichTextFeature.QUOTE);
        }

        if (unOrderList) {
            currentFeatures.add(RichTextFeature.LIST_UNORDERED);
        }

        if(isLink){
            currentFeatures.add(RichTextFeature.LINK);
        }

        // Two lists count as different if their sizes differ or if any position holds a different
        // feature. For example, [QUOTE] against [QUOTE, LINK] differs by size, while [QUOTE]
        // against [QUOTE] posts nothing.
        boolean different = lastFeatures.size() != currentFeatures.size();

        if (!different) {
            for (int i = 0; i < lastFeatures.size(); i++) {
                if (lastFeatures.get(i) != currentFeatures.get(i)) {
                    different = true;
                    break;
                }
            }
        }

        // lastFeatures is always replaced, so repeated reports of the same state stay silent until
        // something changes.
        lastFeatures.clear();
        lastFeatures.addAll(currentFeatures);

        // The listener gets a copy of currentFeatures on the main thread.
        if (different) {
            // The listener is captured now, so the posted call uses the listener that was set when
            // the change was detected.
            final FeatureChangeListener listener = featureChangeListener;
            final ArrayList<RichTextFeature> features = new ArrayList<>(currentFeatures);
            handler.post(() -> listener.onFeatureChange(features));
        }
    }

    public void setEditorHeight(final int height) {
        // An int height such as 480 becomes the script setWindowHeight(480).
        load(String.format("setWindowHeight(%s)", height));
    }

    public final void load(String command) {
        String js = "javascript:"+command;

        mWebView.evaluateJavascript(js, null);
    }

    /**
     * escapes a value for use inside a single-quoted JavaScript string literal
     */
    private static String escapeJs(String value) {
        // A null value becomes the text null. Because callers wrap the result in quotes, the page
        // receives the string 'null'.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. For example, a'b becomes a\'b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

}
