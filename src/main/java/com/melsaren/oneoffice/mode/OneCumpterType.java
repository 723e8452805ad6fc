/*
 * A mutable record of a boxed id, an int type and an emphasis text, with a getter and setter for
 * each. Its only constructor takes all three values, and the id may be passed as null.
 */
package com.melsaren.oneoffice.mode;

/**
 * A question topic: its id is the Title_type of its questions, type the category it is listed under.
 */
public class OneCumpterType {

    private Long id;
    private int type;
    private String emphasis;

    public OneCumpterType(Long id, int type, String emphasis) {
        this.id = id;
        this.type = type;
        this.emphasis = emphasis;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmphasis() {
        return emphasis;
    }

    public void setEmphasis(String emphasis) {
        this.emphasis = emphasis;
    }
}
