/*
 * Abstract binding for the multitenant program list screen. It holds the thirteen views a concrete
 * binding passes in, among them two recycler lists, a loading bar, a scroll view and the find-team
 * and start-over controls. It also holds the data model and the activity used as click handler.
 * MultitenantProgramListBindingImpl supplies the setters and the logic that pushes values into
 * these views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;

public abstract class MultitenantProgramListBinding extends ViewDataBinding {
  public final TextView chooseProgram;
  public final TextView currentProgramTitle;
  public final LinearLayout findOtherTeam;
  public final ImageView findTeamIcon;
  public final ImageView findTeamIconBorder;
  public final FrameLayout findTeamIconContainer;
  public final ProgressBar loading;
  public final RecyclerView programList;
  public final CoordinatorLayout programListLayout;
  public final RecyclerView programListLogged;
  public final NestedScrollView scrollview;
  public final TextView startOver;
  public final TextView title;
  /**
   * Both fields are assigned by the setters in the concrete binding and stay null until then.
   */
  public MultitenantProgramListDataModel mData;
  public MultitenantProgamListActivity mClickhandler;

  public MultitenantProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseProgram, TextView currentProgramTitle, LinearLayout findOtherTeam,
      ImageView findTeamIcon, ImageView findTeamIconBorder, FrameLayout findTeamIconContainer,
      ProgressBar loading, RecyclerView programList, CoordinatorLayout programListLayout,
      RecyclerView programListLogged, NestedScrollView scrollview, TextView startOver,
      TextView title) {
    // _localFieldCount is the number of observable objects the binding base tracks; the views are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseProgram = chooseProgram;
    this.currentProgramTitle = currentProgramTitle;
    this.findOtherTeam = findOtherTeam;
    this.findTeamIcon = findTeamIcon;
    this.findTeamIconBorder = findTeamIconBorder;
    this.findTeamIconContainer = findTeamIconContainer;
    this.loading = loading;
    this.programList = programList;
    this.programListLayout = programListLayout;
    this.programListLogged = programListLogged;
    this.scrollview = scrollview;
    this.startOver = startOver;
    this.title = title;
  }

  /**
   * The implementation here observes the model, marks it dirty and requests a rebind.
   */
  public abstract void setData(MultitenantProgramListDataModel data);

  /**
   * The implementation here only marks the handler dirty; clicks read it when they happen.
   */
  public abstract void setClickhandler(MultitenantProgamListActivity clickhandler);
}
