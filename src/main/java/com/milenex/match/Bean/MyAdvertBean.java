/*
 * Reuses HomeIndexBean.DataBean.CarouselBean as its single data payload instead of declaring a
 * nested type of its own.
 */
package com.milenex.match.Bean;

public class MyAdvertBean extends CodeResult {

    private HomeIndexBean.DataBean.CarouselBean data;

    public HomeIndexBean.DataBean.CarouselBean getData() {
        return data;
    }

    public void setData(HomeIndexBean.DataBean.CarouselBean data) {
        this.data = data;
    }
}
