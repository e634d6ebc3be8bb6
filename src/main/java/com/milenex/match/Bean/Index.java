/*
 * Nests NoticeBean two levels deep as Index.DataBean.NoticeBean; the outer classes declare no
 * fields, and HomeIndexBean uses this path for its notice list.
 */
package com.milenex.match.Bean;

public class Index {

    public static class DataBean {

        /**
         * Each notice pairs its content text with a jump_type and a JumpUrl target, the same pair
         * HomeArticleBean holds.
         */
        public static class NoticeBean {

            private String content;
            private int jump_type;
            private JumpUrl jump_url;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
    }
}
