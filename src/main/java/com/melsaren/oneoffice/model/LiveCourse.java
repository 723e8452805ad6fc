/*
 * Empty nested classes give the JSON reply types a name without mapping any fields.
 */
package com.melsaren.oneoffice.model;

/**
 * Reply of ApiService.getLiveCourse (and, as CourseBean.LiveListBean, of getLiveDetail); no code
 * reads its fields.
 */
public class LiveCourse {
    public static class CourseBean {
        public static class LiveListBean {}
    }
}
