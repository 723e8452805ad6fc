/*
 * Read-only pair set only by deserialization; either getter returns null if the reply omits that
 * key.
 */
package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getQqCustomer: the customer-service QQ and its QR code picture, shown by
 * ReceiveMaterialActivity.
 */
public class QqCustomer {
    private String qq;
    private String codeUrl;

    public String getQq() {
        return qq;
    }

    public String getCodeUrl() {
        return codeUrl;
    }
}
