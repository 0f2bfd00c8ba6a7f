/*
 * Shows a feed card's overflow menu as a bottom sheet: a row of avatars of users who liked the
 * item and, when the current profile wrote it, a stats panel. onCreateDialog reads the identifiers
 * from the arguments or the saved state and injects the services. setupDialog then binds a data
 * model built from the cached feed item and, once the sheet is shown, requests likes and stats.
 * Like responses flow through displayLikeList, processLikesCount and processCountAndPadding, which
 * fit as many avatars as the screen width allows, plus a count element for the rest. Responses and
 * identifiers are saved as strings, so a recreated sheet shows its likes again without a new
 * request.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers.OverFlowModelInitializer;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Random;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet overflow menu of a feed card, showing the list of likes and, for the author, the stats.
 */
@Instrumented
public class BottomSheetOverFlowMenu extends BottomSheetDialogFragment {
    /**
     * Key into the LRU cache for the feed item; it is also sent as the item id in the likes and
     * stats requests.
     */
    public String mFeedItemId;
    /**
     * Screen the menu was opened from; it decides which channel id goes into analytics events.
     */
    public String mLocation;
    public String mChannelId;
    public String mProfileId;
    public String mPosition;
    /**
     * Last bottom sheet state seen by the callback, reset to 0 in setupDialog; the dragging check
     * reads it to keep an expanded sheet from being dragged down.
     */
    public int state;
    public OverFlowMenuViewModel mViewBinder;
    public OverFlowMenuDataModel mData;
    /**
     * True when the dialog was rebuilt from saved state; the show listener then redisplays
     * responseReactions instead of sending requests.
     */
    public boolean restored;
    /**
     * Last likes response, kept so onSaveInstanceState can write it as JSON and a restored sheet
     * can render it.
     */
    public ReactionsResponse responseReactions;
    /**
     * Requests issued by requestLikesList and requestStatsList; each stays null when its request
     * was never sent, and both are handed to ApiRequest.finishApiRequest in onDetach.
     */
    public ApiRequest likeRequest;
    public ApiRequest statsRequest;
    /**
     * Feed item parsed from saved state, used only when the LRU cache no longer holds mFeedItemId.
     */
    private Feed mSavedFeedItem;
    /**
     * Injected in onCreateDialog, so they are null until that method has run.
     */
    @Inject public EventQueue mEventQueue;
    @Inject public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject public ContentService mContentService;
    @Inject public CacheManager mCacheManager;

