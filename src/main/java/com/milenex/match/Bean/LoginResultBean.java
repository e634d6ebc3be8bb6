/*
 * Carries a single access_token string inside a nested DataBean, on top of whatever CodeResult
 * holds; getData returns null until setData is called.
 */
package com.milenex.match.Bean;

public class LoginResultBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
