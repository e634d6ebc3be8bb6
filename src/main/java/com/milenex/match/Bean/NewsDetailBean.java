/*
 * Holds one news item's detail in a nested DataBean of five strings: title, time, view, content
 * and cover.
 */
package com.milenex.match.Bean;

public class NewsDetailBean extends CodeResult {

    /**
     * data is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String time;
        /**
         * view is a string rather than a number, so any count it carries must be parsed by the
         * caller, and a missing value stays null instead of 0.
         */
        private String view;
        private String content;
        private String cover;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
