/*
 * Connects a bottom navigation bar to a view pager of four or five tab fragments for one activity.
 * TabsAdapter keeps an ordered map from tab type to FragmentHolder. setupBottomNavigation adds one
 * bar item per map entry in that same order, so a bar index is found by walking the map, while a
 * pager index comes from each holder's stored position. Tab selection goes through the bar
 * listener: blocked types show a toast; otherwise the pager moves and the selected, reselected and
 * previous holders are told. Lifecycle callbacks add the color preference listener on resume and
 * remove it on pause, and the event bus subscription lasts until destroy.
 */
package com.weldatra.advodroid.bottomnav;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as a lifecycle observer and as an event bus subscriber in its constructor, and
 * drops both in onActivityDestroy, so each instance is tied to one activity's lifetime.
 */
public class BottomNavigationManager implements LifecycleObserver {
    public AHBottomNavigation bottomNavigation;
    public TabsAdapter adapter;
    public ViewPager viewPager;
    public AppCompatActivity activity;
    /**
     * Holder of the tab most recently accepted by the bar listener, used to send the unselected
     * action when another tab is chosen; null until the first selection.
     */
    public FragmentHolder lastSelectedTab;

    //Keeping the reference for to prevent it from GC
    public SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceListener;

    public BottomNavigationManager(AppCompatActivity activity, FragmentManager fragmentManager, ViewPager viewPager, AHBottomNavigation bottomNavigation) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.adapter = new TabsAdapter(fragmentManager);
        activity.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);
        // A limit of 4 keeps up to four pages on each side of the current one alive, which with at
        // most five tabs means no tab page is torn down when switching.
        this.viewPager.setOffscreenPageLimit(4);
        this.viewPager.setAdapter(adapter);
        // Bar items are built from adapter.fragments, which TabsAdapter already filled in its own
        // constructor.
        setupBottomNavigation();
    }

    /**
     * Pager adapter whose pages come from the FragmentHolder map; the page count is the number of
     * tabs counted in createTabs.
     */
    private class TabsAdapter extends FragmentPagerAdapter {
        public int fragmentsCount;
        public LinkedHashMap<String, FragmentHolder> fragments = new LinkedHashMap<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
            createTabs();
        }

        /**
         * Builds the tab map in display order: feed, explore, the submit tab only when
         * StateManager allows content submission, then assistant and profile. Each holder gets the
         * next pager position, so with submission allowed positions run 0 to 4 and the count is 5;
         * without it assistant is 2, profile is 3 and the count is 4. The field is replaced only
         * once the new map is complete.
         */
        public final void createTabs() {
            LinkedHashMap<String, FragmentHolder> tempFragments = new LinkedHashMap<>();
            int fragmentPosition = 0;
            putIfAbsent(tempFragments, "feed",
                    R.drawable.bottom_nav_home, R.string.tab_home, fragmentPosition++);
            putIfAbsent(tempFragments, "explore",
                    R.drawable.bottom_nav_explore, R.string.tab_explore, fragmentPosition++);
            if (StateManager.getAllowSubmitContent(activity)) {
                putIfAbsent(tempFragments, "create_article",
                        R.drawable.bottom_nav_submit, R.string.tab_submit, fragmentPosition++);
            }
            putIfAbsent(tempFragments, "assistant",
                    R.drawable.bottom_nav_assistant, R.string.tab_assistant, fragmentPosition++);
            putIfAbsent(tempFragments, "profile",
                    R.drawable.bottom_nav_profile, R.string.tab_profile, fragmentPosition++);
            fragments = tempFragments;
            fragmentsCount = fragmentPosition;
        }

        // Reuses the existing holder for a tab type so its fragment survives a rebuild
        public final void putIfAbsent(LinkedHashMap<String, FragmentHolder> fragments, String key, int icon, int title, int pos) {
            // The lookup reads the current field map, while the put goes to the map being built,
            // which the parameter of the same name shadows.
            if (this.fragments.containsKey(key)) {
                fragments.put(key, this.fragments.get(key));
            } else {
                fragments.put(key, new FragmentHolder(key, pos, icon, title));
            }
        }

        @Override
        public int getCount() {
            return fragmentsCount;
        }

        /**
         * Maps a bar index to an entry by counting through the map in insertion order, which
         * matches the order of the bar items; an index past the end returns null.
         */
        public final Map.Entry<String, FragmentHolder> getItemFromBottomBarPosition(int position) {
            int counter = 0;
            for (Map.Entry<String, FragmentHolder> fragmentHolderEntry : fragments.entrySet()) {
                if (counter == position) {
                    return fragmentHolderEntry;
                }
                counter++;
            }
            return null;
        }

        /**
         * Maps a pager index to an entry by matching each holder's stored position rather than by
         * order; returns null when no holder has that position.
         */
        public final Map.Entry<String, FragmentHolder> getEntryForPosition(int position) {
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (entry.getValue().getPosition() == position) {
                    return entry;
                }
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // An unknown position throws an IllegalStateException that lists the current map,
            // instead of returning null to the pager.
            Map.Entry<String, FragmentHolder> fragment = getEntryForPosition(position);
            if (fragment != null) {
                return fragment.getValue().getFragment();
            }
            throw new IllegalStateException("Wrong fragment position. Current fragments: " + fragments.toString());
        }

        // A fragment restored by the fragment manager replaces the holder's own, so callbacks reach
        // the page that is shown
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            Map.Entry<String, FragmentHolder> entry = getEntryForPosition(position);
            // Only items that implement BottomNavigationTab replace the holder's tab; any other
            // object is returned unchanged and the holder keeps its own.
            if (entry != null && item instanceof BottomNavigationTab) {
                entry.getValue().tab = (BottomNavigationTab) item;
            }
            return item;
        }

        /**
         * Returns the bar index for a type by counting entries in order, or -1 when the type is
         * not in the map, such as the submit tab when submission is not allowed.
         */
        public int findPositionByType(String type) {
            int position = 0;
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (StringUtils.equals(entry.getKey(), type)) {
                    return position;
                }
                position++;
            }
            return -1;
        }
    }

    /**
     * Owns one tab's fragment, which is created in the constructor or taken from the pager when it
     * is restored, along with its pager position and resources. A rebuild reuses the holder, so it
     * keeps the same fragment.
     */
    private class FragmentHolder {
        public final String type;
        public BottomNavigationTab tab;
        public final int position;
        public final int iconResId;
        public final int titleResId;

        public FragmentHolder(String type, int position, int iconResId, int titleResId) {
            this.type = type;
            this.position = position;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            // The fragment is created at once, so every holder built in createTabs has its page
            // fragment before the pager asks for it.
            tab = createTab();
        }

        @Nullable
        public final BottomNavigationTab createTab() {
            Bundle args = new Bundle();
            switch (type) {
                case "feed":
                    return new FeedsFragment();
                case "explore":
                    args.putString("profile_id", StateManager.getProfileId(activity));
                    ExploreFragment exploreFragment = new ExploreFragment();
                    exploreFragment.setArguments(args);
                    return exploreFragment;
                case "profile":
                    return UserProfileFragment.createFragment(StateManager.getProfileId(activity));
                case "create_article":
                    return SubmissionStatsFragment.createFragment();
                case "assistant":
                    return new AssistantLandingFragment();
            }
            return null;
        }

        public Fragment getFragment() {
            return tab != null ? tab.getFragment() : null;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Forwards the action code to the tab; a holder whose tab is null ignores it.
         */
        public void onSelectedAction(int actionType) {
            if (tab != null) {
                tab.onSelectionChanged(actionType);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // A new listener is made on every resume and stored in the field, so the pause that
        // follows removes that same instance.
        registerSharePrefsListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        StateManager.unRegisterSharedPreferenceListener(activity, mSharedPreferenceListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Removing the observer and the bus subscriber here ends both registrations made in the
        // constructor.
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        // Runs on the main thread because it rebuilds the bar's items from the current map.
        setupBottomNavigation();
    }

    /**
     * With no thread mode given, this subscriber runs on whichever thread posts the event.
     */
    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        bottomNavigation.restoreBottomNavigation();
    }

    @Subscribe
    public void onEvent(BottomNavCounterUpdateEvent event) {
        AHNotification.Builder notBuilder = new AHNotification.Builder();
        if (event.counterValue > 0) {
            String counterText = event.counterValue > 99 ? activity.getString(R.string.bottombar_count_99) : String.valueOf(event.counterValue);
            notBuilder.setText(counterText)
                    .setBackgroundColor(AssetManager.getProgramAccentColor(activity))
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    .build();
        }
        bottomNavigation.setNotification(notBuilder.build(), adapter.findPositionByType(event.selectedTab));
    }

    public final void registerSharePrefsListener() {
        // Only a change to the program_secondary_color key triggers a recolor; every other key is
        // ignored.
        mSharedPreferenceListener = (sharedPreferences, key) -> {
            if (StringUtils.equals(key, "program_secondary_color")) {
                updateColors();
            }
        };
        StateManager.registerSharedPreferenceListener(activity, mSharedPreferenceListener);
    }

    public final void setupBottomNavigation() {
        // Clearing first lets a repeated call, such as the one for SwitchProgramUpdateUIEvent,
        // start from an empty bar instead of adding items twice.
        bottomNavigation.removeAllItems();
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        final List<AHBottomNavigationItem> items = new ArrayList<>();
        // Items follow the map's insertion order, so bar index i is the i-th entry, which
        // getItemFromBottomBarPosition relies on.
        for (Map.Entry<String, FragmentHolder> fragmentHolderEntry : adapter.fragments.entrySet()) {
            FragmentHolder holder = fragmentHolderEntry.getValue();
            items.add(new AHBottomNavigationItem(holder.titleResId, holder.iconResId, 0));
        }
        bottomNavigation.addItems(items);
        // Item views exist only after layout, so accessibility setup waits for the next global
        // layout and removes its listener at once so it runs a single time. Each item view becomes
        // focusable, gets its title as content description and is marked important for
        // accessibility; a null view at an index is skipped.
        bottomNavigation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for(int i = 0; i < items.size(); i++) {
                    View view = bottomNavigation.getViewAtPosition(i);
                    if(view != null) {
                        view.setFocusable(true);
                        view.setContentDescription(items.get(i).getTitle(activity));
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            }
        });
        // Returning false rejects the selection, which happens when the index has no entry or
        // handleActiveSession blocks the type. Otherwise the pager moves to the holder's stored
        // position, animated only while a session is active, and the tab load is logged.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            Map.Entry<String, FragmentHolder> selectedItem = adapter.getItemFromBottomBarPosition(position);
            if (selectedItem == null) {
                return false;
            }
            if (handleActiveSession(selectedItem.getKey())) {
                return false;
            }
            // Bar behavior is changed only on a switch of tab, not on a reselect.
            if (!wasSelected) {
                handleBottomBar(selectedItem.getKey());
            }
            viewPager.setCurrentItem(selectedItem.getValue().getPosition(), SessionManager.isSessionActive(activity));
            logBehaviorAnalyticsLoadEvent(selectedItem.getKey());
            // Selection actions: 0 = selected, 1 = reselected, 2 = unselected
            if (wasSelected) {
                selectedItem.getValue().onSelectedAction(1);
            } else {
                selectedItem.getValue().onSelectedAction(0);
                UIUtil.hideKeyboard(activity);
            }
            // The previous tab is told it was unselected only when it is a different holder, so a
            // reselect sends just the reselected action.
            if (lastSelectedTab != null && lastSelectedTab != selectedItem.getValue()) {
                lastSelectedTab.onSelectedAction(2);
            }
            lastSelectedTab = selectedItem.getValue();
            return true;
        });
        // Colors are applied after the items are added, so a rebuilt bar uses the current program
        // accent.
        updateColors();
    }

    public final void updateColors() {
        bottomNavigation.setAccentColor(AssetManager.getProgramAccentColor(activity));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(activity, R.color.bottom_nav_inactive_color));
    }

    /**
     * Each known type tracks one load event, and assistant also adds a location property first; an
     * unknown type tracks nothing.
     */
    public final void logBehaviorAnalyticsLoadEvent(String type) {
        BehaviorAnalytics.Builder behaviorAnalytics = BehaviorAnalytics.builder();
        switch (type) {
            case "feed":
                behaviorAnalytics.track("ADV:HomeTab:load");
                break;
            case "explore":
                behaviorAnalytics.track("ADV:ExploreTab:load");
                break;
            case "create_article":
                behaviorAnalytics.track("ADV:SubmitTab:load");
                break;
            case "profile":
                behaviorAnalytics.track("ADV:ProfileTab:load");
                break;
            case "assistant":
                behaviorAnalytics.put("location", "assistant");
                behaviorAnalytics.track("ADV:AssistantTab:load");
                break;
        }
    }

    /**
     * Returns true to block the tab. With no active session every type except feed and profile is
     * blocked; explore, submit and assistant show a long toast, using the guest text for a guest
     * session and the registering text otherwise, and any other blocked type gets no toast. With
     * an active session nothing is blocked.
     */
    public final boolean handleActiveSession(String type) {
        if (!SessionManager.isSessionActive(activity)
                && !StringUtils.equals(type, "feed")
                && !StringUtils.equals(type, "profile")) {
            boolean guestMode = SessionManager.isSessionGuest(activity);
            switch (type) {
                case "explore":
                    if (guestMode) {
                        ToastUtil.show(activity, R.string.guest_mode_exlpore_tab, Toast.LENGTH_LONG);
                    }
                    else {
                        ToastUtil.show(activity, R.string.registering_mode_exlpore_tab, Toast.LENGTH_LONG);
                    }
                    break;
                case "create_article":
                    if (guestMode) {
                        ToastUtil.show(activity, R.string.guest_mode_submit_tab, Toast.LENGTH_LONG);
                    }
                    else {
                        ToastUtil.show(activity, R.string.registering_mode_submit_tab, Toast.LENGTH_LONG);
                    }
                    break;
                case "assistant":
                    if (guestMode) {
                        ToastUtil.show(activity, R.string.guest_mode_assistant_tab, Toast.LENGTH_LONG);
                    }
                    else {
                        ToastUtil.show(activity, R.string.registering_mode_assistant_tab, Toast.LENGTH_LONG);
                    }
            }
            return true;
        } else {
            return false;
        }
    }

    public final void handleBottomBar(String type) {
        // Translation behavior of the bar is on only for the feed tab and off for every other tab.
        bottomNavigation.setBehaviorTranslationEnabled(StringUtils.equals(type, "feed"));
    }

    /**
     * A blank type is ignored. The bar moves only when the type is in the map and the pager is not
     * already on that holder's position; the bar index comes from map order and the pager position
     * from the holder, so both are looked up separately.
     */
    public void setCurrentTab(String bottomBarTabType) {
        if (StringUtils.isBlank(bottomBarTabType)) {
            return;
        }
        FragmentHolder holder = adapter.fragments.get(bottomBarTabType);
        int position = holder != null ? holder.position : -1;
        int tabItemPosition = adapter.findPositionByType(bottomBarTabType);
        if (tabItemPosition >= 0 && viewPager.getCurrentItem() != position) {
            bottomNavigation.setCurrentItem(tabItemPosition);
        }
    }

    public void saveInstanceState(Bundle bundle) {
        // Saves the type of the page showing, found by pager position, under selected_tab; nothing
        // is written when no holder matches.
        Map.Entry<String, FragmentHolder> currentItem = adapter.getEntryForPosition(viewPager.getCurrentItem());
        if (currentItem != null)
            bundle.putString("selected_tab", currentItem.getKey());
    }

    public String getCurrentTabNameForBehaviorAnalytics() {
        // Uses the bar's current index as a pager position, which names the same tab because
        // createTabs gives each holder its map order as position. The assistant tab, an unknown
        // type and no match all return an empty string.
        Map.Entry<String, FragmentHolder> bottomNavTabEntry = adapter.getEntryForPosition(bottomNavigation.getCurrentItem());
        if (bottomNavTabEntry != null) {
            switch (bottomNavTabEntry.getKey()) {
                case "feed":
                    return "HOME";
                case "explore":
                    return "EXPLORE";
                case "create_article":
                    return "SUBMIT";
                case "profile":
                    return "PROFILE";
            }
        }
        return "";
    }
}
