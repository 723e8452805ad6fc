/*
 * Read-only pair of an int id and the sum as text; nothing in the class sets either field.
 */
package com.melsaren.oneoffice.mode;

/**
 * Product from ApiService.getProductTypes, cached as JSON by UserPrefs.setProduct.
 */
public class Product {
    private int id;
    private String sum;

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }
}
