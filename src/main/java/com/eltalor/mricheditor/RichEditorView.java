/*
 * A WebView that hosts the rich-text editor page from the app's assets and exposes an editing API.
 * init reads the hint, fullscreen and error-message attributes, creates the RichEditorAction
 * bridge, registers it as MRichEditor and loads the page. The editing and listener methods then
 * delegate to that action. Layout changes push the view's height to the page unless fullscreen is
 * set. The input connection advertises image types so that images committed by the keyboard can be
 * intercepted.
 */
package com.eltalor.mricheditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.v13.view.inputmethod.EditorInfoCompat;
import android.support.v13.view.inputmethod.InputConnectionCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class RichEditorView extends WebView {

    public RichEditorAction richEditorAction;

    public String errorMessage;

    /**
     * This is read from XML in init, and only its value at that moment is passed into the action.
     * onLayout reads this field directly.
     */
    public boolean fullscreen;

    public RichEditorView(Context context) {
        super(context);
        init(context, null);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RichEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RichEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public final void init(Context context, AttributeSet attrs) {
        // Without attributes, the hint is empty, fullscreen stays false and errorMessage stays
        // null. With attributes, a missing hint or message comes back from TypedArray as null.
        String hint = "";
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichEditorView);
            hint = ta.getString(R.styleable.RichEditorView_android_hint);
            fullscreen = ta.getBoolean(R.styleable.RichEditorView_fullscreen, false);
            errorMessage = ta.getString(R.styleable.RichEditorView_content_error_message);
            ta.recycle();
        }

        // The action must exist before it is registered and before the page loads, because the
        // page reads its placeholder, minimum height and fullscreen flag through it. The minimum
        // height is computed once, here.
        richEditorAction = new RichEditorAction(RichEditorView.this, hint, getMinHeight(), fullscreen);

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Asset URLs, including the editor page itself, load inside the WebView.
                if (url.startsWith("file:///android_asset/")) {
                    return false;
                } else {
                    // Any other link, such as an https URL tapped in the content, is handed to
                    // another app through an ACTION_VIEW intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link, so it is not opened.
                    }
                    // Returning true keeps the WebView from navigating away from the editor, even
                    // when no app opened the link.
                    return true;
                }
            }

        });

        setWebChromeClient(new WebChromeClient());

        // JavaScript and the MRichEditor interface are set up before loadUrl so the page can call
        // them while it loads.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(richEditorAction, "MRichEditor");
        loadUrl("file:///android_asset/richEditor.html");
    }

    public RichEditorAction getAction() {
        return richEditorAction;
    }

    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        getAction().setOnPageLoadedListener(listener);
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        getAction().setTextChangeListener(listener);
    }

    public void setFeatureChangeListener(FeatureChangeListener listener) {
        getAction().setFeatureChangeListener(listener);
    }

    public void setOnLinkDialogListener(LinkDialogListener listener) {
        getAction().setLinkDialogListener(listener);
    }

    /**
     * TEXT_SIZE, QUOTE and LIST_UNORDERED exclude each other. Before toggling one, the other two
     * are disabled. BOLD, ITALIC and UNDERLINE toggle independently.
     */
    public void setFeature(RichTextFeature feature) {
        switch (feature) {
            case BOLD:
                getAction().bold();
                break;
            case ITALIC:
                getAction().italic();
                break;
            case UNDERLINE:
                getAction().underline();
                break;
            case TEXT_SIZE:
                getAction().disableUnorderedList();
                getAction().disableBlockquote();
                getAction().toggleTextSize();
                break;
            case QUOTE:
                getAction().disableTextSize();
                getAction().disableUnorderedList();
                getAction().toggleBlockquote();
                break;
            case LIST_UNORDERED:
                getAction().disableBlockquote();
                getAction().disableTextSize();
                getAction().toggleUnorderedList();
                break;
            // Any other feature, LINK for example, does nothing here. Links go through insertLink
            // and editLink.
            default:
                break;
        }
    }

    public void setText(String text) {
        // The text is escaped and passed to the page's pasteHTML function.
        getAction().insertHtml(text);
    }

    public void setHint(String hint) {
        getAction().setPlaceholder(hint);
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }

    public String getHtml() {
        return getAction().getHtml();
    }

    /**
     * accepts image content committed by the keyboard and shows the error message instead of inserting it
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // With no base connection there is nothing to wrap, so no image types are advertised.
        if (ic == null) return null;

        // Declaring these types lets keyboards offer image content to this view.
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[]{
                "image/*",
                "image/png",
                "image/gif",
                "image/jpeg",
                "image/webp"
        });

        final InputConnectionCompat.OnCommitContentListener callback =
                (inputContentInfo, flags, opts) -> {
                    if (errorMessage != null) {
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    // Returning true reports the content as handled, so the image is consumed and
                    // never inserted.
                    return true;
                };

        return InputConnectionCompat.createWrapper(ic, outAttrs, callback);
    }

    public void insertLink(String url, String title) {
        getAction().createLink(url, title);
    }

    public void editLink(String url, String title) {
        getAction().editLink(url, title);
    }

    public void cancelLinkEdit() {
        getAction().cancelLinkEdit();
    }

    public void prepareUrlDialog() {
        getAction().prepareUrlDialog();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The height is sent only when the bounds change. For example, t=0 and b=600 gives
        // setWindowHeight(600).
        if (changed) {
            if (fullscreen)
                return;
            getAction().setEditorHeight(b - t);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes this WebView each time it is attached. resumeTimers applies to every WebView in
        // the process, not just this one.
        onResume();
        resumeTimers();
    }

    private int getMinHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        // 默认的高度为屏幕高度的 13%
        return (int) (pt.y * 0.13f);
    }
}
