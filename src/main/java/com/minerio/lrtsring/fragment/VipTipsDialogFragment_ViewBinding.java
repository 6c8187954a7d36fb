/*
 * Binds the membership tips dialog's views to VipTipsDialogFragment, matching its BindView and
 * OnClick annotations. The constructor finds seven views by id and assigns them to the fragment.
 * It attaches debounced listeners to four of them, the unsubscribe and about layouts, the close
 * icon and the outer layout, and each listener forwards to target.onClick. unbind clears the seven
 * fields, detaches those four listeners and then drops the target. A second call throws
 * IllegalStateException.
 */
package com.minerio.lrtsring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class VipTipsDialogFragment_ViewBinding<T extends VipTipsDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The four View fields mirror the OnClick ids and exist only so unbind can remove their
   * listeners.
   */
  private View llVipTipsUnsubView;

  private View llVipTipsAboutView;

  private View ivVipTipsCloseView;

  private View rlVipTipsLayoutView;

  @UiThread
  public VipTipsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound first through findRequiredView and castView, so the raw view can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.llVipTipsUnsub, "field 'llVipTipsUnsub' and method 'onClick'");
    target.llVipTipsUnsub = Utils.castView(view, R.id.llVipTipsUnsub, "field 'llVipTipsUnsub'", LinearLayout.class);
    llVipTipsUnsubView = view;
    // Debouncing happens here before doClick, separately from the ClickUtil check the fragment
    // applies to the unsubscribe button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVipTipsAbout, "field 'llVipTipsAbout' and method 'onClick'");
    target.llVipTipsAbout = Utils.castView(view, R.id.llVipTipsAbout, "field 'llVipTipsAbout'", LinearLayout.class);
    llVipTipsAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llVipTipsLayout, tvVipTipsTitle and tvVipTipsUnsub are bound without listeners;
    // onCreateDialog writes the two texts.
    target.llVipTipsLayout = Utils.findRequiredViewAsType(source, R.id.llVipTipsLayout, "field 'llVipTipsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivVipTipsClose, "field 'ivVipTipsClose' and method 'onClick'");
    target.ivVipTipsClose = Utils.castView(view, R.id.ivVipTipsClose, "field 'ivVipTipsClose'", ImageView.class);
    ivVipTipsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVipTipsLayout, "field 'rlVipTipsLayout' and method 'onClick'");
    target.rlVipTipsLayout = Utils.castView(view, R.id.rlVipTipsLayout, "field 'rlVipTipsLayout'", RelativeLayout.class);
    rlVipTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipTipsTitle = Utils.findRequiredViewAsType(source, R.id.tvVipTipsTitle, "field 'tvVipTipsTitle'", TextView.class);
    target.tvVipTipsUnsub = Utils.findRequiredViewAsType(source, R.id.tvVipTipsUnsub, "field 'tvVipTipsUnsub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed constructor left target null, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llVipTipsUnsub = null;
    target.llVipTipsAbout = null;
    target.llVipTipsLayout = null;
    target.ivVipTipsClose = null;
    target.rlVipTipsLayout = null;
    target.tvVipTipsTitle = null;
    target.tvVipTipsUnsub = null;

    // Clearing listeners stops later taps from calling onClick on a fragment whose fields are
    // already null.
    llVipTipsUnsubView.setOnClickListener(null);
    llVipTipsUnsubView = null;
    llVipTipsAboutView.setOnClickListener(null);
    llVipTipsAboutView = null;
    ivVipTipsCloseView.setOnClickListener(null);
    ivVipTipsCloseView = null;
    rlVipTipsLayoutView.setOnClickListener(null);
    rlVipTipsLayoutView = null;

    // Nulled last; this is the state the guard above checks.
    this.target = null;
  }
}
