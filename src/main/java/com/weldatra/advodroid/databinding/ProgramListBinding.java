/*
 * Holds the views of the program-choice screen and the ProgramListDataModel they show, leaving
 * setData to the subclass, which tracks changes and rebinds. The constructor only stores views
 * that have already been found; the superclass receives the binding component, the root and the
 * count of observed local fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public abstract class ProgramListBinding extends ViewDataBinding {
    public final TextView chooseProgram;
    public final ProgressBar loading;
    public final RecyclerView programList;
    public final CoordinatorLayout programListLayout;
    public final NestedScrollView scrollview;
    public final TextView title;

    /**
     * Set through setData and read on each binding pass; a null value is allowed.
     */
    public ProgramListDataModel mData;

    public ProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chooseProgram
        , ProgressBar loading
        , RecyclerView programList
        , CoordinatorLayout programListLayout
        , NestedScrollView scrollview
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseProgram = chooseProgram;
        this.loading = loading;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.scrollview = scrollview;
        this.title = title;
    }

    public abstract void setData(ProgramListDataModel Data);

}
