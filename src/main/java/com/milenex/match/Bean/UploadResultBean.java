/*
 * Carries the filename string from an upload result in a nested DataBean, alongside CodeResult's
 * members; data and filename stay null until set.
 */
package com.milenex.match.Bean;

public class UploadResultBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String filename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
