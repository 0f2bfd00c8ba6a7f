package com.weldatra.advodroid.adapter.recycler.base;

import android.databinding.BaseObservable;

/**
 * A generic action callback. Can be used to handle a click event
 * of the View in event listener
 */
public interface ActionCallback<T extends BaseObservable> {
     /**
      * Receives the observable model, so handlers act on bound data rather than on views.
      */
     void onClick(T model);
}
