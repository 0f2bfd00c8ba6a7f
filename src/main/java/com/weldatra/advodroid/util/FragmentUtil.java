package com.weldatra.advodroid.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtil {

    /**
     * Shows the fragment in the container in place of whatever is there; the tag may be null.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
