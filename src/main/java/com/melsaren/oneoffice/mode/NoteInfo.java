/*
 * An immutable pair of a position and the note text, both set once in the constructor and only
 * read afterwards.
 */
package com.melsaren.oneoffice.mode;

/**
 * A saved note for the question at the 1-based pager position pos.
 */
public class NoteInfo {
    private int pos;
    private String note;

    public NoteInfo(int pos, String note) {
        this.pos = pos;
        this.note = note;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
