/*
 * Event carrying a success flag that has no getter, so subscribers act on its arrival.
 */
package com.melsaren.oneoffice.model;

/**
 * Posted by AppActions after a free live lesson is booked.
 */
public class AppointmentFreeLive {
    private boolean success;

    public AppointmentFreeLive(boolean success) {
        this.success = success;
    }
}
