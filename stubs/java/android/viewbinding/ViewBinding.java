package android.viewbinding;

import android.view.View;

/**
 * Stands in for androidx viewbinding's ViewBinding (com.android.databinding:viewbinding, not
 * served), which the data binding runtime's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
