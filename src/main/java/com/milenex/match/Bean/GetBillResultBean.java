/*
 * Carries a result code and message plus one record: an end-join time and a bill, both Strings,
 * and an int state.
 */
package com.milenex.match.Bean;

public class GetBillResultBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String end_join_time;
        private String bill;
        /**
         * state has no values defined in this class; unset it reads 0, and end_join_time is not
         * parsed or checked here.
         */
        private int state;

        public String getEnd_join_time() {
            return end_join_time;
        }

        public void setEnd_join_time(String end_join_time) {
            this.end_join_time = end_join_time;
        }

        public String getBill() {
            return bill;
        }

        public void setBill(String bill) {
            this.bill = bill;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
