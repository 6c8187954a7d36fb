/*
 * Connects RingListActivity to its layout. The constructor finds each required view in source and
 * assigns it to the activity's field. For the back, search and in-page search views it also
 * attaches debounced listeners that forward to the activity's onClick. unbind reverses this by
 * clearing the fields, detaching those three listeners and dropping the target, and a second call
 * throws.
 */
package com.minerio.lrtsring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.view.CustomViewPager;
import com.viewpagerindicator.TabPageIndicator;

public class RingListActivity_ViewBinding<T extends RingListActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a repeat call can be detected.
   */
  protected T target;

  /**
   * The three View fields hold the clickable views so their listeners can be removed after the
   * activity's own fields are nulled.
   */
  private View view2131427498;

  private View view2131427502;

  private View view2131427506;

  @UiThread
  public RingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes findRequiredView throw with the field name, so binding fails
    // at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.llTitleLeft, "field 'llTitleLeft' and method 'onClick'");
    target.llTitleLeft = Utils.castView(view, R.id.llTitleLeft, "field 'llTitleLeft'", LinearLayout.class);
    view2131427498 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so a double tap
    // opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is cast to CustomViewPager, so the layout must use that class for vpRingList.
    target.ringListIndicator = Utils.findRequiredViewAsType(source, R.id.ringListIndicator, "field 'ringListIndicator'", TabPageIndicator.class);
    target.vpRingList = Utils.findRequiredViewAsType(source, R.id.vpRingList, "field 'vpRingList'", CustomViewPager.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.llTitleRight, "field 'llTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view2131427502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInSearch, "field 'llInSearch' and method 'onClick'");
    target.llInSearch = Utils.castView(view, R.id.llInSearch, "field 'llInSearch'", LinearLayout.class);
    view2131427506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is checked before any field is touched, so an invalid second call changes nothing
    // before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleLeft = null;
    target.ringListIndicator = null;
    target.vpRingList = null;
    target.llTitle = null;
    target.llTitleRight = null;
    target.llSearch = null;
    target.llInSearch = null;

    // Detaching the listeners ends the views' references to the activity through this binding.
    view2131427498.setOnClickListener(null);
    view2131427498 = null;
    view2131427502.setOnClickListener(null);
    view2131427502 = null;
    view2131427506.setOnClickListener(null);
    view2131427506 = null;

    this.target = null;
  }
}
