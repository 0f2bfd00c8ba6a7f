package com.weldatra.advodroid.ui.common.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.weldatra.advodroid.databinding.PermissionDialogViewModel;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;
import com.weldatra.geb.android.googleplay.R;

/**
 * Explains why the app asks for a permission before the system asks for it: an icon, a title, a
 * description, an allow button and a close button.
 */
public class PermissionDialogFragment extends DialogFragment {

    public DialogInterface.OnClickListener mAllowClickListener;
    public DialogInterface.OnClickListener mCancelClickListener;

    /**
     * The listeners are kept in fields, as they cannot go into the arguments. A dialog recreated
     * by the system has none, so its buttons only close it.
     */
    public static PermissionDialogFragment createInstance(String title, String description, @DrawableRes int iconResourceId,
                                                          DialogInterface.OnClickListener allowClickListener,
                                                          DialogInterface.OnClickListener cancelClickListener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putInt("icon", iconResourceId);
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(args);
        fragment.mAllowClickListener = allowClickListener;
        fragment.mCancelClickListener = cancelClickListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PermissionDialogViewModel binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.permission_dialog, null, false);
        PermissionDialogDataModel data = new PermissionDialogDataModel();
        data.setTitle(getArguments().getString("title"));
        data.setDescription(getArguments().getString("description"));
        data.setResourceId(getArguments().getInt("icon"));

        AlertDialog dialog = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                .setView(binding.getRoot())
                .create();
        DialogInterface.OnClickListener close = (d, which) -> dismissAllowingStateLoss();
        binding.setVariable(72, data);
        binding.setVariable(115, new PermissionDialogClickHandler(dialog,
                mAllowClickListener != null ? mAllowClickListener : close,
                mCancelClickListener != null ? mCancelClickListener : close));
        return dialog;
    }
}
