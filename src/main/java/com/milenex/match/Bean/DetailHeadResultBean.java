/*
 * Carries a result code and message plus one full campaign record: text fields for cover, sponsor,
 * category, time, address, price range, contact and detail, six int counters and status fields
 * besides the id, a list of order avatars and a list of priced options. Times are Strings, so any
 * date arithmetic needs them parsed first; time_remaining is the only timing field held as a
 * number. Nothing in the class relates the fields to each other, so member_count, limit_count and
 * the order list can disagree and must be checked by whoever reads them.
 */
package com.milenex.match.Bean;

import java.util.List;

public class DetailHeadResultBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String cover;
        private String sponsor_logo;
        private String title;
        /**
         * end_join_time and start_time are Strings in whatever form they were set; nothing here
         * checks their order or format.
         */
        private String end_join_time;
        private String sponsor_name;
        private String sponsor_des;
        private String category_name;
        private String start_time;
        private String address;
        /**
         * price_region is a single String, separate from the price list, and is not built from the
         * PriceBean prices here.
         */
        private String price_region;
        private String contact;
        private String phone;
        private String detail;
        private int view_count;
        private int share_count;
        private int member_count;
        /**
         * limit_count and member_count are independent ints; an unset limit reads 0, and any check
         * that members stay under the limit has to be made by the caller.
         */
        private int limit_count;
        /**
         * state is a plain int with no values defined here; unset it reads 0.
         */
        private int state;
        /**
         * time_remaining is an int with no unit stated in this class; unset it reads 0, so a
         * missing value can't be told from a real zero.
         */
        private int time_remaining;
        /**
         * Both lists stay null until set; an empty list and a missing one are different states to
         * check.
         */
        private List<OrderBean> order;
        private List<PriceBean> price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSponsor_logo() {
            return sponsor_logo;
        }

        public void setSponsor_logo(String sponsor_logo) {
            this.sponsor_logo = sponsor_logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnd_join_time() {
            return end_join_time;
        }

        public void setEnd_join_time(String end_join_time) {
            this.end_join_time = end_join_time;
        }

        public String getSponsor_name() {
            return sponsor_name;
        }

        public void setSponsor_name(String sponsor_name) {
            this.sponsor_name = sponsor_name;
        }

        public String getSponsor_des() {
            return sponsor_des;
        }

        public void setSponsor_des(String sponsor_des) {
            this.sponsor_des = sponsor_des;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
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

        public String getPrice_region() {
            return price_region;
        }

        public void setPrice_region(String price_region) {
            this.price_region = price_region;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public int getLimit_count() {
            return limit_count;
        }

        public void setLimit_count(int limit_count) {
            this.limit_count = limit_count;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTime_remaining() {
            return time_remaining;
        }

        public void setTime_remaining(int time_remaining) {
            this.time_remaining = time_remaining;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        /**
         * OrderBean here has the same single avatar field as CampaignListBean's OrderBean but is a
         * separate type, so entries can't be passed between the two without copying.
         */
        public static class OrderBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Each PriceBean pairs an id and name with a price held as a String, so totals need each
         * price parsed.
         */
        public static class PriceBean {

            private int id;
            private String name;
            private String price;
            /**
             * is_required is an int here but a String in CampaignConfirmBean's FormBean; this
             * class defines no meaning for its values, and unset it reads 0.
             */
            private int is_required;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIs_required() {
                return is_required;
            }

            public void setIs_required(int is_required) {
                this.is_required = is_required;
            }
        }
    }
}
