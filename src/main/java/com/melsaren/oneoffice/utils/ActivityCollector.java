/*
 * Singleton stack of activities, with the most recently added one on top. addActivity and
 * finishActivity first prune entries that are finishing or destroyed, so finishActivity pops a
 * live activity. finishAll empties the whole stack and skips calling finish on entries already
 * finishing.
 */
package com.melsaren.oneoffice.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * A stack of the live activities. BaseActivity adds every activity it creates; finished ones are
 * dropped whenever the stack is used.
 */
public class ActivityCollector {

    private static ActivityCollector instance;
    /**
     * Holds strong references; entries leave only through pruning or popping.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityCollector() {
    }

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        removeFinished();
        activityStack.push(activity);
    }

    /**
     * Finishes the top activity and removes it from the stack.
     */
    public void finishActivity() {
        removeFinished();
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * Finishes every activity in the stack.
     */
    public void finishAll(Context context) {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void removeFinished() {
        // Walks from the top down so that removing index i does not shift the indexes still to be
        // visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }
}
