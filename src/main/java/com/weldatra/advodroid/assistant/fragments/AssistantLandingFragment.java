/*
 * Drives the assistant landing screen: a notification list that moves between progress, content
 * and empty views, plus a quick-access bottom sheet. onCreate injects the dependencies and builds
 * the notification interactor, sized by calculateMaxItemCount. onActivityCreated shows the
 * progress state, fetches and saves the bootstrap data, and sets up the bottom sheet. Interactor
 * callbacks switch the multi-state view to content or empty, and both states bind their layouts
 * from the repository's LANDING bootstrap LiveData. Fragment-owned LiveData subscriptions go
 * through observeReplacing so repeated refreshes never stack observers, and onDestroyView disposes
 * Rx work and detaches the bottom sheet interactor from the activity lifecycle.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.AssistantInteractor;
import com.weldatra.advodroid.assistant.AssistantMessageObserver;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistant.AssistantShortListInteractor;
import com.weldatra.advodroid.assistant.MessageAddListener;
import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.adapter.SimpleItemTouchHelperCallback;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantLandingContentViewBinding;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyStateViewBinding;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentViewBinding;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.submitcontent.listener.OnSlidingTouchListener;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Assistant Landing Fragment and its sub layouts it composed of:
 * Quick Access
 * Notifications
 */

