/*
 * Holds the views of a bottom-navigation screen with a drawer: the coordinator body, the bottom
 * bar and its view pager, the navigation view and the drawer content. A subclass finds these views
 * and passes them to the constructor, which stores each one once in a final field. The class
 * declares no data variables.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.navigationdrawer.NavigationDrawerContentView;

public abstract class BottomNavigationActivityViewModel extends ViewDataBinding {
    public final android.support.design.widget.CoordinatorLayout body;

    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;

    public final android.support.v4.widget.DrawerLayout drawerLayout;

    public final NavigationDrawerContentView navDrawerContent;

    public final android.support.design.widget.NavigationView navigation;

    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager viewPager;

    public BottomNavigationActivityViewModel(Object _bindingComponent, View _root,
        int _localFieldCount, android.support.design.widget.CoordinatorLayout body,
        com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation,
        android.support.v4.widget.DrawerLayout drawerLayout, NavigationDrawerContentView navDrawerContent,
        android.support.design.widget.NavigationView navigation,
        com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager viewPager) {
        // _localFieldCount tells the base class how many observable objects the subclass may
        // register; the view fields are assigned only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navDrawerContent = navDrawerContent;
        this.navigation = navigation;
        this.viewPager = viewPager;
    }

}
