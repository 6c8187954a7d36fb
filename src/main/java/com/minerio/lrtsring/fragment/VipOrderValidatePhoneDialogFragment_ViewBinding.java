/*
 * Binds the phone-validation order dialog's views to VipOrderValidatePhoneDialogFragment. The
 * constructor fills eleven fragment fields from the inflated layout, including the two EditTexts
 * for phone number and code. It attaches debounced listeners to five of those views: the get-code
 * and confirm texts, both close images and the outer RelativeLayout. Every listener calls the same
 * target.onClick, so the fragment tells the taps apart by view id. unbind nulls the fields,
 * removes the five listeners and clears target, in that order. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.minerio.lrtsring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class VipOrderValidatePhoneDialogFragment_ViewBinding<T extends VipOrderValidatePhoneDialogFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * The five private View fields hold exactly the views that received listeners, so unbind can
   * remove those listeners without going through the fragment's fields.
   */
  private View tvValidatePhoneVerifyCodeGetView;

  private View tvValidatePhoneConfirmView;

  private View ivValidatePhoneCloseView;

  private View rlValidatePhoneLayoutView;

  private View ivOrderValidateCloseView;

  @UiThread
  public VipOrderValidatePhoneDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the current view between findRequiredView,
    // castView and setOnClickListener.
    View view;
    // findRequiredViewAsType fails if the id is absent or of the wrong class; the quoted text
    // names the field in that failure.
    target.tvValidatePhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvValidatePhoneTitle, "field 'tvValidatePhoneTitle'", TextView.class);
    target.etValidatePhone = Utils.findRequiredViewAsType(source, R.id.etValidatePhone, "field 'etValidatePhone'", EditText.class);
    target.etValidatePhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.etValidatePhoneVerifyCode, "field 'etValidatePhoneVerifyCode'", EditText.class);
    // The description mentions both the field and onClick, because this view serves as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.tvValidatePhoneVerifyCodeGet, "field 'tvValidatePhoneVerifyCodeGet' and method 'onClick'");
    target.tvValidatePhoneVerifyCodeGet = Utils.castView(view, R.id.tvValidatePhoneVerifyCodeGet, "field 'tvValidatePhoneVerifyCodeGet'", TextView.class);
    tvValidatePhoneVerifyCodeGetView = view;
    // Each anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the fragment even after unbind nulls the field, until the listener itself is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvValidatePhoneConfirm, "field 'tvValidatePhoneConfirm' and method 'onClick'");
    target.tvValidatePhoneConfirm = Utils.castView(view, R.id.tvValidatePhoneConfirm, "field 'tvValidatePhoneConfirm'", TextView.class);
    tvValidatePhoneConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field; no listener is attached, so taps on this layout do not reach onClick
    // through this binding.
    target.llValidatePhoneLayout = Utils.findRequiredViewAsType(source, R.id.llValidatePhoneLayout, "field 'llValidatePhoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivValidatePhoneClose, "field 'ivValidatePhoneClose' and method 'onClick'");
    target.ivValidatePhoneClose = Utils.castView(view, R.id.ivValidatePhoneClose, "field 'ivValidatePhoneClose'", ImageView.class);
    ivValidatePhoneCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlValidatePhoneLayout, "field 'rlValidatePhoneLayout' and method 'onClick'");
    target.rlValidatePhoneLayout = Utils.castView(view, R.id.rlValidatePhoneLayout, "field 'rlValidatePhoneLayout'", RelativeLayout.class);
    rlValidatePhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price and description texts are display-only fields with no click handling.
    target.tvOrderValidatePrice = Utils.findRequiredViewAsType(source, R.id.tvOrderValidatePrice, "field 'tvOrderValidatePrice'", TextView.class);
    target.tvOrderCrbtDesc = Utils.findRequiredViewAsType(source, R.id.tvOrderCrbtDesc, "field 'tvOrderCrbtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOrderValidateClose, "field 'ivOrderValidateClose' and method 'onClick'");
    target.ivOrderValidateClose = Utils.castView(view, R.id.ivOrderValidateClose, "field 'ivOrderValidateClose'", ImageView.class);
    ivOrderValidateCloseView = view;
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
    // Reads target into a local first, so the check and all the clearing below act on one
    // snapshot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValidatePhoneTitle = null;
    target.etValidatePhone = null;
    target.etValidatePhoneVerifyCode = null;
    target.tvValidatePhoneVerifyCodeGet = null;
    target.tvValidatePhoneConfirm = null;
    target.llValidatePhoneLayout = null;
    target.ivValidatePhoneClose = null;
    target.rlValidatePhoneLayout = null;
    target.tvOrderValidatePrice = null;
    target.tvOrderCrbtDesc = null;
    target.ivOrderValidateClose = null;

    // Listeners are removed through the stored views, not the fragment fields, which were already
    // nulled just above.
    tvValidatePhoneVerifyCodeGetView.setOnClickListener(null);
    tvValidatePhoneVerifyCodeGetView = null;
    tvValidatePhoneConfirmView.setOnClickListener(null);
    tvValidatePhoneConfirmView = null;
    ivValidatePhoneCloseView.setOnClickListener(null);
    ivValidatePhoneCloseView = null;
    rlValidatePhoneLayoutView.setOnClickListener(null);
    rlValidatePhoneLayoutView = null;
    ivOrderValidateCloseView.setOnClickListener(null);
    ivOrderValidateCloseView = null;

    // Cleared last, so a failure in any step above leaves target set and the guard untriggered.
    this.target = null;
  }
}
