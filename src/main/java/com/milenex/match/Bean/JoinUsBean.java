/*
 * Carries a result code and message plus one record of two Strings, join_text and join_tel.
 */
package com.milenex.match.Bean;

public class JoinUsBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String join_text;
        /**
         * join_tel is a String, so any leading zeros or separators it holds are kept as given;
         * nothing here checks its format.
         */
        private String join_tel;

        public String getJoin_text() {
            return join_text;
        }

        public void setJoin_text(String join_text) {
            this.join_text = join_text;
        }

        public String getJoin_tel() {
            return join_tel;
        }

        public void setJoin_tel(String join_tel) {
            this.join_tel = join_tel;
        }
    }
}
