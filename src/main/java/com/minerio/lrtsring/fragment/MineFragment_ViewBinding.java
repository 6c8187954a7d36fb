/*
 * Binds the views of a MineFragment layout to the fragment's fields, routes their clicks back to
 * it, and later undoes all of it. The constructor looks up each view by id in the given root,
 * casts it to the field's type and stores it on the target. Sixteen of those views also get a
 * debouncing click listener that forwards to the single target.onClick, so that method must tell
 * the views apart by id. Those sixteen views are also kept in private fields so that unbind can
 * remove their listeners after clearing the target's references. Each binding can be unbound once.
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

/**
 * T lets the binding serve MineFragment or a subclass of it. The target is held until unbind
 * clears it.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view that was given a click listener, kept here only so unbind can
   * detach it. Views bound without a listener have no such field.
   */
  private View llRingMVView;
  private View llMineDIYView;
  private View llMineCollectView;
  private View ivMineSettingView;
  private View tvCRBTReplaceView;
  private View tvMinePhoneReplaceView;
  private View tvMineAlarmReplaceView;
  private View tvSmsRingReplaceView;
  private View llMyDIYView;
  private View llMineHeadView;
  private View llCRBTReplaceView;
  private View llMinePhoneReplaceView;
  private View llMineAlarmReplaceView;
  private View llSmsRingReplaceView;
  private View llMineSettingView;
  private View tvMineVipView;

  /**
   * Must run on the UI thread, after the layout holding every id below has been inflated into
   * source. A missing id or a view of the wrong class throws, with the quoted description in the
   * message, and any fields set before that point stay set.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need only a field and no listener.
    target.tvRingCount = Utils.findRequiredViewAsType(source, R.id.tvRingCount, "field 'tvRingCount'", TextView.class);
    View view;
    // For a clickable view the lookup and the cast are split, so the same uncast View can be kept
    // for unbind and given the listener. The description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.llRingMV, "field 'llRingMV' and method 'onClick'");
    target.llRingMV = Utils.castView(view, R.id.llRingMV, "field 'llRingMV'", LinearLayout.class);
    llRingMVView = view;
    // The library's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable step has run on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick receives the view itself and has to switch on its id.
        target.onClick(p0);
      }
    });
    target.tvDIYCount = Utils.findRequiredViewAsType(source, R.id.tvDIYCount, "field 'tvDIYCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMineDIY, "field 'llMineDIY' and method 'onClick'");
    target.llMineDIY = Utils.castView(view, R.id.llMineDIY, "field 'llMineDIY'", LinearLayout.class);
    llMineDIYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tvCollectCount, "field 'tvCollectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMineCollect, "field 'llMineCollect' and method 'onClick'");
    target.llMineCollect = Utils.castView(view, R.id.llMineCollect, "field 'llMineCollect'", LinearLayout.class);
    llMineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tvMineName, "field 'tvMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMineSetting, "field 'ivMineSetting' and method 'onClick'");
    target.ivMineSetting = Utils.castView(view, R.id.ivMineSetting, "field 'ivMineSetting'", ImageView.class);
    ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCRBTName = Utils.findRequiredViewAsType(source, R.id.tvCRBTName, "field 'tvCRBTName'", TextView.class);
    // tvCRBTReplace here and llCRBTReplace below both forward to onClick, and so do the phone,
    // alarm and SMS Replace pairs, so onClick sees two ids for each of these four.
    view = Utils.findRequiredView(source, R.id.tvCRBTReplace, "field 'tvCRBTReplace' and method 'onClick'");
    target.tvCRBTReplace = Utils.castView(view, R.id.tvCRBTReplace, "field 'tvCRBTReplace'", TextView.class);
    tvCRBTReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCRBT = Utils.findRequiredViewAsType(source, R.id.rlCRBT, "field 'rlCRBT'", RelativeLayout.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tvMinePhone, "field 'tvMinePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMinePhoneReplace, "field 'tvMinePhoneReplace' and method 'onClick'");
    target.tvMinePhoneReplace = Utils.castView(view, R.id.tvMinePhoneReplace, "field 'tvMinePhoneReplace'", TextView.class);
    tvMinePhoneReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineAlarm = Utils.findRequiredViewAsType(source, R.id.tvMineAlarm, "field 'tvMineAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMineAlarmReplace, "field 'tvMineAlarmReplace' and method 'onClick'");
    target.tvMineAlarmReplace = Utils.castView(view, R.id.tvMineAlarmReplace, "field 'tvMineAlarmReplace'", TextView.class);
    tvMineAlarmReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmsRing = Utils.findRequiredViewAsType(source, R.id.tvSmsRing, "field 'tvSmsRing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSmsRingReplace, "field 'tvSmsRingReplace' and method 'onClick'");
    target.tvSmsRingReplace = Utils.castView(view, R.id.tvSmsRingReplace, "field 'tvSmsRingReplace'", TextView.class);
    tvSmsRingReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every view bound from here on is clickable, and each follows the same find, cast, keep and
    // listen steps as above.
    view = Utils.findRequiredView(source, R.id.llMyDIY, "field 'llMyDIY' and method 'onClick'");
    target.llMyDIY = Utils.castView(view, R.id.llMyDIY, "field 'llMyDIY'", LinearLayout.class);
    llMyDIYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMineHead, "field 'llMineHead' and method 'onClick'");
    target.llMineHead = Utils.castView(view, R.id.llMineHead, "field 'llMineHead'", LinearLayout.class);
    llMineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCRBTReplace, "field 'llCRBTReplace' and method 'onClick'");
    target.llCRBTReplace = Utils.castView(view, R.id.llCRBTReplace, "field 'llCRBTReplace'", LinearLayout.class);
    llCRBTReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMinePhoneReplace, "field 'llMinePhoneReplace' and method 'onClick'");
    target.llMinePhoneReplace = Utils.castView(view, R.id.llMinePhoneReplace, "field 'llMinePhoneReplace'", LinearLayout.class);
    llMinePhoneReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMineAlarmReplace, "field 'llMineAlarmReplace' and method 'onClick'");
    target.llMineAlarmReplace = Utils.castView(view, R.id.llMineAlarmReplace, "field 'llMineAlarmReplace'", LinearLayout.class);
    llMineAlarmReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSmsRingReplace, "field 'llSmsRingReplace' and method 'onClick'");
    target.llSmsRingReplace = Utils.castView(view, R.id.llSmsRingReplace, "field 'llSmsRingReplace'", LinearLayout.class);
    llSmsRingReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMineSetting, "field 'llMineSetting' and method 'onClick'");
    target.llMineSetting = Utils.castView(view, R.id.llMineSetting, "field 'llMineSetting'", LinearLayout.class);
    llMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMineVip is the last binding. If any lookup above throws, this line is never reached and no
    // binding object is returned.
    view = Utils.findRequiredView(source, R.id.tvMineVip, "field 'tvMineVip' and method 'onClick'");
    target.tvMineVip = Utils.castView(view, R.id.tvMineVip, "field 'tvMineVip'", TextView.class);
    tvMineVipView = view;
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
    // This null check on target is the only guard, so unbinding twice fails here, before it
    // reaches the listener fields below that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-six fields set in the constructor are nulled, so the fragment keeps no reference
    // to the views of a destroyed layout.
    target.tvRingCount = null;
    target.llRingMV = null;
    target.tvDIYCount = null;
    target.llMineDIY = null;
    target.tvCollectCount = null;
    target.llMineCollect = null;
    target.ivHead = null;
    target.tvMineName = null;
    target.ivMineSetting = null;
    target.tvCRBTName = null;
    target.tvCRBTReplace = null;
    target.rlCRBT = null;
    target.tvMinePhone = null;
    target.tvMinePhoneReplace = null;
    target.tvMineAlarm = null;
    target.tvMineAlarmReplace = null;
    target.tvSmsRing = null;
    target.tvSmsRingReplace = null;
    target.llMyDIY = null;
    target.llMineHead = null;
    target.llCRBTReplace = null;
    target.llMinePhoneReplace = null;
    target.llMineAlarmReplace = null;
    target.llSmsRingReplace = null;
    target.llMineSetting = null;
    target.tvMineVip = null;

    // Removing each listener stops a later click from reaching onClick on a fragment whose view
    // fields are now null.
    llRingMVView.setOnClickListener(null);
    llRingMVView = null;
    llMineDIYView.setOnClickListener(null);
    llMineDIYView = null;
    llMineCollectView.setOnClickListener(null);
    llMineCollectView = null;
    ivMineSettingView.setOnClickListener(null);
    ivMineSettingView = null;
    tvCRBTReplaceView.setOnClickListener(null);
    tvCRBTReplaceView = null;
    tvMinePhoneReplaceView.setOnClickListener(null);
    tvMinePhoneReplaceView = null;
    tvMineAlarmReplaceView.setOnClickListener(null);
    tvMineAlarmReplaceView = null;
    tvSmsRingReplaceView.setOnClickListener(null);
    tvSmsRingReplaceView = null;
    llMyDIYView.setOnClickListener(null);
    llMyDIYView = null;
    llMineHeadView.setOnClickListener(null);
    llMineHeadView = null;
    llCRBTReplaceView.setOnClickListener(null);
    llCRBTReplaceView = null;
    llMinePhoneReplaceView.setOnClickListener(null);
    llMinePhoneReplaceView = null;
    llMineAlarmReplaceView.setOnClickListener(null);
    llMineAlarmReplaceView = null;
    llSmsRingReplaceView.setOnClickListener(null);
    llSmsRingReplaceView = null;
    llMineSettingView.setOnClickListener(null);
    llMineSettingView = null;
    tvMineVipView.setOnClickListener(null);
    tvMineVipView = null;

    // Setting target to null marks this binding as spent for the check at the top.
    this.target = null;
  }
}
