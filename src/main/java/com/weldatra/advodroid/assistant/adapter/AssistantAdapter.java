/*
 * Recycler adapter for assistant chat messages that picks a layout for each message type. On each
 * bind it passes the position to the data binding, fades in newly reached rows, gives the shared
 * UserActionInteractor to interactive types and reports views to analytics. The interactor must be
 * set through setUserActionInteractor before binding, or those bindings receive null.
 * lastAnimatedPosition persists across binds so each position fades in only the first time it
 * appears.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class AssistantAdapter extends MultiTypeDataBoundAdapter<AssistantMessageModel> {

    public UserActionInteractor userActionInteractor;
    /**
     * Starts at -1 so that position 0 animates on its first bind.
     */
    public int lastAnimatedPosition = -1;

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);

        // binding variable id for the item position
        holder.binding.setVariable(113, position);
        setAnimation(holder.itemView, position);

        //set common interactor
        AssistantMessageModel item = getItem(position);
        setInteractor(item, holder);
        trackItem(item, position);
    }

    @Override
    public int getItemLayoutId(int position) {

        AssistantMessageModel item = getItem(position);

        // The three helper types share one container layout. Any type not listed throws, so a new
        // message type needs a case here.
        switch (item.type) {
            case ASSISTANT:
                return R.layout.item_assistant_bot_message;
            case ASSISTANT_HELPER_CONVERSATION:
            case ASSISTANT_HELPER_QUICK_ACCESS:
            case ASSISTANT_HELPER_DISCOVER:
                return R.layout.assistant_helper_view_container;
            case ERROR:
                return R.layout.item_assistant_error_message;
            case ASSISTANT_CATEGORIES:
                return R.layout.item_assistant_bot_categories;
            case ASSISTANT_ITEMS:
                return R.layout.item_assistant_bot_items;
            case PROGRESS_SEARCH:
                return R.layout.item_assistant_bot_progress;
            case PROGRESS_NOTIFICATION:
                return R.layout.loading_spinner_card;
            case USER:
                return R.layout.item_assistant_user_message;
            case DATE:
                return R.layout.item_assistant_date;
            case ASSISTANT_LAST_SERCHES:
                return R.layout.assistant_last_searches;
            case ASSISTANT_SHORTLIST_NOTIFICATION:
                return R.layout.item_assistant_notification_shortlist;
            case ASSISTANT_SHORTLIST_MORE_NOTIFICATION:
                return R.layout.item_assistant_more_notification_shortlist;
            case ASSISTANT_NOTIFICATION:
                return R.layout.item_assistant_notification_fulllist;
            default:
                throw new IllegalStateException("Unable to find layout id for type: " + item.type.toString());
        }
    }

    public final void setAnimation(View viewToAnimate, int position) {
        // Only rows beyond the furthest one already animated fade in: after binding 0, 1 and 2,
        // rebinding 1 while scrolling back shows no animation.
        if(position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public final void setInteractor(AssistantMessageModel item, DataBoundViewHolder holder) {
        // message types that receive the shared interactor, by type ordinal
        switch (item.type.ordinal()) {
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // binding variable id for the interactor
                holder.binding.setVariable(142, userActionInteractor);
                break;
            default:
                break;
        }
    }

    public void setUserActionInteractor(UserActionInteractor interactor){
        userActionInteractor = interactor;
    }


    public final void trackItem(AssistantMessageModel item, int position) {

        // Runs on every bind, so a row rebound after scrolling is tracked again. Ordinals 9 to 11
        // report an impression with the position, ordinal 1 reports a view event, and other types
        // report nothing.
        switch (item.type.ordinal()) {
            case 9:
            case 10:
            case 11:
                AssistantAnalytics.trackImpression(item, position);
                break;
            case 1:
                AssistantAnalytics.track("ADV:Message:view");
                break;

        }
    }

    public void updateItems(List<AssistantMessageModel> items) {
        // Only swaps the list reference. No change notification is sent from here, and
        // lastAnimatedPosition is kept, so new items at positions up to that index do not fade in.
        mItems = items;
    }
}
