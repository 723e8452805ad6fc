/*
 * Binds a child tile's title text and play container by id from the inflated row, and clears both
 * on unbind. Utils.findRequiredViewAsType fails when an id is missing or has the wrong view type.
 */
package com.melsaren.oneoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

public class FreeVideoCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null here means the bindings were already
     * cleared, so a second unbind throws.
     */
    private FreeVideoCourseActivity.DetailViewHolder target;

    @UiThread
    public FreeVideoCourseActivity$DetailViewHolder_ViewBinding(FreeVideoCourseActivity.DetailViewHolder target, View source) {
        this.target = target;

        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeVideoCourseActivity.DetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTitle = null;
        target.play = null;
    }
}
