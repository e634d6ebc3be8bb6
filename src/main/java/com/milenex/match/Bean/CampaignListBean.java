/*
 * Carries a result code and message plus a list of campaign summaries, each with an id, cover and
 * title strings, three int fields and a list of order entries that hold only an avatar string.
 */
package com.milenex.match.Bean;

import java.util.List;

public class CampaignListBean extends CodeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String cover;
        private String title;
        /**
         * state and count_switch are plain ints with no values defined in this class; unset they
         * read 0.
         */
        private int state;
        private int count_switch;
        /**
         * member_count is set on its own and is not computed from the size of order here, so the
         * two can differ.
         */
        private int member_count;
        private List<OrderBean> order;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCount_switch() {
            return count_switch;
        }

        public void setCount_switch(int count_switch) {
            this.count_switch = count_switch;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * OrderBean keeps only the avatar; DetailHeadResultBean declares its own OrderBean of the
         * same shape, and the two are distinct types.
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
    }
}
