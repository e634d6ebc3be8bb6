/*
 * Carries a result code and message plus one home page payload: a list of notices typed by Index's
 * nested NoticeBean, a list of carousel images, a list of activity cards and a single centre
 * advert. The advert reuses CarouselBean, so it has the same image, jump type and JumpUrl shape as
 * a carousel slide.
 */
package com.milenex.match.Bean;

import java.util.List;

public class HomeIndexBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The notice type lives in Index.DataBean, so moving or renaming that nesting breaks this
         * field's type.
         */
        private List<Index.DataBean.NoticeBean> notice;
        private List<CarouselBean> carousel;
        private List<ActivityBean> activity;
        /**
         * A single object, not a list; it stays null when never set, and the three list fields
         * likewise stay null rather than empty.
         */
        private CarouselBean advert_center;

        public List<Index.DataBean.NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<Index.DataBean.NoticeBean> notice) {
            this.notice = notice;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public CarouselBean getAdvert_center() {
            return advert_center;
        }

        public void setAdvert_center(CarouselBean advert_center) {
            this.advert_center = advert_center;
        }

        /**
         * CarouselBean repeats HomeArticleBean's image, jump_type and jump_url fields without
         * extending it, so code that handles one can't take the other.
         */
        public static class CarouselBean {

            private String image;
            private int jump_type;
            private JumpUrl jump_url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public JumpUrl getJump_url() {
                return jump_url;
            }

            public void setJump_url(JumpUrl jump_url) {
                this.jump_url = jump_url;
            }
        }

        /**
         * ActivityBean holds only an id, logo, title and title_sub string; it carries no jump
         * target, unlike the carousel and notice entries.
         */
        public static class ActivityBean {

            private int id;
            private String logo;
            private String title;
            private String title_sub;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_sub() {
                return title_sub;
            }

            public void setTitle_sub(String title_sub) {
                this.title_sub = title_sub;
            }
        }
    }
}
