/*
 * Two flags fixed by the constructor and read through getters; they are independent, so any
 * true/false combination can be sent.
 */
package com.melsaren.oneoffice.mode;

/**
 * Posted by DoExerciseFragment after an answer: whether to advance, and whether it was right.
 */
public class NextMode {
    private boolean nextMode;
    private boolean right;

    public NextMode(boolean nextMode, boolean right) {
        this.nextMode = nextMode;
        this.right = right;
    }

    public boolean isNextMode() {
        return nextMode;
    }

    public boolean isRight() {
        return right;
    }
}
