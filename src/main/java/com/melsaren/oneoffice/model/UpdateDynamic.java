/*
 * Immutable event whose flag, fixed in the constructor, tells a subscriber whether to reload.
 */
package com.melsaren.oneoffice.model;

/**
 * Posted by DetailDynamicActivity so DynamicFragment reloads.
 */
public class UpdateDynamic {
    private boolean refreshDynamic;

    public UpdateDynamic(boolean refreshDynamic) {
        this.refreshDynamic = refreshDynamic;
    }

    public boolean isRefreshDynamic() {
        return refreshDynamic;
    }
}