public class AssistantLandingFragment
        extends BaseAssistantFragment<AssistantLandingFragmentViewBinding>
        implements BottomNavigationTab, MessageAddListener {
    //Interactor for notifications
    public AssistantMessagesInteractor interactor;
    //Notification View
    //--------------------------------------------
    public AssistantLandingContentViewBinding mContentViewBinder;
    /**
     * Inflated lazily by initEmptyViewBinder the first time the empty state is requested, then
     * reused.
     */
    public AssistantLandingEmptyStateViewBinding mEmptyViewBinder;
    //--------------------------------------------
    //QUICK ACCESS Bottom sheet
    //--------------------------------------------
    public AssistantAdapter mBottomSheetAdapter;
    /**
     * Obtained from the quick-access LinearLayout in initializeBottomSheet; it stays null until
     * onActivityCreated has run.
     */
    public BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Separate from interactor: it only feeds mBottomSheetAdapter and is registered on the
     * activity lifecycle, so onDestroyView must remove and shut it down.
     */
    public AssistantMessagesInteractor mBottomSheetInteractor;

    /**
     * Holds the bootstrap fetch subscription; onDestroyView clears it, which keeps the container
     * usable if the view is created again.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last quick-access LiveData observed through observeReplacing, kept so the next call can
     * detach this fragment's observers from it.
     */
    private LiveData<?> mQuickAccessData;
    /**
     * Shared by setEmptyLandingState and setContentState, so switching state drops the other
     * state's LANDING observer before adding its own.
     */
    private LiveData<?> mLandingData;

    /**
     * Bound to the layout in onActivityCreated; starts true and is set false once the bottom sheet
     * is expanded by a slide-up.
     */
    public ObservableBoolean animateChevron = new ObservableBoolean(true);


    /**
     * These injected fields are public because the members injector assigns them directly; they
     * are null until onCreate runs the injection.
     */
    @Inject
    public AssistantService mAssistantService;

    @Inject
    public ApiJobManagerHandler mJobManagerHandler;

    @Inject
    public ErrorHandler errorHandler;

    @Inject
    public AssistantRepository mAssistantRepository;
    /**
     * Unique marker for the quick-access placeholder view; findViewWithTag matches it by equality,
     * so only the view tagged with this instance is found.
     */
    public final Object viewTag = new Object();

    @Override
    public int getLayoutId() {
        return R.layout.assistant_landing_fragment;
    }

    @Override
    public AssistantSearchView getSearchView() {
        return null;
    }

    @Override
    public void registerInteractorObserver() {
        // Callbacks arrive from the notification interactor; each response path first stops the
        // swipe-refresh spinner and then picks the content or empty state.
        interactor.setMessageObserver(new AssistantMessageObserver() {
            @Override
            public void onError() {
                //stop indicating
                ((AssistantLandingFragmentViewBinding) mViewBinder)
                        .swipeContainer.setRefreshing(false);
                setEmptyLandingState();
            }
            @Override
            public void onItemRemoved(AssistantMessageModel itemModel, int position) {
                // A swiped-away card is acknowledged to the server by a background job using its
                // message id, and then the clear is recorded with its list position.
                mJobManagerHandler.getApiJobManager().addJobInBackground(
                        new AcknowledgeNotificationJob(StateManager.getSessionId(getActivity()),
                                itemModel.messageModelV3.id));
                //Analytics
                AssistantAnalytics.trackClear(itemModel, position);
            }
            @Override
            public void onNotificationItemClicked(AssistantMessageModel itemModel, int position) {
                // Parse the url and load deeplink
                //stop indicating
                ((AssistantLandingFragmentViewBinding) mViewBinder)
                        .swipeContainer.setRefreshing(false);
                // Cards without valid subject endpoint data do nothing on click apart from
                // stopping the refresh spinner.
                if (itemModel
                        .messageModelV3
                        .hasValidSubjectEndpointData()) {
                    Intent intent = DeeplinkHandler.createIntent(getActivity());
                    intent.setData(Uri.parse(itemModel.messageModelV3.subject.endpoint));
                    startActivity(intent);
                    // Dismissible cards are acknowledged by id; other cards queue an acknowledge
                    // job with an empty id and record a separate "seemore" event instead of a
                    // click.
                    if (itemModel.canBeDismissed) {
                        mJobManagerHandler.getApiJobManager().addJobInBackground(
                                new AcknowledgeNotificationJob(StateManager.getSessionId(getActivity()),
                                        itemModel.messageModelV3.id));
                        //Analytics
                        AssistantAnalytics.trackClick(itemModel, position);
                    } else {
                        //Analytics
                        mJobManagerHandler.getApiJobManager().addJobInBackground(
                                new AcknowledgeNotificationJob(StateManager.getSessionId(getActivity()),
                                        ""));
                        AssistantAnalytics.track("ADV:NotificationCard:seemore");
                    }
                }
            }
            @Override
            public void onResponse() {
                //stop indicating
                ((AssistantLandingFragmentViewBinding) mViewBinder)
                        .swipeContainer.setRefreshing(false);
                setContentState();
            }
            @Override
            public void onResponseEmpty() {
                //stop indicating
                ((AssistantLandingFragmentViewBinding) mViewBinder)
                        .swipeContainer.setRefreshing(false);
                setEmptyLandingState();
            }

        });
    }

    /**
     * Refreshes both data sources: the notification list and the quick-access items feeding the
     * bottom sheet adapter.
     */
    @Override
    public void initData() {
        initializeNotificationData();
        initializeBottomSheetData();
    }

    /**
     * Runs only once per content binder, because initContentState calls it just after the binder
     * is first inflated.
     */
    public final void initSwipeToDelete() {
        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(interactor, true, false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mContentViewBinder.notificationList);
    }

    @Override
    public AssistantMessagesInteractor getInteractor() {
        return interactor;
    }

    /**
     * Creates the content binder on demand so the list exists before the caller attaches anything
     * to it.
     */
    @Override
    public RecyclerView getListView() {
        //Notification List View
        initContentState();
        return mContentViewBinder.notificationList;
    }

    @Override
    public SCMultiStateView getMultistateView() {
        return ((AssistantLandingFragmentViewBinding) mViewBinder)
                .multiState;
    }

    @Override
    public SwipeRefreshLayout getSwipeToRefreshView() {
        return ((AssistantLandingFragmentViewBinding) mViewBinder)
                .swipeContainer;
    }

    /**
     * Only when the content state is showing and its binder exists does the Clear All button
     * follow the adapter: visible with at least one item, gone at zero.
     */
    @Override
    public void onMessageAdded() {
        // view state 0 is the content state
        if (((AssistantLandingFragmentViewBinding) mViewBinder)
                .multiState.getViewState() == 0) {
            if (mContentViewBinder != null) {
                if (adapter.getItemCount() > 0) {
                    mContentViewBinder.clearAll.setVisibility(View.VISIBLE);
                } else {
                    mContentViewBinder.clearAll.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onNetworkConnected() {
        // Get Notification Data and Load Landing Page
        initData();
    }

    /**
     * Only tab id 0 triggers a reload; the null checks skip calls made before onCreate has
     * injected the service and job handler.
     */
    @Override
    public void onSelectionChanged(int itemId) {
        //Notification refresh
        if (mAssistantService != null && mJobManagerHandler != null) {
            if (itemId == 0) {
                initializeNotificationData();
            }
        }
    }

    /**
     * Order matters: the bootstrap fetch puts the view into the progress state before the bottom
     * sheet is set up and the chevron flag is bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAssistantBootStrapData();
        initLandingComponents();
        mViewBinder.setAnimateState(animateChevron);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the interactor constructor receives the injected
        // service, repository and error handler.
        WeldaTraApplication.getInstance().component().inject(this);
        interactor = new AssistantShortListInteractor(mAssistantService, mAssistantRepository, errorHandler, calculateMaxItemCount());
    }

    /**
     * The bottom sheet interactor was added to the activity's lifecycle, which outlives this view,
     * so it is removed and shut down here before the view goes away.
     */
    @Override
    public void onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable for later adds.
        compositeDisposable.clear();
        if (mBottomSheetInteractor != null) {
            getActivity().getLifecycle().removeObserver(mBottomSheetInteractor);
            ((AssistantInteractor) mBottomSheetInteractor).shutdown();
        }
        super.onDestroyView();
    }

    /**
     * Sticky, so an event posted before registration is still delivered; the notification list is
     * reloaded whether or not the dismiss succeeded, and only a failure shows a toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        AssistantEvent.EventTyp eventTyp = event.type;
        if (eventTyp == AssistantEvent.EventTyp.NOTIFICATION_DISMISS) {
            boolean addedSuccess = event.result;
            if (!addedSuccess) {
                //Added failure
                ToastUtil.showShort(R.string.api_404_error);
            }
            interactor.getNotifications(20, true);
        }
    }

//-----------------------------------------------------------

    public final void initializeNotificationData() {
        interactor.getNotifications(20, true);
    }

    /**
     * This handles getting the landing api response data from the server.
     */
    public final void getAssistantBootStrapData() {
        // view state 3 is the progress state
        ((AssistantLandingFragmentViewBinding) mViewBinder).multiState.setViewState(3);

        // On success the response is only saved; screens pick it up through getBootstrapLiveData.
        // The save's own result and error handlers are empty.
        compositeDisposable.add(
                mAssistantRepository.fetchAssistantBootstrap(StateManager.getProfileId(getActivity())).subscribe(
                        apiResponse -> {
                                // The saved bootstrap reaches the UI only through
                                // getBootstrapLiveData. A failed save is logged by the repository.
                                mAssistantRepository.saveBootstrapData(apiResponse)
                                        .subscribe(() -> { }, error -> { });
                        },
                        error -> errorHandler.handle(error, errorResponse -> {
                            // Only two error codes get user feedback: 1000 shows the offline
                            // snackbar and 403 shows a toast; any other code is dropped silently.
                            switch (errorResponse.errorCode) {
                                // offline
                                case 1000:
                                    SnackBarUtils.showOfflineSnackBar(getActivity(), true);
                                    break;
                                case 403:
                                    ToastUtil.show(R.string.api_404_error);
                                    break;
                            }
                        })));
    }


//--------------------------------------------
// Interactions
//----------------------------------------------------
    /**
     * Loads Landing page layouts and assigns adapter to layouts
     */

    public final void initLandingComponents() {
        //BottomSheet
        initializeBottomSheet();
    }

    //----------------------------------------------------
    //Bottomsheet Quick Access widget
    //----------------------------------------------------

    /**
     * Initialize the quick access bottom sheet
     */

    public final void initializeBottomSheet() {
        // The adapter must exist before initializeBottomSheetData runs, since that observer swaps
        // items into it.
        mBottomSheetAdapter = new AssistantAdapter();
        mViewBinder.setBottomSheetAdapter(mBottomSheetAdapter);
        // Interactor
        mBottomSheetInteractor = new AssistantShortListInteractor(mAssistantService, mAssistantRepository, errorHandler);
        mBottomSheetInteractor.initialize(mBottomSheetAdapter, null, true);
        mBottomSheetInteractor.setMessageObserver(new AssistantMessageObserver() {
            @Override
            public void onQuickAccessItemClicked(ApiButtonModel buttonModel) {
                Intent intent = DeeplinkHandler.createIntent(getActivity());
                intent.setData(Uri.parse(buttonModel.getEndpoint()));
                startActivity(intent);
            }
        });
        // Ties the interactor to the activity lifecycle; onDestroyView undoes this.
        getActivity().getLifecycle().addObserver(mBottomSheetInteractor);
        //Bottom sheet
        LinearLayout assistantQuickAccessBottomSheet = ((AssistantLandingFragmentViewBinding) mViewBinder)
                .assistantQuickAccessBottomSheet;
        //Update height of the bottom sheet
        ViewGroup.LayoutParams params = assistantQuickAccessBottomSheet.getLayoutParams();
        // The sheet is sized to 85% of the screen height, e.g. 2000 px gives 1700 px; the cast
        // truncates any fraction.
        params.height = (int) (UIUtil.getScreenHeightInPixels(assistantQuickAccessBottomSheet.getContext()) * 0.85);
        assistantQuickAccessBottomSheet.setLayoutParams(params);
        mBottomSheetBehavior = BottomSheetBehavior.from(assistantQuickAccessBottomSheet);
        if (mBottomSheetBehavior != null) {
            // Not hideable and starting collapsed, so the sheet always keeps its collapsed strip
            // visible.
            mBottomSheetBehavior.setHideable(false);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            ((AssistantLandingFragmentViewBinding) mViewBinder).multiState.setOnTouchListener(new OnSlidingTouchListener(getActivity()) {
                @Override
                public boolean onSlideUp() {
                    // Expands only from the collapsed state and only when the adapter has items;
                    // the chevron animation stops at the same moment. The gesture is consumed
                    // either way.
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (mBottomSheetAdapter != null && !mBottomSheetAdapter.isEmpty()) {
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            animateChevron.set(false);
                        }
                    }
                    return true;
                }
            });
        }
        //Add empty state place part.
        mAssistantRepository.getAssistantMessageModels(AssistantBootstrapEntity.BootstrapTypesEnum.QUICK_ACCESS).observe(this.getActivity(), (listOfMessageModels -> {
            // Observed with the activity as lifecycle owner, so observeReplacing, which removes
            // only this fragment's observers, never detaches it. A null or empty list clears the
            // adapter.
            if (listOfMessageModels != null && listOfMessageModels.size() > 0) {
                mBottomSheetAdapter.swapItems(listOfMessageModels);
            } else {
                mBottomSheetAdapter.swapItems(Collections.emptyList());
            }
            //QuickAccess EmptyPlace view. Show if list size less then 2.
            if (listOfMessageModels == null || listOfMessageModels.size() < 2) {
                addEmptyPlace(((AssistantLandingFragmentViewBinding) mViewBinder).assistantQuickAccessBottomSheet);
            }
        }));
    }

    /**
     * Needs mBottomSheetAdapter from initializeBottomSheet, because the observer writes into it
     * whenever data arrives.
     */
    public final void initializeBottomSheetData() {
        // Like initializeBottomSheet, but without the placeholder logic. Each call replaces the
        // observer added by the previous call.
        mQuickAccessData = observeReplacing(mQuickAccessData, mAssistantRepository.getAssistantMessageModels(AssistantBootstrapEntity.BootstrapTypesEnum.QUICK_ACCESS), (listOfMessageModels -> {
            if (listOfMessageModels != null && listOfMessageModels.size() > 0) {
                mBottomSheetAdapter.swapItems(listOfMessageModels);
            } else {
                mBottomSheetAdapter.swapItems(Collections.emptyList());
            }
        }));
    }

    /**
     * Inflated with a null parent, so the MATCH_PARENT params are set explicitly before the view
     * is added.
     */
    public final void addEmptyPlace(ViewGroup viewGroup) {
        // check if this view already added. If yes then go out.
        if (viewGroup.findViewWithTag(viewTag) != null)
            return;
        View view;
        //inflate the layout for empty place.
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.assistant_quick_access_empty_plase_view, null);
        view.setTag(viewTag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(layoutParams);
        viewGroup.addView(view);
    }

    // Sets Empty State View for Landing Page
    @Override
    public void setEmptyLandingState() {
        // view state 2 is the empty state
        if (((AssistantLandingFragmentViewBinding) mViewBinder)
                .multiState.getViewState() == 2) {
            return;
        }

        initEmptyViewBinder();
        mLandingData = observeReplacing(mLandingData, mAssistantRepository.getBootstrapLiveData(AssistantBootstrapEntity.BootstrapTypesEnum.LANDING
                .getType()),
                strap -> {
                    if (strap != null) {
                        mEmptyViewBinder.setData(strap);
                        ((AssistantLandingFragmentViewBinding) mViewBinder)
                                .multiState.setViewForState(
                                mEmptyViewBinder.getRoot(),
                                2, true);
                    }
                });
    }
    // Sets Content View for Landing Page - Adapter with Notifications and Banner Views
    @Override
    public void setContentState() {
        // view state 0 is the content state
        if (((AssistantLandingFragmentViewBinding) mViewBinder)
                .multiState.getViewState() == 0) {
            return;
        }
        initContentState();
        mContentViewBinder.notificationList.setAdapter(adapter);
        mContentViewBinder.clearAll.setOnClickListener(view -> {
            // Clear All switches to the empty state at once, then acknowledges with an empty id
            // and records the event.
            setEmptyLandingState();
            // update job to server
            mJobManagerHandler.getApiJobManager().addJobInBackground(new AcknowledgeNotificationJob(
                    StateManager.getSessionId(getActivity()), ""
            ));
            AssistantAnalytics.track("assistant",
                    "ADV:AssistantTab:clearall");

        });
        // As in the empty state, the content view is installed only once non-null LANDING data
        // arrives; a null value leaves the view state unchanged.
        mLandingData = observeReplacing(mLandingData, mAssistantRepository.getBootstrapLiveData(AssistantBootstrapEntity.BootstrapTypesEnum.LANDING.getType()),
                strap -> {
                    if (strap != null) {
                        mContentViewBinder.setData(strap);
                        ((AssistantLandingFragmentViewBinding) mViewBinder)
                                .multiState.setViewForState(mContentViewBinder.getRoot(), 0, true);
                    }
                });
    }

    /**
     * Guarded by the null check, so inflation and swipe-to-delete setup happen once per fragment
     * instance.
     */
    public final void initContentState() {
        if (mContentViewBinder == null) {
            mContentViewBinder = AssistantLandingContentViewBinding
                    .inflate(LayoutInflater.from(getContext()));
            initSwipeToDelete();
        }
    }

    public final void initEmptyViewBinder() {
        if (mEmptyViewBinder == null) {
            mEmptyViewBinder = AssistantLandingEmptyStateViewBinding
                    .inflate(LayoutInflater.from(getContext()));
        }
    }

    /**
     * Returns how many items fit in 65% of the screen after one "more" row. E.g. 2000 px gives
     * 1300; with a 100 px more row, 80 px items and 10 px padding: (1300-100)/(80+20)=12. Integer
     * division rounds down.
     */
    public final int calculateMaxItemCount() {
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.assistant_shortlist_more_item_height);
        int indeterminateItemHeight = getResources().getDimensionPixelSize(R.dimen.assistant_shortlist_item_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.mini_padding);
        // Needs an attached context, which holds here because it is called from onCreate.
        int maxBottomSheetHeight = (int) (UIUtil.getScreenHeightInPixels(requireContext()) * 0.65f);
        return (maxBottomSheetHeight - itemHeight) / (indeterminateItemHeight + 2 * margin);
    }

    /**
     * Removes this fragment's observers from the previously observed data, then observes the next.
     */
    private <T> LiveData<?> observeReplacing(LiveData<?> previous, LiveData<T> next, Observer<T> observer) {
        if (previous != null) {
            previous.removeObservers(this);
        }
        next.observe(this, observer);
        return next;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * On a program switch the bootstrap is fetched again, notifications and quick access reload,
     * and the bottom navigation counter is reset to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        getAssistantBootStrapData();
        initializeNotificationData();
        initData();
        interactor.sendBottomNavCounterUpdateEvent(0);
    }
}
