/*
 * Carries a result code and message plus one confirmation payload: a list of form field
 * descriptions, a list of named price lines and a total. The total is a double while each line's
 * price is a String, so comparing the total with the lines needs each price parsed first.
 */
package com.milenex.match.Bean;

import java.util.List;

public class CampaignConfirmBean extends CodeResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists stay null until their setters run; nothing here makes an empty list.
         */
        private List<FormBean> form;
        private double price_total;
        private List<PriceListBean> price_list;

        public List<FormBean> getForm() {
            return form;
        }

        public void setForm(List<FormBean> form) {
            this.form = form;
        }

        public double getPrice_total() {
            return price_total;
        }

        public void setPrice_total(double price_total) {
            this.price_total = price_total;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        public static class FormBean {

            private String des;
            /**
             * is_required is held as a String here, whereas DetailHeadResultBean's PriceBean holds
             * its is_required as an int, so the two need converting before comparison.
             */
            private String is_required;

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getIs_required() {
                return is_required;
            }

            public void setIs_required(String is_required) {
                this.is_required = is_required;
            }
        }

        public static class PriceListBean {

            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
