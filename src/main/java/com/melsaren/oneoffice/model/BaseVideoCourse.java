/*
 * Read-only description of a paid course, filled only by deserialization. The top-level fields
 * describe the product and its price, teacherInfo lists the teachers, and course lists chapters
 * that each hold videos. Every class, nested ones included, implements Serializable, because a
 * single non-serializable member would make writing the whole object tree fail. Lists are null
 * when the reply omits them.
 */
package com.melsaren.oneoffice.model;

import java.io.Serializable;
import java.util.List;

/**
 * Course sales page from ApiService.getVideoCourse; isDiscounts 2 is a running offer.
 */
public class BaseVideoCourse implements Serializable {
    private int id;
    private int pid;
    private String name;
    private String cover;
    /**
     * sum and price are strings, so they keep the server's formatting and must be parsed before
     * any arithmetic.
     */
    private String sum;
    private String price;
    private int num;
    private int unit;
    private int deadline;
    private int isDiscounts;
    /**
     * startTime, stopTime and now are kept as strings. Nothing here parses them, so any check of
     * now against the offer window happens in callers.
     */
    private String startTime;
    private String stopTime;
    private String now;
    private String videoCover;
    private String videoUrl;
    private String courseDetailImg;
    /**
     * Null when absent from the reply; no empty list is created by default.
     */
    private List<TeacherInfoBean> teacherInfo;
    private List<CourseBean> course;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getUnit() {
        return unit;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNow() {
        return now;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCourseDetailImg() {
        return courseDetailImg;
    }

    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A chapter: a title with its ordered list of videos.
     */
    public static class CourseBean implements Serializable {
        private String title;
        private List<VideoListBean> videoList;

        public String getTitle() {
            return title;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * One video in a chapter, holding its text, its address and an int minute value.
         */
        public static class VideoListBean implements Serializable {
            private String content;
            private String url;
            private int minute;

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public int getMinute() {
                return minute;
            }
        }
    }

    /**
     * One teacher card. score, num and teachingTime are strings, shown as sent and not meant for
     * arithmetic.
     */
    public static class TeacherInfoBean implements Serializable {
        private String pic;
        private String name;
        private String digest;
        private String score;
        private String num;
        private String teachingTime;
        private String desc;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getDigest() {
            return digest;
        }

        public String getScore() {
            return score;
        }

        public String getNum() {
            return num;
        }

        public String getTeachingTime() {
            return teachingTime;
        }

        public String getDesc() {
            return desc;
        }
    }
}
