/*
 * Holds user profile fields in a nested DataBean: avatar, nickname and city strings plus an int
 * sex.
 */
package com.milenex.match.Bean;

public class UserInfoBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String city;
        /**
         * sex is an int with no values defined in this class; unset it reads 0, so a caller cannot
         * tell a missing value from an explicit 0.
         */
        private int sex;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
