/*
 * Holds a profile summary in a nested DataBean: nickname and avatar strings plus three int fields,
 * added to what CodeResult holds.
 */
package com.milenex.match.Bean;

public class MyInfoBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The string fields stay null until set; no accessor substitutes a default or trims the
         * value.
         */
        private String nickname;
        private String avatar;
        /**
         * The three int fields read 0 when never set, so 0 cannot tell an unset count apart from a
         * real zero; is_auth is an int, not a boolean, and no meaning for its values is defined
         * here.
         */
        private int message_count;
        private int student_count;
        private int is_auth;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMessage_count() {
            return message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public int getStudent_count() {
            return student_count;
        }

        public void setStudent_count(int student_count) {
            this.student_count = student_count;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }
    }
}
