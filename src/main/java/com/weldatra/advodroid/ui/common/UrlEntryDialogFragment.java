/*
 * Shows a non-cancelable alert dialog where the user enters a URL and, optionally, a title, then
 * reports the result through OnLinkEnteredListener. createInstance packs the link and flags into
 * the fragment's arguments. onCreateDialog inflates the binding, fills the fields from those
 * arguments and wires the handlers, and onStart then swaps in the confirm listener. onConfirmClick
 * is reached from the confirm button or the keyboard's done action. It validates the input and
 * either shows a field error, or dismisses the dialog and calls the listener with a new
 * UrlLinkModel.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.UrlEntryDataBinding;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("WeakerAccess")
@Instrumented
public class UrlEntryDialogFragment extends DialogFragment implements TraceFieldInterface {
    // the trace New Relic's instrumentation hands to instrumented fragments
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        // Stores the trace handed over by the instrumentation; nothing else in this class reads
        // it.
        this._nr_trace = trace;
    }


    public static final String TAG = UrlEntryDialogFragment.class.getSimpleName();

    /**
     * Keys for Bundle Extras.
     */
    private static final String KEY_SHOW_TITLE = "show_title";
    /**
     * Argument keys written by createInstance and read back in onCreateDialog.
     */
    private static final String KEY_EDIT_MODE = "edit_mode";
    private static final String KEY_URL_TO_DISPLAY = "url_to_display";
    private static final String KEY_TITLE_TO_DISPLAY = "title_to_display";

    /**
     * Copied from the arguments in onCreateDialog and passed unchanged into the UrlLinkModel sent
     * on confirm.
     */
    public boolean editMode;
    public UrlEntryDataBinding mViewBinder;

    /**
     * OnLinkEnteredListener is the callback Interface.
     */
    public OnLinkEnteredListener listener;

    public interface OnLinkEnteredListener {
        void onLinkEntered(UrlLinkModel urlLinkModel);

        void onLinkCancel();
    }


    /**
     * Presents the form without title.
     *
     * @param linkUrl that is to be added.
     * @return A dialog fragment instance.
     */
    public static UrlEntryDialogFragment createInstance(String linkUrl) {
        // Uses an empty title, with editing off and the title hidden, so only the URL field is
        // shown.
        return UrlEntryDialogFragment.createInstance(new UrlLinkModel("", linkUrl, false), false);
    }

    /**
     * Called by caller supplying the link that is to be edited. The title is shown only if showTitle is set.
     *
     * @param linkModel that is to be edited.
     * @return A dialog fragment instance.
     */
    public static UrlEntryDialogFragment createInstance(UrlLinkModel linkModel, boolean showTitle) {
        UrlEntryDialogFragment urlEntryDialogFragment = new UrlEntryDialogFragment();
        Bundle bundle = new Bundle();
        // A null model stores only the show-title flag; onCreateDialog then falls back to an empty
        // URL and title, with editMode false.
        if (linkModel != null) {
            bundle.putString(KEY_URL_TO_DISPLAY, linkModel.url);
            bundle.putString(KEY_TITLE_TO_DISPLAY, linkModel.title);
            bundle.putBoolean(KEY_EDIT_MODE, linkModel.editing);
        }

        bundle.putBoolean(KEY_SHOW_TITLE, showTitle);
        urlEntryDialogFragment.setArguments(bundle);
        return urlEntryDialogFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard shown while the dialog is open.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final void bindHandlers() {

        mViewBinder.clearUrlEntry.setOnClickListener(view -> mViewBinder.urlEntry.setText(""));
        mViewBinder.clearTitleEntry.setOnClickListener(view -> mViewBinder.titleEntry.setText(""));

        mViewBinder.urlEntry.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean retValue = false;
            // Only the done action confirms; returning true consumes it, while any other action
            // falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onConfirmClick(getDialog());
                retValue = true;
            }
            return retValue;
        });

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener may be unset, since it is supplied only through setOnLinkEnteredListener
        // and is not stored in the arguments.
        if (listener != null) {
            listener.onLinkCancel();
        }
    }

    public final void onConfirmClick(Dialog dialog) {
        UrlLinkModel model;

        // Logged before validation, so every attempt is counted, including the ones rejected
        // below.
        BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:Confirm:tap");

        // Trimmed first, so input of only spaces counts as missing rather than as an invalid link.
        String enteredUrl = StringUtils.trim(mViewBinder.urlEntry.getText().toString());
        String enteredTitle = StringUtils.trim(mViewBinder.titleEntry.getText().toString());

        if (StringUtils.isBlank(enteredUrl)){
            mViewBinder.urlEntry.setError(getResources().getString(R.string.missing_link));
            return;
        }

        // The title is required only while its container is visible, which happens only when
        // showTitle was set.
        if (mViewBinder.titleContainer.getVisibility() == View.VISIBLE && StringUtils.isBlank(enteredTitle)){
            mViewBinder.titleEntry.setError(getResources().getString(R.string.edittext_title_hint_required));
            return;
        }

        if (validateUrl(enteredUrl)) {
            // The dialog is dismissed before the listener runs; a null dialog skips only the
            // dismiss, and the listener still receives the model.
            if (dialog != null) {
                UIUtil.hideKeyboard(mViewBinder.urlEntry);
                dialog.dismiss();
            }
            if (listener != null) {
                model = new UrlLinkModel(enteredTitle, enteredUrl, editMode);
                listener.onLinkEntered(model);
            }
        } else {
            // report as error to telemetry
            BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:error");
            // The dialog stays open so the user can correct the link.
            mViewBinder.urlEntry.setError(getResources().getString(R.string.invalid_link));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getActivity());
        mViewBinder = DataBindingUtil.inflate(li, R.layout.fragment_dialog_url_entry, null, false);

        if (getArguments() != null) {
            editMode = getArguments().getBoolean(KEY_EDIT_MODE);
            mViewBinder.urlEntry.setText(getArguments().getString(KEY_URL_TO_DISPLAY, ""));
            boolean displayTitle = getArguments().getBoolean(KEY_SHOW_TITLE);
            if (displayTitle) {
                mViewBinder.titleContainer.setVisibility(View.VISIBLE);
                mViewBinder.titleEntry.setText(getArguments().getString(KEY_TITLE_TO_DISPLAY, ""));

                // When a title is already filled in, focus moves to the URL field.
                if(StringUtils.isNotBlank(mViewBinder.titleEntry.getText()))
                    mViewBinder.urlEntry.requestFocus();
            }
        }

        // Needs mViewBinder, so it must run after the inflate above.
        bindHandlers();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(R.string.add_a_link);
        alertDialogBuilder.setView(mViewBinder.getRoot());
        // Cancel hides the keyboard, dismisses the dialog and notifies the listener, giving the
        // same callback as onCancel.
        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:Cancel:tap");
            UIUtil.hideKeyboard(mViewBinder.urlEntry);
            dismiss();
            if (listener != null) {
                listener.onLinkCancel();
            }
        });

        /*
         The positive button's real listener is set in onStart, so that the dialog
         does not close on every click even if the URL is invalid
         */
        alertDialogBuilder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            // do nothing here, the listener set in onStart won't always close the dialog
        });

        AlertDialog dialog = alertDialogBuilder.create();
        // Together with setCancelable(false), a touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        // The positive button can be fetched only after super.onStart has shown the dialog, so the
        // replacement listener is set after that call.
        super.onStart();
        // Replace the positive button's listener so the dialog stays open on invalid input
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Replaces the button's default handling, which would dismiss the dialog on every
            // click; onConfirmClick dismisses only on valid input.
            positiveButton.setOnClickListener(view -> onConfirmClick(dialog));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Returns this so the call can be chained after createInstance.
     */
    public UrlEntryDialogFragment setOnLinkEnteredListener(OnLinkEnteredListener listener) {
        this.listener = listener;
        return this;
    }

    public final boolean validateUrl(String strUrl) {
        // matches() requires Android's WEB_URL pattern to cover the whole string, not just part of
        // it.
        return Patterns.WEB_URL.matcher(strUrl).matches();
    }
}
