package com.weldatra.advodroid.submitcontent;

import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

/**
 * Clicks on the buttons of one row of the uploads card.
 */
public interface UploadVideoClickHandler {
    void onRetryUploadingClick(View view, UploadContentShortListCardDataModel model);

    void onCancelUploadingClick(View view, UploadContentShortListCardDataModel model);

    void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel model);
}
