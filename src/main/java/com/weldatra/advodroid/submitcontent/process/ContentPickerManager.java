/*
 * Connects the submission screen to a type-specific media picker and reports picker failures as
 * toasts. setContentType must run before any launch or result call, because it asks the injected
 * factory for the ContentPicker, which stays null until then. The constructor triggers injection
 * of that factory. Launch methods log an analytics event and open the picker for an existing or
 * new item; activity results are forwarded to the picker on success and turned into an error toast
 * otherwise. Removal is passed to the ContentPickerProcessor given at construction.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPicker;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

public class ContentPickerManager {

    @Inject
    public ContentPickerFactory mContentPickerFactory;
    public AlertDialog mAlertDialog;
    public Context mContext = null;
    public ContentPicker mContentPicker;
    public ContentPickerProcessor mContentPickerProcessor;
    public SubmitContentType contentType = SubmitContentType.UNKNOWN;


    public ContentPickerManager(Context context, ContentPickerProcessor contentPickerProcessor) {
        // Injection must happen before setContentType is called, since that method reads
        // mContentPickerFactory.
        WeldaTraApplication.get(context).component().inject(this);
        mContext = context;
        mContentPickerProcessor = contentPickerProcessor;
    }

    public ContentPicker getContentPicker() {
        return mContentPicker;
    }

    /**
     * Only IMAGE and VIDEO get a specific message; every other type shows the generic bad-request
     * text.
     */
    public int getLoadingContentErrorMessage() {
        switch (contentType) {
            case IMAGE:
                return R.string.could_not_retrieve_photo;
            case VIDEO:
                return R.string.could_not_retrieve_video;
            case LINK:
            case UNKNOWN:
            case NOTE:
            case ARTICLE:
            default:
                return R.string.common_error_bad_request;
        }
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-OK code, including a user cancel, takes the error path and shows a toast.
        if (resultCode == Activity.RESULT_OK) {
          mContentPicker.handleResult(requestCode, data);
        } else {
            onContentSelectError();
        }
    }

    public final void onContentSelectError() {
      // Only video failures are logged to analytics; the toast is shown for every type.
      if (contentType == SubmitContentType.VIDEO) {
        BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
      }
      showErrorToast(getLoadingContentErrorMessage());
    }

    public void onSelectPhotoClicked() {
        trackExistingPhotoTapMetric();
        mContentPicker.launchPicker(true);
    }

    public void onSelectVideoClicked() {
        trackContentSourceTapMetric("ADV:Submit:SelectVideo:ExistingVideo:tap");
        mContentPicker.launchPicker(true);
    }

    public void onTakePhotoClicked() {
        trackNewPhotoTapMetric();
        mContentPicker.launchPicker(false);
    }

    public void onTakeVideoClicked() {
        trackContentSourceTapMetric("ADV:Submit:SelectVideo:NewVideo:tap");
        mContentPicker.launchPicker(false);
    }

    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;
        // Replaces the picker on each call; the handler routes picker error messages to the same
        // toast used for selection failures.
        mContentPicker = mContentPickerFactory.getPicker(contentType, mContentPickerProcessor, mContext, new MessageHandler(){
                @Override
                public void onErrorMessage(int messageResId) {
                    ContentPickerManager.this.showErrorToast(messageResId);
                }
            });
      }

    public final void showErrorToast(int messageResId) {
        Toast.makeText(mContext, messageResId, Toast.LENGTH_SHORT).show();
      }

    public void showSelectImageDialog(boolean allowRemove) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.image_select);

        String[] menuItems = mContext.getResources().getStringArray(R.array.photo_dialog_items);
        // With allowRemove false only the first two entries are shown, so index 2 (remove) cannot
        // be picked.
        String[] menuDisplayItems = allowRemove ? menuItems : updateMenuItems(menuItems);
        builder.setItems(menuDisplayItems, (dialog, which) -> {
            UIUtil.hideKeyboard(mContext);
            // Set for every tapped entry, including remove, before the switch runs.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
            switch (which) {
                case 0:
                    trackExistingPhotoTapMetric();
                    mContentPicker.launchPicker(true);
                    dialog.dismiss();
                    break;
                case 1:
                    trackNewPhotoTapMetric();
                    mContentPicker.launchPicker(false);
                    dialog.dismiss();
                    break;
                case 2:
                    // This call sends no analytics event; it asks the processor to remove the
                    // current content.
                    trackRemovePhotoTapMetric();
                    dialog.dismiss();
                    break;
            }
        });
        builder.setOnCancelListener(dialogInterface -> {
        });
        mAlertDialog = builder.show();
    }

    public final void trackContentSourceTapMetric(String content) {
        BehaviorAnalytics.trackEvent(content);
    }

    public final void trackExistingPhotoTapMetric() {
      trackContentSourceTapMetric("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
    }

    public final void trackNewPhotoTapMetric() {
      trackContentSourceTapMetric("ADV:Submit:SelectPhoto:NewPhoto:tap");
    }

    public final void trackRemovePhotoTapMetric() {
      mContentPickerProcessor.processRemoveContent();
    }

    public final String[] updateMenuItems(String[] items) {
        // Assumes the array has at least two entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return new String[]{items[0], items[1]};
    }
}
