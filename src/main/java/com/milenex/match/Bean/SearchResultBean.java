/*
 * Carries a list of search hits, each a nested DataBean with an int id and title, created_at and
 * type strings.
 */
package com.milenex.match.Bean;

import java.util.List;

public class SearchResultBean extends CodeResult {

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
        private String created_at;
        /**
         * type here is a String, unlike the int type fields of the news and message beans, so
         * comparisons on it must use equals rather than ==.
         */
        private String type;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
