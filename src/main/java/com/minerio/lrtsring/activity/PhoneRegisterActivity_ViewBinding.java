/*
 * Connects PhoneRegisterActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's matching field, and gives the cancel, send and register
 * views debounced listeners that call the activity's onClick. unbind undoes this in reverse: it
 * clears the activity fields, removes the three listeners and drops the target. It may run only
 * once.
 */
package com.minerio.lrtsring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class PhoneRegisterActivity_ViewBinding<T extends PhoneRegisterActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * The three View fields keep the clickable views so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View view2131427463;

  private View view2131427468;

  private View view2131427469;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so a
    // layout missing any of these views breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tvPhoneRegisterCancel, "field 'tvPhoneRegisterCancel' and method 'onClick'");
    target.tvPhoneRegisterCancel = Utils.castView(view, R.id.tvPhoneRegisterCancel, "field 'tvPhoneRegisterCancel'", TextView.class);
    view2131427463 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so each handler sees
    // one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvPhoneRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneRegisterTitle, "field 'tvPhoneRegisterTitle'", TextView.class);
    target.etPhoneRegisterName = Utils.findRequiredViewAsType(source, R.id.etPhoneRegisterName, "field 'etPhoneRegisterName'", EditText.class);
    target.etPhoneRegisterPwd = Utils.findRequiredViewAsType(source, R.id.etPhoneRegisterPwd, "field 'etPhoneRegisterPwd'", EditText.class);
    target.etPhoneRegisterCode = Utils.findRequiredViewAsType(source, R.id.etPhoneRegisterCode, "field 'etPhoneRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneRegisterSend, "field 'tvPhoneRegisterSend' and method 'onClick'");
    target.tvPhoneRegisterSend = Utils.castView(view, R.id.tvPhoneRegisterSend, "field 'tvPhoneRegisterSend'", TextView.class);
    view2131427468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneRegister, "field 'tvPhoneRegister' and method 'onClick'");
    target.tvPhoneRegister = Utils.castView(view, R.id.tvPhoneRegister, "field 'tvPhoneRegister'", TextView.class);
    view2131427469 = view;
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
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhoneRegisterCancel = null;
    target.tvPhoneRegisterTitle = null;
    target.etPhoneRegisterName = null;
    target.etPhoneRegisterPwd = null;
    target.etPhoneRegisterCode = null;
    target.tvPhoneRegisterSend = null;
    target.tvPhoneRegister = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    view2131427463.setOnClickListener(null);
    view2131427463 = null;
    view2131427468.setOnClickListener(null);
    view2131427468 = null;
    view2131427469.setOnClickListener(null);
    view2131427469 = null;

    this.target = null;
  }
}
