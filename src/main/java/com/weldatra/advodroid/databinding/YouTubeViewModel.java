/*
 * Abstract binding base that holds the root RelativeLayout and the YouTubePlayerView of a player
 * layout, both assigned once in the constructor so subclasses and callers can reach them directly.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.view.View;

@SuppressWarnings("unchecked")
public abstract class YouTubeViewModel extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout layout;
    @NonNull
    public final com.google.android.youtube.player.YouTubePlayerView player;

    public YouTubeViewModel(Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.RelativeLayout layout, com.google.android.youtube.player.YouTubePlayerView player) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.player = player;
    }
}
