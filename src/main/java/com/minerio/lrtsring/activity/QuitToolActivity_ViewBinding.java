/*
 * Binds three required LinearLayouts of QuitToolActivity into its fields and routes their clicks
 * to its onClick through debouncing listeners. The view references are kept so unbind can detach
 * those listeners and null every field. After unbind the binding cannot be used again.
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

public class QuitToolActivity_ViewBinding<T extends QuitToolActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the same goes for the two fields below.
   */
  private View llTitleLeftView;

  private View llTenVipView;

  private View llFifVipView;

  @UiThread
  public QuitToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so a
    // missing view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.llTitleLeft, "field 'llTitleLeft' and method 'onClick'");
    target.llTitleLeft = Utils.castView(view, R.id.llTitleLeft, "field 'llTitleLeft'", LinearLayout.class);
    llTitleLeftView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTenVip, "field 'llTenVip' and method 'onClick'");
    target.llTenVip = Utils.castView(view, R.id.llTenVip, "field 'llTenVip'", LinearLayout.class);
    llTenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFifVip, "field 'llFifVip' and method 'onClick'");
    target.llFifVip = Utils.castView(view, R.id.llFifVip, "field 'llFifVip'", LinearLayout.class);
    llFifVipView = view;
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
    // A second unbind finds target null and throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleLeft = null;
    target.llTenVip = null;
    target.llFifVip = null;

    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    llTenVipView.setOnClickListener(null);
    llTenVipView = null;
    llFifVipView.setOnClickListener(null);
    llFifVipView = null;

    // Nulling the target marks this binding as spent and drops its reference to the activity.
    this.target = null;
  }
}
