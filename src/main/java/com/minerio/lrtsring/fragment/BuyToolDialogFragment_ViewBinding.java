/*
 * Looks up four views of a BuyToolDialogFragment in a source view tree, stores them in the
 * target's fields, and routes clicks on three of them to the target's single onClick through
 * debouncing listeners. The three clickable views are also kept in this object so unbind can
 * detach their listeners later. The constructor must run first. unbind then clears every reference
 * and may be called only once, because a second call throws IllegalStateException.
 */
package com.minerio.lrtsring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;

public class BuyToolDialogFragment_ViewBinding<T extends BuyToolDialogFragment> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected and rejected.
   */
  protected T target;

  private View imgCloseView;

  private View lyCloseView;

  private View lyBuyToolView;

  @UiThread
  public BuyToolDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception thrown when the id is missing from the
    // source tree.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_close, "field 'lyClose' and method 'onClick'");
    target.lyClose = Utils.castView(view, R.id.ly_close, "field 'lyClose'", LinearLayout.class);
    lyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShowTipS gets no listener, so unbind only nulls the field.
    target.tvShowTipS = Utils.findRequiredViewAsType(source, R.id.tvShowTipS, "field 'tvShowTipS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_buy_tool, "field 'lyBuyTool' and method 'onClick'");
    target.lyBuyTool = Utils.castView(view, R.id.ly_buy_tool, "field 'lyBuyTool'", LinearLayout.class);
    lyBuyToolView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.lyClose = null;
    target.tvShowTipS = null;
    target.lyBuyTool = null;

    // Removing each listener before dropping the view means the view no longer calls into the
    // target after unbind.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    lyCloseView.setOnClickListener(null);
    lyCloseView = null;
    lyBuyToolView.setOnClickListener(null);
    lyBuyToolView = null;

    this.target = null;
  }
}
