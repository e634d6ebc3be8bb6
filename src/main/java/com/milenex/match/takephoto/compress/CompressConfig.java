package com.milenex.match.takephoto.compress;

/**
 * Limits for compressing a photo. No photo is compressed: the one taken is uploaded as it is.
 */
public class CompressConfig {

    public static class Builder {

        /**
         * The setters keep nothing and only return the builder, so create always gives the same
         * empty config.
         */
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
