/*
 * Observable holder for a permission dialog's image resource id, title and description. Each
 * setter stores the value and notifies data binding of that property so bound views refresh.
 */
package com.weldatra.advodroid.ui.common.permission.datamodels;

import android.databinding.BaseObservable;

public class PermissionDialogDataModel extends BaseObservable {

    /**
     * These fields are public, and writing them directly skips the change notification that the
     * setters send.
     */
    public int mResourceId;
    public String mTitle;
    public String mDescription;

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId(int resourceId) {
        this.mResourceId = resourceId;
        notifyPropertyChanged(1);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        this.notifyPropertyChanged(124);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
        this.notifyPropertyChanged(122);
    }
}
