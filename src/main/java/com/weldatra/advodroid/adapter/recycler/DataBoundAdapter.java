/*
 * Adapter base in which every row uses the single layout id given at construction, whatever the
 * position.
 */
package com.weldatra.advodroid.adapter.recycler;

import android.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;

public abstract class DataBoundAdapter<T extends ViewDataBinding> extends BaseDataBoundAdapter<T> {
    public final int mLayoutId;

    public DataBoundAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public int getItemLayoutId(int position) {
        return mLayoutId;
    }
}
