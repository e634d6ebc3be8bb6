/*
 * Carries a result code and message plus a list of student records, each with a name, a number
 * string, a class text and a numeric id.
 */
package com.milenex.match.Bean;

import java.util.List;

public class BindStudentBean extends CodeResult {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String number;
        private String class_text;
        /**
         * student_id is a primitive int, so an unset id reads 0, not null.
         */
        private int student_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getClass_text() {
            return class_text;
        }

        public void setClass_text(String class_text) {
            this.class_text = class_text;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }
    }
}
