/*
 * Entity holding only a boxed Long id, which may be null, with a setter so it can be assigned
 * after construction.
 */
package com.melsaren.oneoffice.mode;

/**
 * Row of the ZHT_MODE table; the app only opens its DAO.
 */
public class ZhtMode {

    private Long id;

    public ZhtMode(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
