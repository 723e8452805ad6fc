/*
 * Connects LiveIntroductionFragment's annotated view fields to the views in an inflated layout,
 * and disconnects them again. The constructor looks up each id in the given root view and assigns
 * it. unbind clears those fields and the stored fragment reference.
 */
package com.melsaren.oneoffice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melsaren.oneoffice.R;

public class LiveIntroductionFragment_ViewBinding implements Unbinder {
  private LiveIntroductionFragment target;

  @UiThread
  public LiveIntroductionFragment_ViewBinding(LiveIntroductionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.itemCourseImg = Utils.findRequiredViewAsType(source, R.id.item_course_img, "field 'itemCourseImg'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above and throws.
    this.target = null;

    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.itemCourseImg = null;
  }
}
