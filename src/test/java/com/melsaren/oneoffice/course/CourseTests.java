/*
 * Holds one helper for the course tests, which reads an activity's TextView text by id; a missing
 * or non-TextView id throws.
 */
package com.melsaren.oneoffice.course;

import android.app.Activity;
import android.widget.TextView;

/** Shared steps of the course tests. */
final class CourseTests {

    private CourseTests() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
