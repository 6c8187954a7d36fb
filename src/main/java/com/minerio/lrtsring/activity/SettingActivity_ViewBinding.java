/*
 * Binds SettingActivity to its layout for ButterKnife: the constructor finds each required view in
 * source by id, type-checks it and stores it in the matching activity field. Nine clickable views
 * also get a debounced listener that forwards to the activity's onClick, and those views are kept
 * in private fields. unbind nulls every activity field, detaches those listeners and clears
 * target, so a second unbind throws.
 */
package com.minerio.lrtsring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, where null serves as the already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can still reach the clickable views and remove their listeners after the
   * activity fields are nulled.
   */
  private View btnSettingSignOutView;

  private View llTitleLeftView;

  private View llTitleRightView;

  private View llClearCacheView;

  private View llAboutUsView;

  private View llFeedbackView;

  private View llVersionUpGrateView;

  private View llEvaluateView;

  private View llServiceTelephoneView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnSettingSignOut, "field 'btnSettingSignOut' and method 'onClick'");
    // castView throws if the found view is not a Button, so a layout type change fails at bind
    // time.
    target.btnSettingSignOut = Utils.castView(view, R.id.btnSettingSignOut, "field 'btnSettingSignOut'", Button.class);
    btnSettingSignOutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitleLeft, "field 'llTitleLeft' and method 'onClick'");
    target.llTitleLeft = Utils.castView(view, R.id.llTitleLeft, "field 'llTitleLeft'", LinearLayout.class);
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitleRight, "field 'llTitleRight' and method 'onClick'");
    target.llTitleRight = Utils.castView(view, R.id.llTitleRight, "field 'llTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tvClearCache, "field 'tvClearCache'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    target.tvAboutUsDesc = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDesc, "field 'tvAboutUsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAboutUs, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.tvAskFeedback = Utils.findRequiredViewAsType(source, R.id.tvAskFeedback, "field 'tvAskFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionUpGrate = Utils.findRequiredViewAsType(source, R.id.tvVersionUpGrate, "field 'tvVersionUpGrate'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVersionUpGrate, "field 'llVersionUpGrate' and method 'onClick'");
    target.llVersionUpGrate = Utils.castView(view, R.id.llVersionUpGrate, "field 'llVersionUpGrate'", LinearLayout.class);
    llVersionUpGrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    target.tvAskEvaluate = Utils.findRequiredViewAsType(source, R.id.tvAskEvaluate, "field 'tvAskEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEvaluate, "field 'llEvaluate' and method 'onClick'");
    target.llEvaluate = Utils.castView(view, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    llEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceTelephone = Utils.findRequiredViewAsType(source, R.id.tvServiceTelephone, "field 'tvServiceTelephone'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tvServicePhone, "field 'tvServicePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llServiceTelephone, "field 'llServiceTelephone' and method 'onClick'");
    target.llServiceTelephone = Utils.castView(view, R.id.llServiceTelephone, "field 'llServiceTelephone'", LinearLayout.class);
    llServiceTelephoneView = view;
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
    // Fails on a second call, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.btnSettingSignOut = null;
    target.tvTitleLeft = null;
    target.llTitleLeft = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvTitleRight = null;
    target.llTitleRight = null;
    target.tvClearCache = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.tvAboutUs = null;
    target.tvAboutUsDesc = null;
    target.llAboutUs = null;
    target.tvFeedback = null;
    target.tvAskFeedback = null;
    target.llFeedback = null;
    target.tvVersionUpGrate = null;
    target.tvVersion = null;
    target.llVersionUpGrate = null;
    target.tvEvaluate = null;
    target.tvAskEvaluate = null;
    target.llEvaluate = null;
    target.tvServiceTelephone = null;
    target.tvServicePhone = null;
    target.llServiceTelephone = null;

    // The anonymous listeners capture target, so detaching them removes the views' reference back
    // to the activity.
    btnSettingSignOutView.setOnClickListener(null);
    btnSettingSignOutView = null;
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llVersionUpGrateView.setOnClickListener(null);
    llVersionUpGrateView = null;
    llEvaluateView.setOnClickListener(null);
    llEvaluateView = null;
    llServiceTelephoneView.setOnClickListener(null);
    llServiceTelephoneView = null;

    // Done last so that the null check at the top rejects any later call.
    this.target = null;
  }
}
