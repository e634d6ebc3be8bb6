/*
 * Carries a result code and message plus a list of entries, each holding a list of articles and
 * one advert.
 */
package com.milenex.match.Bean;

import java.util.List;

public class HoneZXBean extends CodeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ArticleBean> article;
        private AdvertBean advert;

        public List<ArticleBean> getArticle() {
            return article;
        }

        public void setArticle(List<ArticleBean> article) {
            this.article = article;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public void setAdvert(AdvertBean advert) {
            this.advert = advert;
        }

        /**
         * ArticleBean and AdvertBean add nothing to HomeArticleBean, so both carry the same fields
         * and differ only in type.
         */
        public static class ArticleBean extends HomeArticleBean {
        }

        public static class AdvertBean extends HomeArticleBean {
        }
    }
}
