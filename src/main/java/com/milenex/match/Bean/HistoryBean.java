/*
 * Carries a code and message plus a list of string maps, whose keys no type here fixes.
 */
package com.milenex.match.Bean;

import java.util.List;
import java.util.Map;

public class HistoryBean extends CodeResult {

    private List<Map<String, String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }
}
