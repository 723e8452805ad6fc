/*
 * Looks up the five views of a ZhtView holder by id in the given source view and stores them in
 * the holder's fields; findRequiredViewAsType fails if an id is missing or the view has the wrong
 * type. unbind sets those fields back to null.
 */
package com.melsaren.oneoffice.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class MainFragment1$ZhtView_ViewBinding implements Unbinder {
  private MainFragment1.ZhtView target;

  @UiThread
  public MainFragment1$ZhtView_ViewBinding(MainFragment1.ZhtView target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.relZht = Utils.findRequiredViewAsType(source, R.id.rel_zht, "field 'relZht'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1.ZhtView target = this.target;
    // Clearing target first makes unbind one-shot, so a second call finds null and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
    target.tvSum = null;
    target.tvColor = null;
    target.relZht = null;
  }
}
