/*
 * Wires a HomeFragment3 instance to the views of its inflated layout with Butterknife, and later
 * undoes that wiring. The constructor finds each view under source by id and stores it in the
 * matching field of target. For eight of those views it also installs a debouncing click listener
 * that calls target.onClick with the clicked view. Those eight views are kept in private fields
 * here because unbind needs them to remove the listeners. unbind is meant to run once, after the
 * constructor: it nulls the target's fields, detaches the listeners and then refuses any further
 * call.
 */
package com.minerio.lrtsring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.view.NoScrollGridView;
import com.minerio.lrtsring.view.NoScrollListView;

public class HomeFragment3_ViewBinding<T extends HomeFragment3> implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and reset to null by unbind, which uses null
   * as the sign that unbinding has already happened.
   */
  protected T target;

  /**
   * Each of these eight private View fields keeps one clickable view, so unbind can still clear
   * its listener after the target's own fields have been nulled.
   */
  private View view2131427637;

  private View view2131427639;

  private View view2131427638;

  private View view2131427658;

  private View view2131427659;

  private View view2131427661;

  private View view2131427651;

  private View view2131427662;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source or the
   * view has a different class, Butterknife throws at that step, so fields bound before it stay
   * set and the rest stay null.
   */
  @UiThread
  public HomeFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message Butterknife builds when the view
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.llCRBT, "field 'llCRBT' and method 'onClick'");
    target.llCRBT = Utils.castView(view, R.id.llCRBT, "field 'llCRBT'", LinearLayout.class);
    view2131427637 = view;
    // Every listener calls the same target.onClick, so that method has to tell the eight views
    // apart from its argument; the debouncing base class drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRing, "field 'llRing' and method 'onClick'");
    target.llRing = Utils.castView(view, R.id.llRing, "field 'llRing'", LinearLayout.class);
    view2131427639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDIY, "field 'llDIY' and method 'onClick'");
    target.llDIY = Utils.castView(view, R.id.llDIY, "field 'llDIY'", LinearLayout.class);
    view2131427638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // grayDivider is stored as a plain View, with no cast and no listener.
    target.grayDivider = Utils.findRequiredView(source, R.id.grayDivider, "field 'grayDivider'");
    view = Utils.findRequiredView(source, R.id.tvMoreHottestRing, "field 'tvMoreHottestRing' and method 'onClick'");
    target.tvMoreHottestRing = Utils.castView(view, R.id.tvMoreHottestRing, "field 'tvMoreHottestRing'", TextView.class);
    view2131427658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call; it is used for the
    // views that get no listener.
    target.lvHottestRing = Utils.findRequiredViewAsType(source, R.id.lvHottestRing, "field 'lvHottestRing'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreDayChoice, "field 'tvMoreDayChoice' and method 'onClick'");
    target.tvMoreDayChoice = Utils.castView(view, R.id.tvMoreDayChoice, "field 'tvMoreDayChoice'", TextView.class);
    view2131427659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvDayChoice = Utils.findRequiredViewAsType(source, R.id.gvDayChoice, "field 'gvDayChoice'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreGuessYouLike, "field 'tvMoreGuessYouLike' and method 'onClick'");
    target.tvMoreGuessYouLike = Utils.castView(view, R.id.tvMoreGuessYouLike, "field 'tvMoreGuessYouLike'", TextView.class);
    view2131427661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvGuessYouLike = Utils.findRequiredViewAsType(source, R.id.lvGuessYouLike, "field 'lvGuessYouLike'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreVideo, "field 'tvMoreVideo' and method 'onClick'");
    target.tvMoreVideo = Utils.castView(view, R.id.tvMoreVideo, "field 'tvMoreVideo'", TextView.class);
    view2131427651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gvVideo, "field 'gvVideo'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tvBerryMusic, "field 'tvBerryMusic' and method 'onClick'");
    target.tvBerryMusic = Utils.castView(view, R.id.tvBerryMusic, "field 'tvBerryMusic'", TextView.class);
    view2131427662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvBerry = Utils.findRequiredViewAsType(source, R.id.lvBerry, "field 'lvBerry'", NoScrollListView.class);
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lvVideo, "field 'lvVideo'", NoScrollListView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the fragment's references to its layout, so the views can be
    // collected while the fragment object lives on.
    target.llCRBT = null;
    target.llRing = null;
    target.llDIY = null;
    target.grayDivider = null;
    target.tvMoreHottestRing = null;
    target.lvHottestRing = null;
    target.tvMoreDayChoice = null;
    target.gvDayChoice = null;
    target.tvMoreGuessYouLike = null;
    target.lvGuessYouLike = null;
    target.tvMoreVideo = null;
    target.gvVideo = null;
    target.tvBerryMusic = null;
    target.lvBerry = null;
    target.lvVideo = null;

    // Each listener holds target, so the listener is removed before the view reference is dropped;
    // a view that stayed referenced elsewhere would otherwise keep the fragment reachable.
    view2131427637.setOnClickListener(null);
    view2131427637 = null;
    view2131427639.setOnClickListener(null);
    view2131427639 = null;
    view2131427638.setOnClickListener(null);
    view2131427638 = null;
    view2131427658.setOnClickListener(null);
    view2131427658 = null;
    view2131427659.setOnClickListener(null);
    view2131427659 = null;
    view2131427661.setOnClickListener(null);
    view2131427661 = null;
    view2131427651.setOnClickListener(null);
    view2131427651 = null;
    view2131427662.setOnClickListener(null);
    view2131427662 = null;

    // From here on any further unbind call throws.
    this.target = null;
  }
}
