/*
 * Holds update information in a nested DataBean with two strings, force_update and
 * android_version.
 */
package com.milenex.match.Bean;

public class VersionBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * force_update is a string, not a boolean, so callers must compare its text themselves; it
         * is null when unset.
         */
        private String force_update;
        private String android_version;

        public String getForce_update() {
            return force_update;
        }

        public void setForce_update(String force_update) {
            this.force_update = force_update;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }
    }
}
