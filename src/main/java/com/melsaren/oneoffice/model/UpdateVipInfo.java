/*
 * Immutable event; the update flag is fixed at construction and read through isUpdate.
 */
package com.melsaren.oneoffice.model;

/**
 * Posted by AppActions.refreshVipStatus once the VIP flag is stored.
 */
public class UpdateVipInfo {
    private boolean update;

    public UpdateVipInfo(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
