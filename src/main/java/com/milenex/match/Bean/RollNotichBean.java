/*
 * Carries a list of entries, each a nested DataBean pairing an activity's title, start time,
 * address and logo with a student's name and number, an order number, a join deadline and two int
 * fields. getData hands back the list setData stored, so edits through either reference are
 * shared.
 */
package com.milenex.match.Bean;

import java.util.List;

public class RollNotichBean extends CodeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * state has no values defined in this class; left unset it reads 0, which a caller cannot
         * tell from an explicit 0.
         */
        private int state;
        /**
         * activity_student_id is an int and reads 0 when unset.
         */
        private int activity_student_id;
        private String activity_title;
        private String order_no;
        private String student_name;
        /**
         * student_number is a string, so leading zeros survive where an int would drop them.
         */
        private String student_number;
        /**
         * end_join_time and start_time are unparsed strings; any ordering or comparison between
         * them is left to the caller.
         */
        private String end_join_time;
        private String start_time;
        private String address;
        /**
         * logo is null until set.
         */
        private String logo;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getActivity_student_id() {
            return activity_student_id;
        }

        public void setActivity_student_id(int activity_student_id) {
            this.activity_student_id = activity_student_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        public String getEnd_join_time() {
            return end_join_time;
        }

        public void setEnd_join_time(String end_join_time) {
            this.end_join_time = end_join_time;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
