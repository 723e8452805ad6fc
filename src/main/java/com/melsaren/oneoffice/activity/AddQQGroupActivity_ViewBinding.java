/*
 * Binds AddQQGroupActivity's label and image fields to views under a root view, and routes label
 * clicks to onViewClicked through a debouncing listener. The label view is looked up once and
 * serves as both the field and the click source. unbind clears both fields and the listener, and
 * throws if run a second time.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class AddQQGroupActivity_ViewBinding implements Unbinder {
  private AddQQGroupActivity target;

  private View viewTypeName;

  @UiThread
  public AddQQGroupActivity_ViewBinding(AddQQGroupActivity target) {
    // The decor view is the search root, so the ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQQGroupActivity_ViewBinding(final AddQQGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView then checks that the view is a
    // TextView before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName' and method 'onViewClicked'");
    target.tvTypeName = Utils.castView(view, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    viewTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQQGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivIcon = null;

    viewTypeName.setOnClickListener(null);
    viewTypeName = null;
  }
}
