/*
 * Wraps one list of ListBean rows and exposes it through a getter only; the stored list is
 * returned as is, and it is null if never filled.
 */
package com.melsaren.oneoffice.mode;

import java.util.List;

/**
 * Reply of ApiService.getOrders: the user's orders, newest first, as listed by OrderActivity.
 */
public class Order {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order; status 0 is unpaid, 1 paid.
     */
    public static class ListBean {
        /**
         * orderNo, sum and createTime are text, and status is the only int; the nested class has
         * getters but no setters.
         */
        private String orderNo;
        private String name;
        private String sum;
        private int status;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getSum() {
            return sum;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
