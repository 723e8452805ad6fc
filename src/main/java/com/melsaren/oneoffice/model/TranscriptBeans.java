/*
 * Read-only score summary filled by deserialization. num and maxScore are ints, while average is a
 * string kept as sent. historyAchievement lists the individual attempts and is null if the reply
 * omits it.
 */
package com.melsaren.oneoffice.model;

import java.util.List;

/**
 * Transcript from ApiService.getTranscript; isPass 1 is failed, time in seconds.
 */
public class TranscriptBeans {
    private int num;
    private String average;
    private int maxScore;
    private List<HistoryAchievementBean> historyAchievement;

    public int getNum() {
        return num;
    }

    public String getAverage() {
        return average;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public List<HistoryAchievementBean> getHistoryAchievement() {
        return historyAchievement;
    }

    /**
     * One past attempt. time counts seconds, so a value of 125 means 2 minutes 5 seconds once a
     * caller converts it.
     */
    public static class HistoryAchievementBean {
        private int isPass;
        private int score;
        private int time;
        private String createTime;

        public int getIsPass() {
            return isPass;
        }

        public int getScore() {
            return score;
        }

        public int getTime() {
            return time;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
