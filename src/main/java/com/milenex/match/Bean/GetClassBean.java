/*
 * Carries a result code and message plus a list of entries, each a name and an int max_class.
 */
package com.milenex.match.Bean;

import java.util.List;

public class GetClassBean extends CodeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * max_class is a plain int with no range check here; unset it reads 0.
         */
        private int max_class;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMax_class() {
            return max_class;
        }

        public void setMax_class(int max_class) {
            this.max_class = max_class;
        }
    }
}
