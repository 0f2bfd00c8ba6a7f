package sdk.insert.io.utilities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHierarchy {

    private ViewHierarchy() {
    }

    /**
     * Visits views and collects its findings in its bundle; visit returns true to stop.
     */
    public abstract static class Visitor {
        public Bundle mBundle = new Bundle();

        public abstract boolean visit(View v, Bundle bundle);

        public Bundle getBundle() {
            return mBundle;
        }

        public void reset() {
            mBundle = new Bundle();
        }
    }

    /**
     * Depth first from root, the root included. Views of the given classes are visited but their
     * children are not. Returns true when the visitor stopped the walk.
     */
    public static boolean traverse(View root, Visitor visitor, Class[] skipChildrenOf) {
        if (root == null) {
            return false;
        }
        if (visitor.visit(root, visitor.getBundle())) {
            return true;
        }
        for (Class type : skipChildrenOf) {
            if (type.isInstance(root)) {
                return false;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (traverse(group.getChildAt(i), visitor, skipChildrenOf)) {
                    return true;
                }
            }
        }
        return false;
    }
}
