/*
 * Binds the four views of one key-point row in the course introduction list into a
 * DetailViewHolder: the title and duration text, an audition marker and the clickable play area.
 * The constructor looks up each view by id and casts it, and fails if one is missing or of another
 * type. unbind clears the holder's fields and the stored target.
 */
package com.melsaren.oneoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Exists only between binding and unbind; it stores just the holder, since none of these views get
 * listeners here.
 */
public class MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
    private MultipleChoiceCourseIntroductionFragment.DetailViewHolder target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding(MultipleChoiceCourseIntroductionFragment.DetailViewHolder target, View source) {
        this.target = target;

        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
        target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment.DetailViewHolder holder = target;
        // A null target means unbind already ran, so a repeat call throws instead of silently
        // doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        holder.detailTitle = null;
        holder.detailTime = null;
        holder.liveAudition = null;
        holder.play = null;
    }
}
