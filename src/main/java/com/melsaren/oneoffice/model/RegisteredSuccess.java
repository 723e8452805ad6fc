/*
 * Immutable event that carries the registered phone number alongside the success flag, both fixed
 * in the constructor.
 */
package com.melsaren.oneoffice.model;

/**
 * Posted by RegActivity after registration with the phone number.
 */
public class RegisteredSuccess {
    private boolean success;
    private String phone;

    public RegisteredSuccess(boolean success, String phone) {
        this.success = success;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSuccess() {
        return success;
    }
}
