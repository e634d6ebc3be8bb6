package com.milenex.match.Bean;

public class MyAdvertBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
}