    /**
     * Read from application resources when the class loads, so the application instance must exist
     * before this class is first used.
     */
    public static final int SPACE_BETWEEN_ELEMENTS = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.like_drawer_padding);
    public static final int MAX_WIDTH_ITEM = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.like_drawer_image);

    /**
     * Creates the sheet without arguments; the caller must set arguments with the keys
     * feed_item_id, location, content_channel_id, profile_id and position before showing it,
     * because a fresh onCreateDialog reads them all from getArguments().
     */
    public static BottomSheetOverFlowMenu getInstance(){
        BottomSheetOverFlowMenu sheet =  new BottomSheetOverFlowMenu();
        return sheet;
    }

    /**
     * Runs before each rebuild in processLikesCount, so a second response does not append a second
     * row of avatars after the first.
     */
    public final void cleanLikeListHolder(){ //Like List will add Nested Linear layouts, so we need to clean it, so we don't extend unnecessary children
        if(mViewBinder.contentList.getChildCount() > 0){
            mViewBinder.contentList.removeAllViewsInLayout();
        }
    }

    /**
     * True unless the menu came from bookmarks or recent activity, or the channel is the home
     * channel; the like-tap handlers send mChannelId only when this holds and send null otherwise.
     */
    public final boolean displayChannelIdForAnalytics() {
        return !StringUtils.equals(mLocation,"bookmarks") && !StringUtils.equals(mLocation,"recent_activity") && !StringUtils.equals(mChannelId,StateManager.getHomeChannelId(getActivity()));
    }

    /**
     * Renders likes only for an active session; any exception thrown while building the row is
     * printed and swallowed, which can leave a partly filled list. Other sessions get the locked
     * notice instead.
     */
    public final void displayLikeList(ReactionsResponse reactionResponse ){
        if (reactionResponse ==null) return;
        if (SessionManager.isSessionActive(getActivity())){
            try {
                processLikesCount(reactionResponse);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            displayLikeListBlockedInfo();
        }
    }

    /**
     * Adds a lock-icon text view to the likes list. It has text only for guest or registering
     * sessions; any other inactive state leaves it empty.
     */
    public final void displayLikeListBlockedInfo() {
        mViewBinder.contentListMultistate.setViewState(0);
        TextView info = new TextView(getActivity());
        info.setCompoundDrawablesWithIntrinsicBounds (ContextCompat.getDrawable(getActivity(), R.drawable.lock), null, null, null);
        info.setCompoundDrawablePadding((int)getActivity().getResources().getDimension(R.dimen.mini_half_padding));
        info.setPadding(0,(int)getActivity().getResources().getDimension(R.dimen.medium_padding),0,(int)getActivity().getResources().getDimension(R.dimen.standard_padding));
        info.setTextColor(ContextCompat.getColor(getActivity(),R.color.bottom_menu_item_details_channel_text));
        info.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.text_size_extra_small));
        mViewBinder.contentList.addView(info);

        if(SessionManager.isSessionGuest(getActivity())){
            info.setText(R.string.guest_mode_likes_list);
        }
        else if(SessionManager.isSessionRegistering(getActivity())){
            info.setText(R.string.registering_mode_likes_list);
        }
    }

    /**
     * Builds one cell of the likes row. A position of -1009 selects the count layout that shows
     * how many further likes exist; any other value is an index into the reactions. Every cell
     * gets the same right padding, which is SPACE_BETWEEN_ELEMENTS plus the compensation padding
     * converted from dp.
     */
    public final View generateLinearLayout(final ReactionsResponse response, final int position, View.OnClickListener clickListener, int amountTotal, int amountThatFits, int percentCompensationPadding, Random random) {
        View layout;
        if(position != -1009){
            layout = getLayoutInflater().inflate(R.layout.item_like_drawer, null);
            final ImageView image = (ImageView)  layout.findViewById(R.id.image);

            // The reaction is stored as the view tag below, so the click listener can read the
            // user id from the tapped view.
            final ReactionsResponse.Reaction reaction = response.getReactions().get(position);
            if(reaction.getUserAvatarInfo() != null) {
                // A non-blank, valid URL is loaded with rounded corners; if loading fails, the
                // listener falls back to an avatar drawn in the reaction's own colour.
                if(StringUtils.isNotBlank(reaction.getUserAvatarInfo().getUrl()) && Util.isValidUrl(reaction.getUserAvatarInfo().getUrl())) {
                    GlideRequest<Drawable> request = GlideLoader.load(getActivity(), reaction.getUserAvatarInfo().getUrl(), new BaseRequestListener<Drawable>() {
                        @Override
                        public void onLoadFailed() {
                            image.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), Color.parseColor(reaction.getUserAvatarInfo().getColor())));
                        }
                    });
                    request.transform(new RoundedCorners(10));
                    request.into(image);
                } else {
                    image.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), Color.parseColor(reaction.getUserAvatarInfo().getColor())));
                }
            } else {
                // Without avatar info, the colour comes from the shared Random that
                // displayLikeList seeds once per render.
                image.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), random));
            }

            String userName = UserUtils.getUserName(reaction, true);
            layout.setTag(reaction);
            ((TextView)layout.findViewById(R.id.name)).setText(userName);
        }
        else {
            layout = getLayoutInflater().inflate(R.layout.item_like_more, null);
            ((TextView)layout.findViewById(R.id.name)).setText(generateMoreCountString(amountTotal, amountThatFits));
        }
        layout.setOnClickListener(clickListener);
        layout.setPadding(0, 0, SPACE_BETWEEN_ELEMENTS + UIUtil.convertDpToPixel(percentCompensationPadding,getActivity()), 0); //Compensation padding fills the width left over
        return layout;
    }

    /**
     * Returns the plain difference unless it exceeds 99. For example, 12 total with 5 shown gives
     * "7", while 150 total with 5 shown gives 145, which is capped to the format_like_more string
     * filled with 99.
     */
    public final String generateMoreCountString(int amountTotal, int amountThatFits) {
        int morePeopleCount = amountTotal - amountThatFits;
        if (morePeopleCount > 99) {
            return String.format(getString(R.string.format_like_more), 99);
        }
        return String.valueOf(morePeopleCount);
    }


    /**
     * Maps the leftover-space percent to extra right padding in dp for each cell. For example, 104
     * or 90 gives 6, 76 to 89 gives 5, exactly 75 gives 4, 41 to 50 gives 3, 34 to 40 gives 2, and
     * anything up to 33 gives 0.
     */
    public final int getCompensationPadding(UiData menuData){
        int compensationPadding;
        if(menuData.percent >= 90){
            compensationPadding = 6;
        }else if(menuData.percent > 75 && menuData.percent < 90){
            compensationPadding = 5;
        }
        else if(menuData.percent > 50 && menuData.percent <= 75){
            compensationPadding = 4;
        }
        else if(menuData.percent > 40 && menuData.percent <= 50){
            compensationPadding = 3;
        }
        else if(menuData.percent > 33 && menuData.percent <= 40){
            compensationPadding = 2;
        }
        else
            compensationPadding = 0;
        return compensationPadding;
    }

    /**
     * Used by every error path of the stats request, so the author sees no empty stats panel after
     * a failure.
     */
    public final void hideStatsWidget(){
        mViewBinder.feedStats.setVisibility(View.GONE); //hide stats widget
        mViewBinder.statsListMultistate.setVisibility(View.GONE); //hide stats list
    }

  public void onArchiveClicked(OverFlowMenuDataModel data){
      Toast.makeText(getContext(),"ARCHIVE",Toast.LENGTH_SHORT).show();
  }

  /**
   * Opens the edit screen only for an item with an id, and only when the event queue accepts a
   * CARD_CLICK.
   */
  public void onEditClicked(OverFlowMenuDataModel data){
      Feed item = data.mFeedItem;
      if(item != null && item.getAttributes().getId() != null) {
          if(mEventQueue.trigger(EventQueue.CARD_CLICK)) {
              SubmitContentActivity.launchContentEdit(requireContext(), data.mFeedItem);
          }
      }
  }

  /**
   * Opens the explore route for the channel through a deep-link intent, then tracks the tap using
   * the feed item read from the LRU cache.
   */
  public void onChannelClicked(Context mContext, ContentChannelInfo channelInfo) {
      if(mEventQueue.trigger(EventQueue.CARD_CLICK)) {
          Intent intent = DeeplinkHandler.createIntent(mContext);
          intent.setData(Uri.parse(RouteHelper.getScRouteFor(Route.RouteType.EXPLORE) + "/" + channelInfo.getId()));
          mContext.startActivity(intent);
        FeedTrackEvent param = new FeedTrackEvent(mLocation, "ADV:ContentCard:Menu:Channel:tap", mPosition);
        Feed mFeedItem = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        param.setLocation(mLocation);
        param.setContentChannelId(channelInfo.getId());
        param.setContentChannelName(channelInfo.getName());
        // Content id is first cleared and then overwritten further down with the feed item's id,
        // so the event carries that id.
        param.setContentId(null);
        param.setFeedItemId(mFeedItem.getFeedItemId());
        param.setFeatured(mFeedItem.isFeatured());
        param.setPosition(mPosition);
        param.setContentId(mFeedItem.getId());
        param.setProfileId(mProfileId);
        CommonTrackingUtil.trackCardMenu(param);
      }
  }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Fills the identifiers either from saved state or from the arguments. Only a fresh open calls
     * trackMenuOpen, so rebuilding after a configuration change is not counted as another open.
     * Injection happens after the identifiers are read, and before setupDialog, which runs after
     * this method.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        restored = savedInstanceState!= null;
        if(restored){
            restoreData(savedInstanceState);
        }
        else {
            Bundle data = getArguments();
            mFeedItemId = (String) data.get("feed_item_id");
            mLocation = (String) data.get("location");
            mChannelId = (String) data.get("content_channel_id");
            mProfileId = (String) data.get("profile_id");
            mPosition = (String) data.get("position");

            trackMenuOpen();
        }
        WeldaTraApplication.get(getActivity()).component().inject(this);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Requires a non-null bundle, because every value is read without a check.
     */
    public final void restoreData(@Nullable Bundle savedInstanceState) {
        // Reactions and the feed item are kept as JSON strings, written by objToString in
        // onSaveInstanceState and parsed back here. The identifiers use the same keys as the arguments.
        responseReactions = JsonUtil.parseJSON(savedInstanceState.getString("reactions"),ReactionsResponse.class);
        mSavedFeedItem = JsonUtil.parseJSON(savedInstanceState.getString("feed_item"),Feed.class);
        mFeedItemId = (String)savedInstanceState.getString("feed_item_id");
        mLocation = (String)savedInstanceState.getString("location");
        mChannelId = savedInstanceState.getString("content_channel_id");
        mPosition = (String)savedInstanceState.getString("position");
        mProfileId = (String)savedInstanceState.getString("profile_id");
    }

    /**
     * Posts the share-dialog CLOSE event and passes both requests to finishApiRequest before the
     * fragment loses its activity.
     */
    @Override public void onDetach() {
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        ApiRequest.finishApiRequest(likeRequest);
        ApiRequest.finishApiRequest(statsRequest);
        super.onDetach();
    }

    /**
     * Inflates and binds the menu layout, builds mData from the feed item and registers this
     * fragment as the button handler. It defers network requests and the like display to the show
     * listener, where the bottom sheet view exists.
     */
    @Override public void setupDialog(final Dialog dialog, int style) {
        state = 0;
        mViewBinder = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.overflow_menu_fragment,
            (ViewGroup) dialog.getCurrentFocus(), false);
        // The feed item is read from the LRU cache under mFeedItemId, or from the saved state when
        // the cache no longer holds it. It is dereferenced here and again in the show listener.
        Feed cachedFeedItem = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        Feed mFeedItem = cachedFeedItem != null ? cachedFeedItem : mSavedFeedItem;
        mData = OverFlowModelInitializer.initializeOverflowModel(mFeedItem, mFeedItem.getChannelAttributionText());
        mViewBinder.setData(mData);

        mViewBinder.setButtonHandler(this);
        dialog.setContentView(mViewBinder.getRoot());

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                // The bottom sheet behaviour can only be fetched from the design_bottom_sheet
                // frame once the dialog is showing.
                final BottomSheetDialog d = (BottomSheetDialog) dialog;
                final FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);

                behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        switch (newState) {
                            // Swiping the sheet fully away dismisses the dialog rather than
                            // leaving an invisible one open.
                            case BottomSheetBehavior.STATE_HIDDEN:
                                dialog.dismiss();
                                break;
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // A drag that starts from an expanded or settling sheet is snapped
                                // back to expanded, so the user cannot collapse it by dragging.
                                if(state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_SETTLING){
                                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }
                                break;

                            case BottomSheetBehavior.STATE_COLLAPSED:
                            case BottomSheetBehavior.STATE_EXPANDED:
                            case BottomSheetBehavior.STATE_SETTLING:
                            default:
                                break;
                        }
                        // Stores every state except -1 so the next STATE_DRAGGING event can
                        // compare against it.
                        if(newState!= -1) { //keeps the last known state for the dragging check
                            state = newState;
                        }
                    }
                    @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });

                if(!restored){
                    requestLikesList(mFeedItemId);
                    // Stats are requested only when the item's author id equals the current
                    // profile id, so only the author sees them.
                    if(mFeedItem.getAttributes() != null && StringUtils.equals(mFeedItem.getAttributes().getAuthorId(),StateManager.getProfileId(getActivity()))) {
                        requestStatsList(mFeedItemId);
                    }
                }
                else {
                    // A restored sheet reuses the saved response; displayLikeList returns at once
                    // if that response is null.
                    mViewBinder.contentListMultistate.setViewState(0);
                    displayLikeList(responseReactions);
                }
            }
        });

    }

    /**
     * For an active session, asks for the first 10 like reactions, so at most 10 avatars can
     * appear before the count element. Any other session skips the request and shows the locked
     * notice.
     */
    public final void requestLikesList(String mFeedItemId) {
        if(SessionManager.isSessionActive(getActivity())) {
            likeRequest =
                mContentService.getReactionForContent(StateManager.getSessionId(getActivity()), mFeedItemId,
                        StateManager.getCurrentProgramId(getActivity()), "like", null,
                        String.valueOf(10), new Response.Listener<ReactionsResponse>() {
                            @Override public void onResponse(ReactionsResponse response) {
                                responseReactions = response;
                                // The row is filled first; afterwards its visibility is chosen by
                                // whether any reactions came back.
                                mViewBinder.contentListMultistate.setViewState(0);
                                displayLikeList(responseReactions);
                                if(responseReactions != null && responseReactions.getReactions() != null && responseReactions.getReactions().size() > 0) {
                                    mViewBinder.emptyImageView.setVisibility(View.GONE);
                                    mViewBinder.contentListMultistate.setVisibility(View.VISIBLE);
                                }
                                else {
                                    mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                                    // The list is made INVISIBLE rather than GONE, so it still
                                    // keeps its space beside the empty image. The three error
                                    // handlers below do the same.
                                    mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, new ApiErrorListener() {
                            @Override public void handleNoNetwork(ApiErrorResponse response) {
                                super.handleNoNetwork(response);
                                mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                                mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                            }

                            @Override public void handleServerError(ApiErrorResponse response) {
                                super.handleServerError(response);
                                mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                                mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                            }

                            @Override public void handleTimeOut(ApiErrorResponse response) {
                                super.handleTimeOut(response);
                                mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                                mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                            }
                        });
        }
        else {
            displayLikeListBlockedInfo();
        }
    }

    /**
     * Makes the stats widgets visible before the response arrives. On success it stores the stats
     * in the bound model; on a network, server or timeout error it hides both widgets. Inactive
     * sessions skip all of this.
     */
    public final void requestStatsList(String mFeedItemId) {
        if(SessionManager.isSessionActive(getActivity())) {
            mViewBinder.statsListMultistate.setVisibility(View.VISIBLE);
            mViewBinder.feedStats.setVisibility(View.VISIBLE);
            statsRequest = mContentService.getStatsForContent(StateManager.getSessionId(getActivity()), mFeedItemId, StateManager.getCurrentProgramId(getActivity()),
                response -> {
                    mViewBinder.statsListMultistate.setViewState(0);
                    mData.setStats(response.stats);
                }, new ApiErrorListener() {
                @Override public void handleNoNetwork(ApiErrorResponse response) {
                    super.handleNoNetwork(response);
                    hideStatsWidget();
                }

                @Override public void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);
                    hideStatsWidget();
                }

                @Override public void handleTimeOut(ApiErrorResponse response) {
                    super.handleTimeOut(response);
                    hideStatsWidget();
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();  // we create the transaction
            ft.add(this, tag);  //DialogFragments need to use a FragmentTransaction in order to be pushed onto the fragment stack.
            ft.commitAllowingStateLoss(); //Avoids the IllegalStateException when the state is already saved
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the reactions and feed item as JSON plus the five identifiers under the same keys
     * that restoreData and the arguments use.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        String reactionsResponseStr = JsonUtil.objToString(responseReactions);
        outState.putString("reactions",reactionsResponseStr);
        outState.putString("feed_item_id", mFeedItemId);
        outState.putString("location", mLocation);
        outState.putString("content_channel_id", mChannelId);
        outState.putString("position", mPosition);
        outState.putString("profile_id", mProfileId);
        outState.putString("feed_item", JsonUtil.objToString(mData.mFeedItem));
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the saved values again after view restore, so the fields match the bundle even if
     * onCreateDialog ran without one.
     */
    @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreData(savedInstanceState);
    }

    /**
     * Fills the row. One slot of the screen capacity is reserved for the count element, and
     * avatars are capped by the reactions actually returned. For example, capacity 6 gives 5
     * slots; with 12 total likes and 10 reactions, 5 avatars and a count element showing 7 are
     * added. With 3 total likes, 3 avatars and no count element are added.
     */
    public final void displayLikeList(ReactionsResponse reactionsResponse, int amountTotal, Feed item, UiData menuData) {
        int amountThatFits = menuData.amountWithPaddings-1;
        boolean displayThirdView = amountTotal > amountThatFits;
        int percentCompensationPadding = getCompensationPadding(menuData);
        Random random = new Random(System.currentTimeMillis());


        if(displayThirdView || reactionsResponse.getReactions().size() > 0){
            int amount = Math.min(displayThirdView ? amountThatFits : amountTotal, reactionsResponse.getReactions().size());
            for(int i=0;i<amount;i++){
              mViewBinder.contentList.addView(generateLinearLayout(reactionsResponse, i, new View.OnClickListener() {
                 public void onClick(View v) {
                        if(EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                            // The tag is the reaction set in generateLinearLayout; if it is
                            // missing, a not-found toast is shown instead of opening a profile.
                            ReactionsResponse.Reaction reaction = (ReactionsResponse.Reaction) v.getTag();
                            if (reaction != null) {
                                startActivity(UserProfileActivity.makeIntent(getActivity(), reaction.getUserId()));
                                FeedTrackEvent param = new FeedTrackEvent(mLocation, "ADV:ContentCard:Likes:Profile:tap", reaction.getUserId());
                                param.setFeedItemId(item.getFeedItemId());
                                param.setContentId(item.getId());
                                param.setPosition(mPosition);
                                param.setContentChannelId(displayChannelIdForAnalytics() ? mChannelId : null);
                                CommonTrackingUtil.trackCardMenu(param);

                            } else {
                                ToastUtil.show(getActivity(), getString(R.string.api_404_error), 0);
                            }
                        }
                    }
              }, amountTotal, amountThatFits, percentCompensationPadding, random));
            }
        }

        if(displayThirdView){ //adds the "more" element that opens the full likes list
          // The count cell opens the full likes list, passing the item's reaction count and the
          // current profile id.
          mViewBinder.contentList.addView(generateLinearLayout(reactionsResponse, -1009, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                        startActivity(ContentListActivity.makeIntent(getActivity(), item.getFeedItemId(), item.getId(), ApplicationConstants.ContentListType.LIKE, String.valueOf(FeedDataUtil.getReactionCount(item)), StateManager.getProfileId(getActivity())));
                        FeedTrackEvent param = new FeedTrackEvent(mLocation, "ADV:ContentCard:Likes:seeall", mProfileId);
                        param.setFeedItemId(item.getFeedItemId());
                        param.setContentId(item.getId());
                        param.setPosition(mPosition);
                        param.setContentChannelId(displayChannelIdForAnalytics() ? mChannelId : null);
                        CommonTrackingUtil.trackCardMenu(param);
                    }
                }
            }, amountTotal, amountThatFits, percentCompensationPadding, random));
        }
    }

    /**
     * Reports the menu opening only when the feed item is still in the LRU cache; the channel id
     * is sent only when the menu was opened from a channel.
     */
    public final void trackMenuOpen(){
        FeedTrackEvent event = new FeedTrackEvent(mLocation, "ADV:ContentCard:Menu:tap",mProfileId);
        Feed mFeedItem = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        if(mFeedItem == null){
          return;
        }
        event.setFeedItemId(mFeedItem.getFeedItemId());
        event.setContentId(mFeedItem.getId());
        event.setPosition(mPosition);
        event.setContentChannelId(StringUtils.equals(mLocation,"channel")?mChannelId:null);

        CommonTrackingUtil.trackCardMenu(event);
    }

    /**
     * Takes the total from the response's reaction info, or 0 when that is missing, and syncs it
     * into the feed item's like count. It then clears the row and rebuilds it for the current
     * screen width.
     */
    public final void processLikesCount(ReactionsResponse reactionsResponse) {
        if(reactionsResponse == null)return;
        Feed mFeedItem = mViewBinder.getData().mFeedItem;
        int totalLikeCount = reactionsResponse.getReactionInfo()==null?0:reactionsResponse.getReactionInfo().getTotal();
        updateGlobalListCount(totalLikeCount, mFeedItem, mFeedItem.getReactionCounts()!=null?mFeedItem.getReactionCounts().getLikes():0);
        cleanLikeListHolder();
        UiData uiData = processCountAndPadding();
        displayLikeList(reactionsResponse, totalLikeCount, mFeedItem,uiData);
    }

    /**
     * Works out how many items of MAX_WIDTH_ITEM plus SPACE_BETWEEN_ELEMENTS fit across the screen
     * minus both side paddings, and how much of the remainder is left as a percent of 80% of one
     * item. For example, 1080 px minus 2×48 gives 984; with 150 px per item, 6 fit and 84 px
     * remain, and 8400/120 gives 70. The result can exceed 100.
     */
    public final UiData processCountAndPadding() {
        int width = (int) Math.round(UIUtil.getScreenWidthInPixels(getActivity()));
        int intRightPadding = (int)Math.round(WeldaTraApplication.getInstance().getResources().getDimension(R.dimen.bottom_sheet_right_padding));
        width -= intRightPadding * 2;//padding on both sides
        int oneItemWidth = MAX_WIDTH_ITEM+SPACE_BETWEEN_ELEMENTS; // padding between + max item width
        int phones = width / oneItemWidth;   //items that fit
        int emptySpace = width % oneItemWidth; // - How many pixels will be "Lost", when dividing display width into Like Drawer Max width
        float spaceFactor = emptySpace * 100;
        int percent = (int) Math.round((spaceFactor / (oneItemWidth*0.8f))); //  - How many "extra" pixels that remain we have we need to fill on padding when max items from Like Drawer reached
        return new UiData(phones, percent);
    }

    /**
     * Acts only when the server total differs from the feed item's like count. It writes the new
     * total into the item, creating the counts object if needed, and posts an UpdateFeedItemEvent
     * carrying the item as JSON.
     */
    public final void updateGlobalListCount(int totalLikeCount, final Feed mFeedItem, int likeCount) {
        if(totalLikeCount != likeCount){
            if(mFeedItem.getReactionCounts() == null){
                mFeedItem.setReactionCounts(new ReactionCounts(totalLikeCount));
            }
            else {
                mFeedItem.getReactionCounts().setLikes(totalLikeCount);
            }
          EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(mFeedItem),true));
          }
    }

    /**
     * Reports the fragment's start and stop to the application state monitor as activity start and
     * stop.
     */
    @Override public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Result of processCountAndPadding: the number of items that fit in the screen width, and the
     * leftover percent that getCompensationPadding converts to padding.
     */
    private class UiData {
        public int amountWithPaddings;
        public int percent;
        public UiData(int phones, int percent) {
            this.amountWithPaddings = phones;
            this.percent = percent;
        }
    }
}
