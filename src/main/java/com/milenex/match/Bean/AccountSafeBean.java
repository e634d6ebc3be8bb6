/*
 * Carries a result code and message plus one record of account settings: two flags and a phone
 * string.
 */
package com.milenex.match.Bean;

public class AccountSafeBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two booleans default to false when never set, and phone defaults to null.
     */
    public static class DataBean {

        private boolean password;
        private String phone;
        private boolean unionid;

        public boolean isPassword() {
            return password;
        }

        public void setPassword(boolean password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isUnionid() {
            return unionid;
        }

        public void setUnionid(boolean unionid) {
            this.unionid = unionid;
        }
    }
}
