/*
 * Wraps one order_no string in a nested DataBean, added to what CodeResult holds; data stays null
 * until setData assigns it.
 */
package com.milenex.match.Bean;

public class MakeOrderBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
