package com.milenex.match.takephoto.model;

/**
 * Result of taking or picking a photo.
 */
public class TResult {
    private TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    /**
     * The image given when the result was made.
     */
    public TImage getImage() {
        return image;
    }
}
