/*
 * Holds the options for a sign-up in a nested DataBean: two int fields, a student record, and four
 * lists of dates, hours, addresses and prices. Date, hour and address entries each carry a mutable
 * checked flag next to their text and count, so one object serves both as received data and as
 * selection state. Nothing in these classes clears the other flags when one is set.
 */
package com.milenex.match.Bean;

import java.util.List;

public class SignUpMatchBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * is_sku and sku_id are ints that read 0 when unset; no meaning for their values is
         * defined here.
         */
        private int is_sku;
        private int sku_id;
        /**
         * student is null until setStudent runs, so reading its fields needs a null check first.
         */
        private StudentBean student;
        private List<DateListBean> date_list;
        private List<HourListBean> hour_list;
        private List<AddressListBean> address_list;
        /**
         * price holds a list of PriceBean entries, not a single number.
         */
        private List<PriceBean> price;

        public int getIs_sku() {
            return is_sku;
        }

        public void setIs_sku(int is_sku) {
            this.is_sku = is_sku;
        }

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public List<DateListBean> getDate_list() {
            return date_list;
        }

        public void setDate_list(List<DateListBean> date_list) {
            this.date_list = date_list;
        }

        public List<HourListBean> getHour_list() {
            return hour_list;
        }

        public void setHour_list(List<HourListBean> hour_list) {
            this.hour_list = hour_list;
        }

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public static class StudentBean {

            /**
             * All three student fields are strings, so number keeps leading zeros and class_text
             * keeps its text as given.
             */
            private String name;
            private String number;
            private String class_text;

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
        }

        public static class DateListBean {

            /**
             * date and text are kept apart and neither is parsed, so changing one never changes
             * the other.
             */
            private String date;
            private String text;
            /**
             * count is a string here, while AddressListBean's count is an int, so code that reads
             * counts from both kinds must convert differently.
             */
            private String count;
            /**
             * checked starts false on each new instance and changes only through setChecked.
             */
            private boolean checked;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class HourListBean {

            /**
             * hour is an int while its text is a string, so a value like 9 and its label are
             * stored independently and can disagree.
             */
            private int hour;
            private String text;
            private String count;
            /**
             * Starts false; as with DateListBean, nothing here unsets other entries when this one
             * is checked.
             */
            private boolean checked;

            public int getHour() {
                return hour;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class AddressListBean {

            /**
             * address_id reads 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int address_id;
            private String text;
            /**
             * count is an int here, so it reads 0 when unset, whereas the string counts of the
             * date and hour entries read null.
             */
            private int count;
            /**
             * Starts false and changes only through setChecked.
             */
            private boolean checked;

            public int getAddress_id() {
                return address_id;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class PriceBean {

            /**
             * id is a string in PriceBean, unlike the int sku_id and address_id in this file.
             */
            private String id;
            private String price_name;
            /**
             * price_value is kept as a string, so summing prices requires parsing each value, for
             * example turning "10.50" into a number before adding.
             */
            private String price_value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice_name() {
                return price_name;
            }

            public void setPrice_name(String price_name) {
                this.price_name = price_name;
            }

            public String getPrice_value() {
                return price_value;
            }

            public void setPrice_value(String price_value) {
                this.price_value = price_value;
            }
        }
    }
}
