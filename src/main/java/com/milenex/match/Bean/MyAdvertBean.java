package com.milenex.match.Bean;

public class MyAdvertBean {

    private int code;
    private HomeIndexBean.DataBean.CarouselBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HomeIndexBean.DataBean.CarouselBean getData() {
        return data;
    }

    public void setData(HomeIndexBean.DataBean.CarouselBean data) {
        this.data = data;
    }
}
