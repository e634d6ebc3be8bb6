/*
 * Carries a result code and message plus one day's record: date and text fields, audio name,
 * description, avatar and url strings, and three word lists. Title and author are flat lists,
 * while content is a list of lists, so it is walked row by row and then entry by entry. AuthorBean
 * and ContentBean subclass TitleBean without adding fields, so all three lists share one shape.
 */
package com.milenex.match.Bean;

import java.util.List;

/**
 * The poem of one day; title, author and content are split into characters with their pinyin.
 */
public class LearnBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String date;
        /**
         * days is a primitive int held apart from the date string; nothing here derives one from
         * the other, and unset it reads 0.
         */
        private int days;
        private String interpretation;
        private String author_des;
        private String in_out;
        private String audio_name;
        private String audio_des;
        private String audio_avatar;
        /**
         * audio_url is a plain String with no format check here; it stays null when never set.
         */
        private String audio_url;
        private List<TitleBean> title;
        private List<AuthorBean> author;
        /**
         * Example: content holding two rows of four entries each is two inner lists of four
         * ContentBean objects, so content.get(1).get(3) is the last entry of the second row.
         */
        private List<List<ContentBean>> content;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getInterpretation() {
            return interpretation;
        }

        public void setInterpretation(String interpretation) {
            this.interpretation = interpretation;
        }

        public String getAuthor_des() {
            return author_des;
        }

        public void setAuthor_des(String author_des) {
            this.author_des = author_des;
        }

        public String getIn_out() {
            return in_out;
        }

        public void setIn_out(String in_out) {
            this.in_out = in_out;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public String getAudio_des() {
            return audio_des;
        }

        public void setAudio_des(String audio_des) {
            this.audio_des = audio_des;
        }

        public String getAudio_avatar() {
            return audio_avatar;
        }

        public void setAudio_avatar(String audio_avatar) {
            this.audio_avatar = audio_avatar;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public void setTitle(List<TitleBean> title) {
            this.title = title;
        }

        public List<AuthorBean> getAuthor() {
            return author;
        }

        public void setAuthor(List<AuthorBean> author) {
            this.author = author;
        }

        public List<List<ContentBean>> getContent() {
            return content;
        }

        public void setContent(List<List<ContentBean>> content) {
            this.content = content;
        }

        /**
         * Word and pinyin are separate Strings, with nothing here keeping them aligned or checking
         * that pinyin is set.
         */
        public static class TitleBean {

            private String word;
            private String pinyin;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }
        }

        /**
         * AuthorBean and ContentBean inherit word and pinyin from TitleBean unchanged, so code can
         * treat all three lists through TitleBean.
         */
        public static class AuthorBean extends TitleBean {
        }

        public static class ContentBean extends TitleBean {
        }
    }
}
