/*
 * Holds a boxed id beside four int values, with getters and setters for every field. The empty
 * constructor leaves the ints at 0 and the id null, while the five-argument one sets all fields in
 * declared order.
 */
package com.melsaren.oneoffice.mode;

/**
 * Where practice of one level, entry index and practice type stopped, to resume there.
 */
public class LastPostion {

    /**
     * The class has no equals or hashCode, so two records with the same values compare by identity
     * only.
     */
    private Long id;
    private int level;
    private int index;
    private int type;
    private int position;

    public LastPostion() {
    }

    public LastPostion(Long id, int level, int index, int type, int position) {
        this.id = id;
        this.level = level;
        this.index = index;
        this.type = type;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
