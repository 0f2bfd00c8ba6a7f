package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

/**
 * What the uploads card asks its screen to do with one upload.
 */
public interface UploadingContentCardClickHandler {
    void onRetryUploading(UploadContentShortListCardDataModel model);

    void onCancelUploading(UploadContentShortListCardDataModel model);

    void onRemoveFromUplodingList(UploadContentShortListCardDataModel model);
}
