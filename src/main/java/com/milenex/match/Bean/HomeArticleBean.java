/*
 * Holds one article or advert entry: ids, title, cover and image strings, a creation time string,
 * a type and top flag as ints, a link url, and a jump type with a JumpUrl target. It does not
 * extend CodeResult; HoneZXBean's ArticleBean and AdvertBean subclass it, so both share these
 * fields.
 */
package com.milenex.match.Bean;

public class HomeArticleBean {

    private int id;
    private int category_id;
    private String title;
    private String cover;
    private String top_image;
    /**
     * is_top is an int, not a boolean; this class defines no values for it, and unset it reads 0.
     */
    private int is_top;
    private String created_at;
    private int type;
    /**
     * url and jump_url are separate fields, and nothing here ties them together or checks that
     * either is set.
     */
    private String url;
    private String category_name;
    private String image;
    /**
     * jump_type has no values defined here; the same jump_type and JumpUrl pair appears in
     * HomeIndexBean's CarouselBean and Index's NoticeBean.
     */
    private int jump_type;
    private JumpUrl jump_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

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
