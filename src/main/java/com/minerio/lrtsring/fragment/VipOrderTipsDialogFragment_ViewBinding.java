/*
 * Binds the order-tips dialog's views to VipOrderTipsDialogFragment. The constructor looks up each
 * view by id in the inflated layout, casts it and assigns it to the fragment's field. It routes
 * taps on the close text and the outer RelativeLayout to the fragment's onClick. unbind reverses
 * this: it clears the fragment fields, detaches both click listeners and drops the target. After
 * that, a second unbind call throws.
 */
package com.minerio.lrtsring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class VipOrderTipsDialogFragment_ViewBinding<T extends VipOrderTipsDialogFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept as a plain View only so unbind can detach the click listener; the typed reference lives
   * on the fragment.
   */
  private View tvOrderTipsCloseView;

  private View rlOrderTipsLayoutView;

  @UiThread
  public VipOrderTipsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderTipsTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderTipsTitle, "field 'tvOrderTipsTitle'", TextView.class);
    target.tvOrderTipsDesc = Utils.findRequiredViewAsType(source, R.id.tvOrderTipsDesc, "field 'tvOrderTipsDesc'", TextView.class);
    // The view is found untyped first, so the same instance can get a listener and be kept here;
    // castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvOrderTipsClose, "field 'tvOrderTipsClose' and method 'onClick'");
    target.tvOrderTipsClose = Utils.castView(view, R.id.tvOrderTipsClose, "field 'tvOrderTipsClose'", TextView.class);
    tvOrderTipsCloseView = view;
    // DebouncingOnClickListener passes the tap on to doClick, which forwards the tapped view to
    // onClick so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTipsVip = Utils.findRequiredViewAsType(source, R.id.tvOrderTipsVip, "field 'tvOrderTipsVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlOrderTipsLayout, "field 'rlOrderTipsLayout' and method 'onClick'");
    target.rlOrderTipsLayout = Utils.castView(view, R.id.rlOrderTipsLayout, "field 'rlOrderTipsLayout'", RelativeLayout.class);
    rlOrderTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTipsTelecomCrbt = Utils.findRequiredViewAsType(source, R.id.llTipsTelecomCrbt, "field 'llTipsTelecomCrbt'", LinearLayout.class);
    target.llTipsSuccess = Utils.findRequiredViewAsType(source, R.id.llTipsSuccess, "field 'llTipsSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; without it the listener fields below would already be null
    // and throw a less clear exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTipsTitle = null;
    target.tvOrderTipsDesc = null;
    target.tvOrderTipsClose = null;
    target.tvOrderTipsVip = null;
    target.rlOrderTipsLayout = null;
    target.llTipsTelecomCrbt = null;
    target.llTipsSuccess = null;

    // Detaching the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the fragment reachable.
    tvOrderTipsCloseView.setOnClickListener(null);
    tvOrderTipsCloseView = null;
    rlOrderTipsLayoutView.setOnClickListener(null);
    rlOrderTipsLayoutView = null;

    this.target = null;
  }
}
