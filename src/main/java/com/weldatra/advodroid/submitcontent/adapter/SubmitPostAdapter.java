/*
 * Assembles the submission screen from card models kept in the base adapter's mItems. One
 * recent-activity model per shortlist type is created once by createModels and kept in models. The
 * PUBLISHED card stays in the list from construction onward, while the PENDING, ARCHIVED and
 * SCHEDULED cards enter when they receive articles and leave when they become empty. An
 * upload-in-progress card can be placed at the top and removes itself through its
 * NoActiveUploadsCallback once its list of uploads empties. The constructor must set mProfileId
 * and mButtonHandler before createModels, because createModelByType reads both.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.databinding.ObservableInt;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.submitcontent.cards.RecentActivityShortListCardModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.List;

public class SubmitPostAdapter extends MultiTypeDataBoundAdapter {

    public SubmissionStatsClickHandler mCardClickHandler;
    public BaseArticleCardClickHandler mButtonHandler;
    /**
     * Observers are told to scroll to the top by firing a change on this field; its value stays 0.
     */
    public ObservableInt scrollToPosition = new ObservableInt(0);

    public ApiJobManager mJobManager;

    public HashMap<ApplicationConstants.ShortListType, RecentActivityShortListCardModel> models;

    public UploadingContentCardClickHandler mContentCardClickListener;

    public UploadContentShortListCardModel mUploadContentShortListCardModel;

    public String mProfileId;

    public SubmitPostAdapter(BaseArticleCardClickHandler buttonHandler,
                             SubmissionStatsClickHandler clickHandler,
                             ApiJobManager jobManager,
                             UploadingContentCardClickHandler contentCardClickHandler) {
        super();
        mProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        mCardClickHandler = clickHandler;
        mButtonHandler = buttonHandler;
        mJobManager = jobManager;
        mContentCardClickListener = contentCardClickHandler;

        createModels();

        // The published card starts in its empty state so the screen shows something before any
        // articles arrive.
        RecentActivityShortListCardModel recentCard = models.get(ApplicationConstants.ShortListType.PUBLISHED);
        recentCard.setShowEmptyState(true);
        addItem(recentCard);
    }

    /**
     * The card is inserted at index 0 so it sits above the recent-activity cards. The lambda looks
     * up the card's current index at call time, because items added or removed later can shift it,
     * and it clears the field so the card can be created again.
     */
    public void addUploadContentShortList() {
        mUploadContentShortListCardModel = new UploadContentShortListCardModel(ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS,
                mProfileId, () -> {
            removeItem(mItems.indexOf(mUploadContentShortListCardModel));
            mUploadContentShortListCardModel = null;
        }, mJobManager, mContentCardClickListener
        );

        addItem(0, mUploadContentShortListCardModel);

        setScrollToTop();
    }

    /**
     * notifyChange fires observers even though the value does not change, so an observer can
     * trigger a scroll each time this is called.
     */
    public void setScrollToTop() {
        scrollToPosition.notifyChange();
    }

    /**
     * Must follow addUploadContentShortList, since the upload card field stays null until then and
     * after the card removes itself.
     */
    public void addUploadingContent(UploadingContentEvent uploadingContentEvent) {
        mUploadContentShortListCardModel.addOrUpdatelistCardModels(uploadingContentEvent);
    }

    /**
     * Hands each upload that failed and cannot be retried to the click handler for removal. It
     * does nothing while no upload card exists.
     */
    public void clearUnprocessedJobs() {

        if (getUploadContentShortListCardModel() == null) {
            return;
        }

        for (UploadContentShortListCardDataModel model : getUploadContentShortListCardModel().mShortlistCardModels) {
            if (model.isError() && !model.isRepeatable()) {
                mContentCardClickListener.onRemoveFromUplodingList(model);
            }
        }
    }

    /**
     * Each of the four types gets its own model and click handler, all tagged with the same
     * "submission" source string.
     */
    public final void createModels() {
        models = new HashMap<>();

        models.put(ApplicationConstants.ShortListType.PUBLISHED, createModelByType(ApplicationConstants.ShortListType.PUBLISHED));
        models.put(ApplicationConstants.ShortListType.PENDING, createModelByType(ApplicationConstants.ShortListType.PENDING));
        models.put(ApplicationConstants.ShortListType.ARCHIVED, createModelByType(ApplicationConstants.ShortListType.ARCHIVED));
        models.put(ApplicationConstants.ShortListType.SCHEDULED, createModelByType(ApplicationConstants.ShortListType.SCHEDULED));

    }

    public final RecentActivityShortListCardModel createModelByType(ApplicationConstants.ShortListType type) {
        return new RecentActivityShortListCardModel(
                type,
                new BaseArticleCardClickHandler(mButtonHandler, "submission"),
                mProfileId,
                "submission");
    }

    /**
     * The model's data and empty state are always updated. Only non-published cards are added or
     * removed: for example, an empty PENDING list removes the PENDING card, and a non-empty one
     * appends it at the end unless it is already in the list.
     */
    public void setItems(List<Feed> articles, ApplicationConstants.ShortListType type) {
        RecentActivityShortListCardModel model = models.get(type);
        model.setFeedItems(articles);
        model.setShowEmptyState(articles.isEmpty());

        if (type == ApplicationConstants.ShortListType.PUBLISHED) {
            return;
        }

        if (articles.isEmpty()) {
            removeItem(model);
            notifyDataSetChanged();
        } else {
            if (!mItems.contains(model)) {
                addItem(model);
            }
        }
    }

    /**
     * Returns true as soon as any of the four shortlist models holds at least one feed item. It
     * returns false when none do, or when models has not been created.
     */
    public boolean hasRecentActivity() {
        if (models != null) {
            for (RecentActivityShortListCardModel recentActivityShortListCardModel : models.values()) {
                if (recentActivityShortListCardModel.getFeedItemCount() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public UploadContentShortListCardModel getUploadContentShortListCardModel() {
        return mUploadContentShortListCardModel;
    }

    /**
     * Removes the three non-published cards from mItems directly rather than through removeItem,
     * so the full notifyDataSetChanged that follows is what refreshes the list. The published card
     * is kept but cleared and shown in its empty state.
     */
    public void showGlobalEmptyState() {
        mItems.remove(models.get(ApplicationConstants.ShortListType.ARCHIVED));
        mItems.remove(models.get(ApplicationConstants.ShortListType.PENDING));
        mItems.remove(models.get(ApplicationConstants.ShortListType.SCHEDULED));

        RecentActivityShortListCardModel cardModel = models.get(ApplicationConstants.ShortListType.PUBLISHED);
        cardModel.setFeedItems(null);
        cardModel.setShowEmptyState(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int position) {
        // Both card types map to their own layouts. Any other object yields 0.
        Object obj = getItem(position);

        if (obj instanceof RecentActivityShortListCardModel) {
            return R.layout.submission_resent_activity_shortlist_card;
        } else if (obj instanceof UploadContentShortListCardModel) {
            return R.layout.upload_content_shortlist_card;
        }

        return 0;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // After the base binding, every card also receives its adapter position and the shared
        // stats click handler under binding IDs 113 and 57.
        holder.binding.setVariable(113, position);
        holder.binding.setVariable(57, mCardClickHandler);
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

}
