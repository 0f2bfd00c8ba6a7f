/*
 * Wraps one share target for the share grid, holding either a PackageInfo or a ResolveInfo, and
 * fills a label and icon view from whichever is set. Each constructor sets only one of the two
 * fields, so the other stays null, and initShareItem prefers packageInfo and falls back to
 * resolveInfo.
 */
package com.weldatra.advodroid.ui.common.sharedialog.datamodels;

import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.databinding.BaseObservable;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;

public class ShareDataModel extends BaseObservable {
    public PackageInfo packageInfo;
    public ResolveInfo resolveInfo;

    public ShareDataModel(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public ShareDataModel(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /**
     * Loads both label and icon through the application's PackageManager; when packageInfo is null
     * the model is expected to carry a resolveInfo.
     */
    public static void initShareItem(TextView text, ImageView icon, ShareDataModel model) {
        if (model.packageInfo != null) {
            text.setText(model.packageInfo.applicationInfo.
                    loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            icon.setImageDrawable(model.packageInfo.applicationInfo.
                    loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        } else {
            text.setText(model.resolveInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            icon.setImageDrawable(model.resolveInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        }
    }
}
