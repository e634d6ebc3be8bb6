/*
 * Holds two float coordinates and five int measurements, all set once in the constructor; there
 * are no setters, so the values can only be read afterwards through the getters.
 */
package com.milenex.match.Bean;

public class Point {

    private float x;
    private float y;
    private int authorX;
    private int authorY;
    private int titleHight;
    private int titleWidth;
    private int paddind;

    /**
     * Arguments are stored as given, without range checks, so negative or zero sizes pass through
     * unchanged; the order is x, y, authorX, authorY, titleHight, titleWidth, paddind.
     */
    public Point(float x, float y, int authorX, int authorY, int titleHight, int titleWidth, int paddind) {
        this.x = x;
        this.y = y;
        this.authorX = authorX;
        this.authorY = authorY;
        this.titleHight = titleHight;
        this.titleWidth = titleWidth;
        this.paddind = paddind;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getAuthorX() {
        return authorX;
    }

    public int getAuthorY() {
        return authorY;
    }

    public int getTitleHight() {
        return titleHight;
    }

    public int getTitleWidth() {
        return titleWidth;
    }

    public int getPaddind() {
        return paddind;
    }
}
