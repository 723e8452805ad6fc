/*
 * The constructor looks up each view under source, assigns the matching fields on the activity and
 * attaches debounced listeners. unbind reverses all of this exactly once: it nulls the fields and
 * detaches the four listeners. The clicked views are also kept here, so that unbind can reach
 * head_back and btnSoftwareExamSystem, which have no field on the activity.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

/**
 * Binds five views of RequiredForTheExamActivity and routes clicks on btnSoftwareSoftDown,
 * head_back, btnSoftwareExamSystem and btnSoftwareExamDagan to onClick.
 */
public class RequiredForTheExamActivity_ViewBinding implements Unbinder {
  private RequiredForTheExamActivity target;

  private View btnSoftwareSoftDownView;
  /**
   * headBackView and btnSoftwareExamSystemView are held only here, since the activity declares no
   * fields for those views.
   */
  private View headBackView;
  private View btnSoftwareExamSystemView;
  private View btnSoftwareExamDaganView;

  @UiThread
  public RequiredForTheExamActivity_ViewBinding(RequiredForTheExamActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run;
    // RequiredForTheExamActivity calls ButterKnife.bind(this) right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequiredForTheExamActivity_ViewBinding(final RequiredForTheExamActivity target,
      View source) {
    this.target = target;

    target.tvSoftwareSoftDown = Utils.findRequiredViewAsType(source, R.id.tvSoftwareSoftDown, "field 'tvSoftwareSoftDown'", TextView.class);
    target.tvSoftDownTip = Utils.findRequiredViewAsType(source, R.id.tvSoftDownTip, "field 'tvSoftDownTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSoftwareExamDagan, "field 'btnSoftwareExamDagan' and method 'onClick'");
    target.btnSoftwareExamDagan = Utils.castView(view, R.id.btnSoftwareExamDagan, "field 'btnSoftwareExamDagan'", RelativeLayout.class);
    btnSoftwareExamDaganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoftwareSoftDown, "field 'btnSoftwareSoftDown' and method 'onClick'");
    target.btnSoftwareSoftDown = Utils.castView(view, R.id.btnSoftwareSoftDown, "field 'btnSoftwareSoftDown'", RelativeLayout.class);
    btnSoftwareSoftDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields are assigned in a different order from their declaration; each lookup is independent,
    // so the order does not matter.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoftwareExamSystem, "method 'onClick'");
    btnSoftwareExamSystemView = view;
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
    RequiredForTheExamActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoftwareSoftDown = null;
    target.tvSoftDownTip = null;
    target.btnSoftwareExamDagan = null;
    target.btnSoftwareSoftDown = null;
    target.title = null;

    // Detaching the listeners means the views no longer hold callbacks into the activity.
    btnSoftwareSoftDownView.setOnClickListener(null);
    btnSoftwareSoftDownView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    btnSoftwareExamSystemView.setOnClickListener(null);
    btnSoftwareExamSystemView = null;
    btnSoftwareExamDaganView.setOnClickListener(null);
    btnSoftwareExamDaganView = null;
  }
}
