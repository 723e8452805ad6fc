/*
 * Binds the views of a BaseVideoCourseActivity layout into the activity's fields and routes clicks
 * from ten views to its single onViewClicked handler, following ButterKnife's Unbinder contract.
 * The constructor looks up every required id under a source view, casts it to the field's type and
 * stores it on the target. Views that carry a click listener are also kept in this object's own
 * fields. unbind reverses all of this: it nulls each activity field, detaches each listener and
 * drops the target, and it may run only once per binding instance.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.view.HoldTabScrollView;
import com.wiser.self_vp.SelfHeightViewPagerN;

public class BaseVideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private BaseVideoCourseActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind can remove their listeners;
   * back, consult and edit_evaluation have no activity field and are reachable only through these
   * references.
   */
  private View goPayView;

  private View tvTab1View;

  private View tvTab2View;

  private View tvTab3View;

  private View tvTab1RealView;

  private View tvTab2RealView;

  private View tvTab3RealView;

  private View backView;

  private View consultView;

  private View editEvaluationView;

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(BaseVideoCourseActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's inflated content; call this only after setContentView, or the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(final BaseVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent or the
    // view is not of the given class, so a layout change that drops or retypes one of these views
    // fails here instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linerTab = Utils.findRequiredViewAsType(source, R.id.liner_tab, "field 'linerTab'", LinearLayout.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    target.linerTabReal = Utils.findRequiredViewAsType(source, R.id.liner_tab_real, "field 'linerTabReal'", LinearLayout.class);
    target.liveCourseScroll = Utils.findRequiredViewAsType(source, R.id.live_course_scroll, "field 'liveCourseScroll'", HoldTabScrollView.class);
    target.linerHeight = Utils.findRequiredViewAsType(source, R.id.liner_height, "field 'linerHeight'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SelfHeightViewPagerN.class);
    // For views that are both a field and a click target, the view is found once as a plain View
    // and then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity must
    // tell the sources apart by id; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three *Real tab views are separate ids from tvTab1 to tvTab3 and are bound the same way,
    // so the handler sees a different id for each set.
    view = Utils.findRequiredView(source, R.id.tv_tab1_real, "field 'tvTab1Real' and method 'onViewClicked'");
    target.tvTab1Real = Utils.castView(view, R.id.tv_tab1_real, "field 'tvTab1Real'", TextView.class);
    tvTab1RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2_real, "field 'tvTab2Real' and method 'onViewClicked'");
    target.tvTab2Real = Utils.castView(view, R.id.tv_tab2_real, "field 'tvTab2Real'", TextView.class);
    tvTab2RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3_real, "field 'tvTab3Real' and method 'onViewClicked'");
    target.tvTab3Real = Utils.castView(view, R.id.tv_tab3_real, "field 'tvTab3Real'", TextView.class);
    tvTab3RealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topImage gets no listener, so it needs no entry among this object's view fields and is only
    // nulled on the activity in unbind.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    // From here on the ids are click targets only; the activity has no field for them, so the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    editEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reset after this.target is null.
    BaseVideoCourseActivity target = this.target;
    // A second unbind on the same instance throws, because the first call already nulled the
    // target and the view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null instead of a view from the
    // released layout.
    target.title = null;
    target.linerTab = null;
    target.preferentialPrice = null;
    target.originalPrice = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.linerLimitOffers = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;
    target.linerTabReal = null;
    target.liveCourseScroll = null;
    target.linerHeight = null;
    target.viewpager = null;
    target.goPay = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab1Real = null;
    target.tvTab2Real = null;
    target.tvTab3Real = null;
    target.topImage = null;

    // Listeners are removed before the references are dropped; the anonymous listeners capture the
    // target, so leaving them attached would keep the activity reachable from its views.
    goPayView.setOnClickListener(null);
    goPayView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    tvTab1RealView.setOnClickListener(null);
    tvTab1RealView = null;
    tvTab2RealView.setOnClickListener(null);
    tvTab2RealView = null;
    tvTab3RealView.setOnClickListener(null);
    tvTab3RealView = null;
    backView.setOnClickListener(null);
    backView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
  }
}
