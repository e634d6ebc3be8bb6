/*
 * Carries a list of news entries, each a nested DataBean with two int fields and five string
 * fields; getData returns the very list passed to setData, so changes through either reference
 * show in both.
 */
package com.milenex.match.Bean;

import java.util.List;

public class NewsBean extends CodeResult {

    /**
     * Null until setData is called.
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
        /**
         * type is an int with no meaning given here; it reads 0 when unset, the same as id.
         */
        private int type;
        private String title;
        private String url;
        private String category_name;
        /**
         * time and cover stay strings as received; nothing here parses the time or checks the
         * cover value.
         */
        private String time;
        private String cover;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
