/*
 * Fills the view fields of a DynamicFragment.ViewHolder from one inflated item view, and clears
 * them again. The constructor looks up each of eleven views by id under the source view and
 * assigns it to the matching holder field. unbind sets the same eleven fields to null and drops
 * the held target, so each binding can be unbound only once.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melsaren.oneoffice.R;

public class DynamicFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private DynamicFragment.ViewHolder target;

  @UiThread
  public DynamicFragment$ViewHolder_ViewBinding(DynamicFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is missing under source or the
    // view is not of the given class, so a layout mismatch shows up as soon as the row is bound.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.item_head_image, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'photo'", ImageView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.item_hot, "field 'hot'", TextView.class);
    target.fabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'fabulous'", CheckedTextView.class);
    target.fabulousName = Utils.findRequiredViewAsType(source, R.id.item_fabulous_name, "field 'fabulousName'", TextView.class);
    target.linerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'linerLink'", LinearLayout.class);
    target.linkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'linkPhoto'", ImageView.class);
    target.linkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'linkContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.hot = null;
    target.fabulous = null;
    target.fabulousName = null;
    target.linerLink = null;
    target.linkPhoto = null;
    target.linkContent = null;
  }
}
