/*
 * Carries a list of message entries, each a nested DataBean with id, title, content, time and
 * three more int fields; the list is held by reference, so getData hands back the same list
 * setData received.
 */
package com.milenex.match.Bean;

import java.util.List;

public class MyMessageBean extends CodeResult {

    /**
     * data is null, not empty, until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        /**
         * time is kept as an unparsed string.
         */
        private String time;
        /**
         * is_read, type and activity_student_id are plain ints whose value meanings are not
         * defined here; each reads 0 until set.
         */
        private int is_read;
        private int type;
        private int activity_student_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getActivity_student_id() {
            return activity_student_id;
        }

        public void setActivity_student_id(int activity_student_id) {
            this.activity_student_id = activity_student_id;
        }
    }
}
