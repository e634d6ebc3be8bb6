/*
 * Nests two holder classes with no fields of their own to reach JudgeBean, whose single jud_name
 * string is the only state in the file.
 */
package com.milenex.match.Bean;

public class PersonDataBean {

    public static class ResultDataBean {

        public static class DataBean {

            public static class JudgeBean {

                private String jud_name;

                public String getJud_name() {
                    return jud_name;
                }

                public void setJud_name(String jud_name) {
                    this.jud_name = jud_name;
                }
            }
        }
    }
}
