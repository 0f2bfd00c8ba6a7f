/*
 * Holds the single program-name view of one program row, plus the row's data model and click
 * callback, and leaves both setters to the subclass. The superclass receives the binding
 * component, the root view and the count of observed local fields.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public abstract class ProgramListRowBinding extends ViewDataBinding {
    public final TextView programName;

    public ProgramDataModel mData;
    public ActionCallback mCallback;

    public ProgramListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView programName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
    }

    public abstract void setCallback(ActionCallback Callback);

    public abstract void setData(ProgramDataModel Data);

}
