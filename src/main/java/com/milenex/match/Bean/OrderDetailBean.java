/*
 * Describes one order in a nested DataBean: campaign id, member entries, price lines, quantity,
 * total, order number, times, address, title, cover and a state code. Price lines reuse
 * CampaignConfirmBean's price type through an empty subclass, and member entries are plain
 * string-to-string maps.
 */
package com.milenex.match.Bean;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderDetailBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int campaign_id;
        /**
         * Each member entry is a LinkedHashMap, so iterating one yields its keys in the order they
         * were inserted; the list itself is null until set.
         */
        private List<LinkedHashMap<String, String>> member_lsit;
        private List<PriceListBean> price_list;
        private int qty;
        /**
         * total is a string, not a number, so any arithmetic on it needs parsing first; qty above
         * is an int that reads 0 when unset.
         */
        private String total;
        private String order_no;
        private String created_at;
        private String start_time;
        private String address;
        private String title;
        private String cover;
        /**
         * state is a plain int with no meanings defined here; 0 is also its value when never set.
         */
        private int state;

        public int getCampaign_id() {
            return campaign_id;
        }

        public void setCampaign_id(int campaign_id) {
            this.campaign_id = campaign_id;
        }

        public List<LinkedHashMap<String, String>> getMember_lsit() {
            return member_lsit;
        }

        public void setMember_lsit(List<LinkedHashMap<String, String>> member_lsit) {
            this.member_lsit = member_lsit;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Adds nothing to CampaignConfirmBean.DataBean.PriceListBean; it is a distinct type nested
         * here so price_list is typed to this class, while every member comes from the parent.
         */
        public static class PriceListBean extends CampaignConfirmBean.DataBean.PriceListBean {
        }
    }
}
