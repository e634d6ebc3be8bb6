/*
 * Carries a result code and message plus a single student number, held as a String so any leading
 * zeros or letters in it are kept.
 */
package com.milenex.match.Bean;

public class BindStudyBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String student_number;

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }
    }
}
