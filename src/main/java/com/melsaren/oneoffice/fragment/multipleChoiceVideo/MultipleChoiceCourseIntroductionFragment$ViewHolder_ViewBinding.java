/*
 * Binds one course row's views into a ViewHolder: the free-audition badge, the checkable course
 * title and the nested list of key points. The constructor finds each view by id and casts it, and
 * fails on a missing or mistyped view. unbind nulls the three fields once and throws on a repeat
 * call.
 */
package com.melsaren.oneoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
    private MultipleChoiceCourseIntroductionFragment.ViewHolder target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding(MultipleChoiceCourseIntroductionFragment.ViewHolder target, View source) {
        this.target = target;

        target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
        // The title must be a CheckedTextView, because the row uses its checked state as the
        // expand/collapse flag.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment.ViewHolder holder = target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        holder.freeAudition = null;
        holder.title = null;
        holder.courseRecycle = null;
    }
}
