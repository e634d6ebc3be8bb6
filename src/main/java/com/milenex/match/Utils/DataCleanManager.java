package com.milenex.match.Utils;

import java.math.BigDecimal;

public class DataCleanManager {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    /**
     * Formats a size in bytes for display, e.g. 0 gives "0K" and 1258291 gives "1.20MB".
     */
    public static String getFormatSize(double size) {
        double value = size / 1024;
        // Anything under 1024 bytes shows as "0K", e.g. 1000.
        if (value < 1) {
            return "0K";
        }
        int unit = 0;
        // GB is the largest unit, e.g. 2 TB shows as "2048.00GB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + UNITS[unit];
    }
}
