package com.weldatra.advodroid.navigationdrawer;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.databinding.NavigationDrawerViewModel;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;
import com.weldatra.geb.android.googleplay.R;

/**
 * Drawer body that hosts the data-bound navigation_drawer_content_view layout as its single child.
 */
public class NavigationDrawerContentView extends FrameLayout {

    /**
     * Set by init during construction, so it is non-null once any constructor returns; initData
     * relies on that.
     */
    public NavigationDrawerViewModel mViewBinder;

    /**
     * Basic constructor.
     *
     * @param context context
     */
    public NavigationDrawerContentView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor with attributes.
     *
     * @param context context
     * @param attrs   attribute set
     */
    public NavigationDrawerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor with attributes and a default style attribute.
     *
     * @param context      context
     * @param attrs        attribute set
     * @param defStyleAttr defStyleAttr
     */
    public NavigationDrawerContentView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Constructor with attributes, a default style attribute and a default style resource.
     *
     * @param context      context
     * @param attrs        attribute set
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes  defStyleRes
     */
    public NavigationDrawerContentView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Final because every constructor calls it, and an override would run before a subclass
     * finished constructing. Passing this with attachToRoot true adds the inflated layout as a
     * child of this view.
     */
    public final void init(Context context) {
        mViewBinder = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.navigation_drawer_content_view,
                this, true);
    }

    /**
     * Method used to initialize the data for the view.
     *
     * @param mainActivity          click handler
     * @param navigationDrawerModel presentation model
     */
    public void initData(MainActivity mainActivity, NavigationDrawerDataModel navigationDrawerModel) {
        // Call only after construction. The activity receives the layout's clicks and the model
        // supplies the bound values.
        mViewBinder.setClickHandler(mainActivity);
        mViewBinder.setData(navigationDrawerModel);
    }
}
