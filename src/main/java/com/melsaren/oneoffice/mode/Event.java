/*
 * A mutable pair of an int position and an Integer array; setSelectPos stores the array reference
 * itself, so later writes into that array by either side are visible to both.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by DoExerciseFragment when an option is picked: pager index and chosen option.
 */
public class Event {
    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
