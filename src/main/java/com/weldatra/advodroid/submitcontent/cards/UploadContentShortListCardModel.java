/*
 * Keeps the list of active upload rows for the upload card and mirrors it into a plain ViewGroup
 * by hand. bindContentListCardModel redraws every row and attaches an EntryChangeListener, which
 * afterwards adds a row view on each insertion and removes views on each removal. Upload events
 * arrive through addOrUpdatelistCardModels and are matched to rows by job tag, and finished jobs
 * are dropped from the list. When the list becomes empty, the listener detaches itself and calls
 * NoActiveUploadsCallback, which SubmitPostAdapter uses to remove the card. The model also handles
 * the row buttons by passing itself into each row binding.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UploadContentShortListCardModel extends  BaseObservable implements UploadVideoClickHandler {

    public ApplicationConstants.ShortListType mShortLisType;
    public String mProfileId;
    public NoActiveUploadsCallback mNoActiveUploadsCallback;
    public ApiJobManager mJobManager;
    public EntryChangeListener entryChangeListener;
    public final UploadingContentCardClickHandler mContentCardClickHandler;

    public final ObservableArrayList<UploadContentShortListCardDataModel> mShortlistCardModels;

    public UploadContentShortListCardModel(ApplicationConstants.ShortListType shortLisType,
                                           String profileId,
                                           NoActiveUploadsCallback noActiveUploadsCallback,
                                           ApiJobManager jobManager,
                                           UploadingContentCardClickHandler contentCardClickHandler) {
        mShortLisType = shortLisType;
        mProfileId = profileId;
        mNoActiveUploadsCallback = noActiveUploadsCallback;
        mJobManager = jobManager;
        mContentCardClickHandler = contentCardClickHandler;
        mShortlistCardModels = new ObservableArrayList<>();
    }

    public static void bindContentListCardModel(SCMultiStateView emptyView, UploadContentShortListCardModel model) {

       ViewGroup dataList = (ViewGroup) emptyView.findViewById(R.id.dataList);
        emptyView.setViewState(0);

        // With no uploads, any leftover row views are cleared right away; resetViews also clears
        // the target before redrawing.
        if (model.mShortlistCardModels.size() == 0) {
            dataList.removeAllViews();
        }

		// The same listener instance is returned while the target and layout stay the same. A
		// different target or layout gets a new listener in place of the old one.
		final EntryChangeListener entryChangeListener = model.getEntryChangeListener(dataList, R.layout.uploading_short_list_row, model);
		model.mShortlistCardModels.addOnListChangedCallback(entryChangeListener);
		// A full redraw after attaching the listener makes the views match the list, so later
		// insertions and removals line up with child indices.
		model.resetViews(dataList, R.layout.uploading_short_list_row, model.mShortlistCardModels);

    }

    /**
     * Rows are matched by job tag with StringUtils.equals, so two null tags also match. A matching
     * row is updated in place and refreshes through its own notifyChange. An unknown tag appends a
     * new row, which fires onItemRangeInserted.
     */
    private UploadContentShortListCardDataModel getCurrentModel(UploadingContentEvent uploadingContentEvent) {
        for (UploadContentShortListCardDataModel cardDataModel : mShortlistCardModels) {
            if (StringUtils.equals(cardDataModel.getJobTag(), uploadingContentEvent.getJobTag())){
                cardDataModel.update(uploadingContentEvent);
                return cardDataModel;
            }
        }
        UploadContentShortListCardDataModel cardModel = new UploadContentShortListCardDataModel();
        cardModel.update(uploadingContentEvent);
        mShortlistCardModels.add(cardModel);
        return cardModel;
    }

    /**
     * Each row's view is inflated and bound with its list index, in list order. A layout ID of 0
     * leaves the target empty.
     */
    private void resetViews(ViewGroup target, int layoutId, List items) {
        target.removeAllViews();
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater)
                target.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            final Object item = items.get(i);
            final ViewDataBinding binding = bindLayout(inflater, target, layoutId, item, i);
            target.addView(binding.getRoot());
        }
    }

    /**
     * An event for a finished job is first applied and then removed. For a new tag this means an
     * insertion followed at once by a removal, and the removal can empty the list and fire
     * noActiveUploads.
     */
    public void addOrUpdatelistCardModels(UploadingContentEvent uploadingContentEvent) {
        UploadContentShortListCardDataModel cardDataModel = getCurrentModel(uploadingContentEvent);
        if (cardDataModel.isFinished() && mShortlistCardModels.contains(cardDataModel)) {
            mShortlistCardModels.remove(cardDataModel);
        }
    }

    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup target, int layoutId, Object cardModel, int position) {
          ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, target, false);
          // If the row layout has no variable 72, setVariable returns false and only a warning is
          // logged. Variables 57 and 113 receive this model and the row index, the same IDs
          // SubmitPostAdapter.bindItem uses for its click handler and position.
          if (!binding.setVariable(72, cardModel)) {
              Timber.w("There is no variable 'data' in layout %s",
                      target.getResources().getResourceEntryName(layoutId));
          }
          binding.setVariable(57, this);
          binding.setVariable(113, position);
          return binding;
      }

    public EntryChangeListener getEntryChangeListener(ViewGroup mDataList, int mLayoutId, UploadContentShortListCardModel model ) {
        if (entryChangeListener == null || entryChangeListener.mTarget != mDataList
                || entryChangeListener.mLayoutId != mLayoutId) {
            // The old listener is detached before it is replaced, so the ViewGroup it drew into
            // stops receiving changes.
            if (entryChangeListener != null) {
                mShortlistCardModels.removeOnListChangedCallback(entryChangeListener);
            }
            entryChangeListener = new EntryChangeListener(mDataList, mLayoutId, model);
        }
        return entryChangeListener;
    }

    @Override
    public void onRetryUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // Retry goes to the handler only while the local file still exists; otherwise a long toast
        // is shown instead.
        if (model.isModelValid()) {
            mContentCardClickHandler.onRetryUploading(model);
        } else {
            ToastUtil.show(view.getContext(), R.string.retry_upload_error, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onCancelUploadingClick(View view, UploadContentShortListCardDataModel model) {
        // The row is removed before the handler is told. Removing it also removes its view, and
        // when it was the last row, noActiveUploads fires before onCancelUploading.
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onCancelUploading(model);
    }

    @Override
    public void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel model) {
        mShortlistCardModels.remove(model);
        mContentCardClickHandler.onRemoveFromUplodingList(model);
    }

    public interface NoActiveUploadsCallback {
        void noActiveUploads();
    }

	/**
	 * An inner class, so it reads the outer entryChangeListener and mNoActiveUploadsCallback
	 * fields. The callbacks for changed and moved ranges leave the views as they are.
	 */
	private class EntryChangeListener extends ObservableList.OnListChangedCallback {
		public final ViewGroup mTarget;
		public final int mLayoutId;
		public final UploadContentShortListCardModel mCardModel;

		public EntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel cardModel) {
			mTarget = target;
			mLayoutId = layoutId;
			mCardModel = cardModel;
		}

        @Override
        public void onChanged(ObservableList sender) {
            if (sender.size() == 0) {
                // The outer field is removed rather than this, and it refers to the listener
                // currently attached to the list.
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart,
				                       int itemCount) {
		}

		@Override
		public void onItemRangeInserted(ObservableList sender, int positionStart,
				                        int itemCount) {
			if (mLayoutId == 0) {
				return;
			}
            final LayoutInflater inflater = (LayoutInflater)
                    mTarget.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each new row view is added at the end of the target. This matches getCurrentModel,
            // which adds every new row to the end of the list.
            for (int i = itemCount + positionStart - 1; i >= positionStart; i--) {
                final Object item = sender.get(i);
                final ViewDataBinding binding = mCardModel.bindLayout(inflater, mTarget, mLayoutId, item, i);
                mTarget.addView(binding.getRoot());
            }
        }

        @Override
		public void onItemRangeMoved(ObservableList sender, int fromPosition,
				                     int toPosition, int itemCount) {
		}

		@Override
		public void onItemRangeRemoved(ObservableList sender, int positionStart,
				                       int itemCount) {
			if (mLayoutId == 0) {
				return;
			}
            // Removing at positionStart repeatedly works because the later children shift down.
            // For example, positionStart 1 and itemCount 2 removes child 1 twice, which takes out
            // the original children 1 and 2.
            for (int i=0; i < itemCount; i++ ) {
                mTarget.removeViewAt(positionStart);
            }
            if (sender.size() == 0) {
                sender.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }
	}

}
