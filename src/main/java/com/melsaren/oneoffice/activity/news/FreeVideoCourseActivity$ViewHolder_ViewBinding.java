/*
 * Binds an outer course row's title, free-audition badge and inner grid by id from the inflated
 * row, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails on a missing id or a wrong view type.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class FreeVideoCourseActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. Once it is nulled, any further unbind throws
     * IllegalStateException instead of clearing views twice.
     */
    private FreeVideoCourseActivity.ViewHolder target;

    @UiThread
    public FreeVideoCourseActivity$ViewHolder_ViewBinding(FreeVideoCourseActivity.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeVideoCourseActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.freeAudition = null;
        target.courseRecycle = null;
    }
}
