/*
 * Read-only tree filled by deserialization. The course holds chapters, each chapter holds key
 * points, and each key point holds a video address and a minutes value. Every level implements
 * Serializable, so the whole tree can be serialized in one piece.
 */
package com.melsaren.oneoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * Multiple-choice course with its chapters and key points.
 */
public class MultipleChoiceVideo implements Serializable {
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A chapter: a title with its ordered key points.
     */
    public static class CourseBean implements Serializable {
        private String title;
        private List<EmphasisVoListBean> emphasisVoList;

        public String getTitle() {
            return title;
        }

        public List<EmphasisVoListBean> getEmphasisVoList() {
            return emphasisVoList;
        }

        /**
         * One key point, holding its text, its minutes value and its video address.
         */
        public static class EmphasisVoListBean implements Serializable {
            private String emphasis;
            private int minutes;
            private String video;

            public String getEmphasis() {
                return emphasis;
            }

            public int getMinutes() {
                return minutes;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
