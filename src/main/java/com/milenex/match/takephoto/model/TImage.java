package com.milenex.match.takephoto.model;

/**
 * A photo that was taken or picked.
 */
public class TImage {
    private String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Path of the file as the camera or gallery left it.
     */
    public String getOriginalPath() {
        return originalPath;
    }
}
