/*
 * Carries a result code and message plus an order id; as a primitive int, an unset id reads 0.
 */
package com.milenex.match.Bean;

public class CampaignMakeOrderBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
