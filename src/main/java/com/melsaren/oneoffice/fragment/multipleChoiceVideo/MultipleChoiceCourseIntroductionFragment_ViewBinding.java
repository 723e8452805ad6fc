/*
 * Binds the fragment's two layout views: the course list and the no-network panel. The constructor
 * finds each view by id and casts it, failing if either is missing or of another type. unbind
 * nulls both fields and marks the binding cleared, so a second call throws IllegalStateException.
 */
package com.melsaren.oneoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.oneoffice.R;

/**
 * Created by ButterKnife.bind in createContentView; the fragment keeps it as binder and calls
 * unbind in onDestroyView.
 */
public class MultipleChoiceCourseIntroductionFragment_ViewBinding implements Unbinder {
    private MultipleChoiceCourseIntroductionFragment target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment_ViewBinding(MultipleChoiceCourseIntroductionFragment target, View source) {
        this.target = target;

        // recycleLive must be set before initCourseAdapter runs, because that method attaches the
        // layout manager and adapter to it.
        target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.recycleLive = null;
        fragment.noNetwork = null;
    }
}
