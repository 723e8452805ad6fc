/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on five
 * views to onViewClicked. The constructor looks up each required view by id, casting where a field
 * needs it, and keeps a private reference to every clickable view. unbind runs once: it nulls the
 * fragment's fields, then removes each click listener through those kept references and drops
 * them.
 */
package com.melsaren.oneoffice.fragment.baseVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class BaseVideoLiveIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a second unbind finds null and throws
   * IllegalStateException.
   */
  private BaseVideoLiveIntroductionFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewServiceThree;

  private View viewServiceTwo;

  private View viewServiceFour;

  private View viewIntroductionPlay;

  private View viewClickMore;

  @UiThread
  public BaseVideoLiveIntroductionFragment_ViewBinding(final BaseVideoLiveIntroductionFragment target,
                                                       View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, with the
    // field name in the message.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.introductionBottom4 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'", ImageView.class);
    target.introductionBottom5 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.liveIntroductionGuarantee = Utils.findRequiredViewAsType(source, R.id.live_introduction_guarantee, "field 'liveIntroductionGuarantee'", LinearLayout.class);
    target.liveIntroductionServiceOne = Utils.findRequiredViewAsType(source, R.id.live_introduction_service_one, "field 'liveIntroductionServiceOne'", LinearLayout.class);
    target.liveIntroductionServiceFive = Utils.findRequiredViewAsType(source, R.id.live_introduction_service_five, "field 'liveIntroductionServiceFive'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.textZs = Utils.findRequiredViewAsType(source, R.id.text_zs, "field 'textZs'", TextView.class);
    // Service three is both a field and a click target, so the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.live_introduction_service_three, "field 'liveIntroductionServiceThree' and method 'onViewClicked'");
    target.liveIntroductionServiceThree = Utils.castView(view, R.id.live_introduction_service_three, "field 'liveIntroductionServiceThree'", LinearLayout.class);
    viewServiceThree = view;
    // The debouncing listener ignores rapid repeat taps, then forwards the tapped view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // click_more is cast to LinearLayout for the clickMore field and also wired to the click
    // handler.
    view = Utils.findRequiredView(source, R.id.click_more, "field 'clickMore' and method 'onViewClicked'");
    target.clickMore = Utils.castView(view, R.id.click_more, "field 'clickMore'", LinearLayout.class);
    viewClickMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Service two, service four and the play view have no field; they are looked up only to attach
    // the handler.
    view = Utils.findRequiredView(source, R.id.live_introduction_service_two, "method 'onViewClicked'");
    viewServiceTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_introduction_service_four, "method 'onViewClicked'");
    viewServiceFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    viewIntroductionPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    BaseVideoLiveIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null so it holds no views once its layout is gone.
    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.recycleTeacher = null;
    target.introductionCover = null;
    target.tvMore = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.introductionBottom4 = null;
    target.introductionBottom5 = null;
    target.validity = null;
    target.liveIntroductionGuarantee = null;
    target.liveIntroductionServiceOne = null;
    target.liveIntroductionServiceFive = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.textZs = null;
    target.liveIntroductionServiceThree = null;
    target.clickMore = null;

    // Each anonymous listener captures the fragment, so removing them keeps the views from holding
    // it reachable.
    viewServiceThree.setOnClickListener(null);
    viewServiceThree = null;
    viewClickMore.setOnClickListener(null);
    viewClickMore = null;
    viewServiceTwo.setOnClickListener(null);
    viewServiceTwo = null;
    viewServiceFour.setOnClickListener(null);
    viewServiceFour = null;
    viewIntroductionPlay.setOnClickListener(null);
    viewIntroductionPlay = null;
  }
}
