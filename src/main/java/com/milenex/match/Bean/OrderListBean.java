/*
 * Holds a list whose elements inherit every member of CampaignListBean.DataBean and add order_id;
 * getData returns null until setData is called.
 */
package com.milenex.match.Bean;

import java.util.List;

public class OrderListBean extends CodeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A campaign card (CampaignListBean's) with the id of the user's order. */
    public static class DataBean extends CampaignListBean.DataBean {

        /**
         * Reads 0 when never set.
         */
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
