/*
 * Holds a jump target: path, model and username strings and an int model_id, shared by
 * HomeArticleBean, CarouselBean and NoticeBean.
 */
package com.milenex.match.Bean;

public class JumpUrl {

    private String path;
    private String model;
    /**
     * model_id is a primitive int, so an unset id reads 0 and can't be told from a real id of 0.
     */
    private int model_id;
    private String username;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
