/*
 * Holds a sign-up confirmation in a nested DataBean of seven strings covering the activity's logo,
 * service address, title, start time and address plus the student's name and number.
 */
package com.milenex.match.Bean;

public class SignUpSuccessBean extends CodeResult {

    /**
     * data is null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String logo;
        /**
         * service_address and address are two separate fields; setting one leaves the other
         * untouched, and both stay null until set.
         */
        private String service_address;
        private String title;
        private String student_name;
        /**
         * student_number is a string, so leading zeros are kept as given.
         */
        private String student_number;
        /**
         * start_time is not parsed or validated; it is returned exactly as stored.
         */
        private String start_time;
        private String address;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
