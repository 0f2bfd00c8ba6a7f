/*
 * Hosts one of several content lists (likes, recent activity, submission summaries, search "view
 * all" results or bookmarks), chosen by a content-list type that arrives in the launch intent or
 * in saved state. onCreate reads the extras or the saved bundle into fields, builds the toolbar
 * and a bound data model for the chosen type, and on a fresh start places the matching list
 * fragment in the root container. Bookmarks differ: they get a two-tab view pager driven by
 * FilterPagerAdapter instead of a single fragment. The activity listens on the EventBus only
 * between onResume and onPause, updating the toolbar's secondary title and icon and showing
 * snackbars.
 */
package com.weldatra.advodroid.contentlists;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.activity.FeedSuperActivity;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.databinding.ContentListActivityViewBinding;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.ContentListUpdateEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.TabSelectionEvents;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.FragmentUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentListActivity extends FeedSuperActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Null until extractContentListType finds a value; onCreate finishes the activity if it is
     * still null.
     */
    public ApplicationConstants.ContentListType contentListType;
    public String feedId;
    public String contentId;
    public ApplicationConstants.ShortListType shortListType;

    public String mSecondaryTitleText;
    public FilterPagerAdapter mFilterPagerAdapter;
    public String mProfileId;
    public LikesListFragment mLikesListFragment;
    public SubmitSummaryListFragment mSubmitSummaryListFragment;
    public RecentActivityListFragment mRecentListFragment;
    public SearchViewAllListFragment mSearchViewAllListFragment;
    /**
     * The launch extras on a fresh start, or the saved-state bundle on re-creation; both use the
     * same keys.
     */
    public Bundle mBundle;
    public ContentListActivityDataModel mContentListActivityData;
    public ContentListActivityViewBinding mViewBinder;
    public String mEndPoint;
    /**
     * Page index seen at the last tab event, used to tell a real reselect of the current page from
     * other reselect callbacks.
     */
    public int mPreviousTabPosition = 0;
    public TabLayout.OnTabSelectedListener mTabSelectedListener;


    /**
     * The profile id is written under both "user_id" and "profile_id"; onCreate reads only
     * "user_id". The type and any shorts list type travel as Serializable extras.
     */
    public static Intent makeIntent(Context context, String feedId, String cId, ApplicationConstants.ContentListType contentListType, String title, String profileId) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("content_id", cId);
        intent.putExtra("user_id", profileId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("content_list_type", contentListType);
        intent.putExtra("secondary_title_text", title);
        return intent;
    }

    /**
     * Deep links carry the type as the ordinal written as text, so each constant's ordinal is
     * compared as a string: "2" picks the constant with ordinal 2. If nothing matches, the field
     * keeps its earlier value. The deep-link flag is not written by onSaveInstanceState, so a
     * restored bundle always takes the Serializable branch.
     */
    public final ApplicationConstants.ContentListType extractContentListType() {
        if (mBundle.getBoolean("is_deep_link_flag")) {
            String contentListTypeString = mBundle.getString("content_list_type");
            ApplicationConstants.ContentListType[] contentListTypeConstants = ApplicationConstants.ContentListType.values();
            for (ApplicationConstants.ContentListType contentListTypeEnum: contentListTypeConstants) {
                if (String.valueOf(contentListTypeEnum.ordinal()).equals(contentListTypeString)) {
                    contentListType = contentListTypeEnum;
                    break;
                }
            }
        } else {
            contentListType = (ApplicationConstants.ContentListType) mBundle.get("content_list_type");
        }
        return contentListType;
    }

    /**
     * Returns an empty string when shortListType is null or is none of the five handled values;
     * callers test for blank text.
     */
    public final String getShortListTypeTitle() {
        if (shortListType != null) {
            if (shortListType.equals(ApplicationConstants.ShortListType.SCHEDULED)) {
                return getString(R.string.scheduled);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.ARCHIVED)) {
                return getString(R.string.archived);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.PENDING)) {
                return getString(R.string.in_review);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.PUBLISHED)) {
                return getString(R.string.your_posts);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.RECENT)) {
                return getString(R.string.recent_activity);
            }
        }
        return "";
    }

    /**
     * Bookmarks are the only type that shows tabs. The pager keeps one page on each side alive,
     * and the tab order "all", "unread" decides the filter each page gets through
     * FilterPagerAdapter.getFilterType.
     */
    public final void initializeBookmarListDataModel() {
        mContentListActivityData.setTitle(getString(R.string.bookmarks));
        mContentListActivityData.setDisplayTabs(true);
        mViewBinder.viewPager.setOffscreenPageLimit(1);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.all));
        tabs.add(getString(R.string.unread));
        mFilterPagerAdapter = new FilterPagerAdapter(
                getSupportFragmentManager(),
                tabs,
                mViewBinder.viewPager,
                ApplicationConstants.ContentListType.BOOKMARK,
                mProfileId
        );
        mViewBinder.viewPager.setAdapter(mFilterPagerAdapter);
        // Links the tabs to the pager, which builds the tabs from the adapter's page titles; the
        // custom listener is added after this.
        mViewBinder.tabs.setupWithViewPager(mViewBinder.viewPager);
        mViewBinder.tabs.setSelectedTabIndicatorColor(AssetManager.getProgramAccentColor(this));
        mViewBinder.tabs.setTabTextColors(ContextCompat.getColor(this, R.color.actionbar_tab_text_unselected), AssetManager.getProgramAccentColor(this));
        initializeTabListener();
    }

    /**
     * Reads the type again rather than trusting the field, then builds a fresh data model and lets
     * the type-specific initializer fill it. Types without a case keep an empty model.
     */
    public final void initializeDataModel() {
        ApplicationConstants.ContentListType contentListType = extractContentListType();
        mContentListActivityData = new ContentListActivityDataModel();
        switch (contentListType) {
            case LIKE:
                initializeLikeListDataModel();
                break;
            case RECENT:
                initializeRecentListDataModel();
                break;
            case SUBMISSION_SUMMARY:
                initializeSubmissionListDataModel();
                break;
            case SEARCH_VIEW_ALL:
                initializeSearchViewAllListDataModel();
                break;
            case BOOKMARK:
                initializeBookmarListDataModel();
                break;
            default:
                break;
        }
    }

    /**
     * Only this type starts with the toolbar image visible and a black secondary title; the
     * secondary text comes from the "secondary_title_text" extra.
     */
    public final void initializeLikeListDataModel() {
        Drawable likeDrawable = ContextCompat.getDrawable(this, R.drawable.like_black);
        mViewBinder.toolbarImage.setVisibility(View.VISIBLE);
        mContentListActivityData.setTitle(getString(R.string.likes));
        mViewBinder.secondaryTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        mContentListActivityData.setTitleSecondaryText(mSecondaryTitleText);
        mContentListActivityData.setDisplayTabs(false);
    }

    public final void initializeRecentListDataModel() {
        String shortListTitle = getShortListTypeTitle();
        // Falls back to the generic recent-activity title when no shorts list type maps to a
        // title.
        mContentListActivityData.setTitle(StringUtils.isBlank(shortListTitle) ? getString(R.string.recent_activity) : shortListTitle);
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    public final void initializeSearchViewAllListDataModel() {
        mContentListActivityData.setTitle(mSecondaryTitleText);
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    /**
     * The title can be empty here, since getShortListTypeTitle returns "" for a missing shorts
     * list type.
     */
    public final void initializeSubmissionListDataModel() {
        String title = getShortListTypeTitle();
        mContentListActivityData.setTitle(title);
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    public final void initializeTabListener() {
        // The base listener moves the pager to the tapped tab; these overrides add hiding the
        // keyboard, expanding the app bar and tracking the previous position.
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewBinder.viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                UIUtil.hideKeyboard(ContentListActivity.this);
                // Posts RESELECTED with the page index only when the pager is still on the page
                // recorded at the last tab event, so subscribers can react to a second tap on the
                // visible tab.
                if (mPreviousTabPosition == mViewBinder.viewPager.getCurrentItem()) {
                    mViewBinder.appbar.setExpanded(true, true);
                    EventBus.getDefault().post(new TabSelectionEvents(mPreviousTabPosition, ApplicationConstants.TabSelectionEvent.RESELECTED));
                }
                mPreviousTabPosition = mViewBinder.viewPager.getCurrentItem();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                UIUtil.hideKeyboard(ContentListActivity.this);
                mViewBinder.appbar.setExpanded(true, true);
                mPreviousTabPosition = mViewBinder.viewPager.getCurrentItem();
            }
        };
        mViewBinder.tabs.addOnTabSelectedListener(mTabSelectedListener);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, as when it was opened from a deep link,
        // the backstack helper runs before the default back handling finishes the activity.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.manageBackstack(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Saved state wins over the intent so a re-created activity restores what
        // onSaveInstanceState wrote rather than the original extras.
        mBundle = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
        if (mBundle != null) {
            feedId = mBundle.getString("feed_id");
            contentId = mBundle.getString("content_id");
            mEndPoint = mBundle.getString("api_url");
            extractContentListType();
            mSecondaryTitleText = mBundle.getString("secondary_title_text");
            mProfileId = mBundle.getString("user_id");
            shortListType = (ApplicationConstants.ShortListType) mBundle.get("shorts_list_type");

        }
        // Without a resolvable type there is no list to show, so the activity closes before
        // inflating any layout.
        if (contentListType == null) {
            finish();
        } else {
            mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_content_list);
            Toolbar toolBar = mViewBinder.toolbar;
            if (toolBar != null) {
                setSupportActionBar(toolBar);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            initializeDataModel();
            // Binding must happen after initializeDataModel because the data model is created
            // there.
            mViewBinder.setData(mContentListActivityData);

            // On re-creation the fragment manager restores the list fragment itself, so a new one
            // is added only on a fresh start. Bookmarks have no case here because their pages come
            // from the pager adapter.
            if (savedInstanceState == null) {
                switch (contentListType) {
                    case LIKE:
                        openContentLikeFragment();
                        break;
                    case RECENT:
                        openRecentListFragment();
                        break;
                    case SUBMISSION_SUMMARY:
                        openSubmissionSummaryListFragment();
                        break;
                    case SEARCH_VIEW_ALL:
                        openSearchViewAllListFragment();
                    default:
                        break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(ContentListUpdateEvent contentListUpdateEvent) {
        // Guards against events that arrive before the data model is built. A tint of -1 means no
        // tint and an icon of -1 means no icon, so each part of the update is optional.
        if (mContentListActivityData != null) {
            if (StringUtils.isNotBlank(contentListUpdateEvent.getSecondaryTitle())) {
                mViewBinder.secondaryTitle.setVisibility(View.VISIBLE);
                mContentListActivityData.setTitleSecondaryText(contentListUpdateEvent.getSecondaryTitle());
                if (contentListUpdateEvent.getColorTint() != -1) {
                    mViewBinder.secondaryTitle.setTextColor(contentListUpdateEvent.getColorTint());
                }
            }
            if (contentListUpdateEvent.getSecondaryIcon() != -1) {
                mViewBinder.toolbarImage.setVisibility(View.VISIBLE);
                Drawable d = ContextCompat.getDrawable(this, contentListUpdateEvent.getSecondaryIcon());
                if (contentListUpdateEvent.getColorTint() != -1) {
                    // mutate() gives this drawable its own state so the tint does not spread to
                    // other users of the same resource.
                    UIUtil.tintDrawable(d.mutate(), contentListUpdateEvent.getColorTint());
                }
                mViewBinder.toolbarImage.setImageDrawable(d);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so it gets the same deep-link
        // backstack handling as the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so events are delivered only
        // while the activity is in the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes every key that onCreate reads from mBundle, so re-creation rebuilds the same list
        // type, title and ids.
        outState.putSerializable("content_list_type", contentListType);
        outState.putString("feed_id", feedId);
        outState.putString("content_id", contentId);
        outState.putString("api_url", mEndPoint);
        outState.putString("secondary_title_text", mSecondaryTitleText);
        outState.putString("user_id", mProfileId);
        outState.putString("profile_id", mProfileId);
        outState.putSerializable("shorts_list_type", shortListType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    public final void openContentLikeFragment() {
        // A likes list cannot load without both the feed id and content id; missing either shows a
        // snackbar and closes the activity.
        if (contentListType == ApplicationConstants.ContentListType.LIKE && (feedId == null || contentId == null)) {
            UIUtil.snackBarNotifyAboutWrongOpenParameters();
            finish();
        } else {
            mLikesListFragment = new LikesListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("feed_id", feedId);
            bundle.putString("content_id", contentId);
            bundle.putSerializable("content_list_type", contentListType);
            mLikesListFragment.setArguments(bundle);
            FragmentUtil.replaceFragment(getSupportFragmentManager(), mLikesListFragment, R.id.root_container, null);
        }
    }

    public final void openRecentListFragment() {
        mRecentListFragment = new RecentActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        mRecentListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mRecentListFragment, R.id.root_container, null);
    }

    public final void openSearchViewAllListFragment() {
        mSearchViewAllListFragment = new SearchViewAllListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        bundle.putString("api_url", mEndPoint);
        mSearchViewAllListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mSearchViewAllListFragment, R.id.root_container, null);
    }

    public final void openSubmissionSummaryListFragment() {
        mSubmitSummaryListFragment = new SubmitSummaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        bundle.putSerializable("shorts_list_type", shortListType);
        mSubmitSummaryListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mSubmitSummaryListFragment, R.id.root_container, null);
    }

    /**
     * Adds the shorts list type that selects the submission summary title and list.
     */
    public static Intent makeIntent(Context context, String feedId, String cId, ApplicationConstants.ContentListType contentListType, String title, String profileId, ApplicationConstants.ShortListType shortListType) {
        Intent intent = makeIntent(context, feedId, cId, contentListType, title, profileId);
        intent.putExtra("shorts_list_type", shortListType);
        return intent;
    }

    /**
     * Adds the API endpoint that the search "view all" fragment receives as "api_url".
     */
    public static Intent makeIntent(Context context, String feedId, String cId, ApplicationConstants.ContentListType contentListType, String title, String profileId, String endURL) {
        Intent intent = makeIntent(context, feedId, cId, contentListType, title, profileId);
        intent.putExtra("api_url", endURL);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent networkEvent) {
        SnackBarUtils.showOfflineSnackBar(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNotPublishedEvent event) {
        // The snackbar is anchored on the body view and shows the message resource carried by the
        // event, on a black background with centred text.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.body), event.resId, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.black));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        snackbar.setActionTextColor(getResources().getColor(R.color.feed_bg_color));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

}
