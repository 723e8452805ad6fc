/*
 * Wires DetailDynamicActivity's layout to its fields and routes three clicks back to it. One
 * constructor finds the views, stores them on the activity and attaches click listeners. It also
 * keeps its own references to the clickable views. unbind() later clears the activity's fields and
 * detaches those listeners. It can run only once per binding.
 */
package com.melsaren.oneoffice.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Binds DetailDynamicActivity's views and sends clicks on back, photo and fabulous to
 * onViewClicked(View); unbind() undoes all of it.
 */
public class DetailDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private DetailDynamicActivity target;

  /**
   * The clickable views are held here so unbind() can remove their listeners. viewBack has no
   * matching field on the activity.
   */
  private View viewBack;

  private View viewPhoto;

  private View viewFabulous;

  @UiThread
  public DetailDynamicActivity_ViewBinding(DetailDynamicActivity target) {
    // Looks views up from the window's decor view, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDynamicActivity_ViewBinding(final DetailDynamicActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException, with the quoted description in
    // the message, when the id is absent from the layout or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Photo needs both a field and a click handler, so the view is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    viewPhoto = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the main thread
    // re-enables clicking, which keeps a double tap from opening the photo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabulous, "field 'fabulous' and method 'onViewClicked'");
    target.fabulous = Utils.castView(view, R.id.fabulous, "field 'fabulous'", CheckedTextView.class);
    viewFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    DetailDynamicActivity target = this.target;
    // A second unbind() fails fast instead of reaching the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.content = null;
    target.headImage = null;
    target.name = null;
    target.time = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;

    // Detaching the listeners matters because each anonymous listener captures target, and a view
    // kept alive elsewhere would otherwise hold the activity.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewFabulous.setOnClickListener(null);
    viewFabulous = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
