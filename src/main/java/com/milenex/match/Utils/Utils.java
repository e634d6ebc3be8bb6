/*
 * Static helpers for screen units, list sizing, month pictures, dates counted from the first
 * poem's day, and small input checks. The only shared state is lastClickTime, which isFastClick
 * reads and writes under the class lock.
 */
package com.milenex.match.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.milenex.match.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {
    /**
     * The throttle window for isFastClick, in milliseconds.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * The first poem's day: dateDiff counts from here.
     */
    private static final String START_DATE = "2019-01-01";
    private static final int[] MONTHS = {R.drawable.month_1, R.drawable.month_2, R.drawable.month_3,
            R.drawable.month_4, R.drawable.month_5, R.drawable.month_6, R.drawable.month_7, R.drawable.month_8,
            R.drawable.month_9, R.drawable.month_10, R.drawable.month_11, R.drawable.month_12};
    private static final int[] SHARE_MONTHS = {R.drawable.month_share_1, R.drawable.month_share_2,
            R.drawable.month_share_3, R.drawable.month_share_4, R.drawable.month_share_5, R.drawable.month_share_6,
            R.drawable.month_share_7, R.drawable.month_share_8, R.drawable.month_share_9, R.drawable.month_share_10,
            R.drawable.month_share_11, R.drawable.month_share_12};
    /**
     * Starting at minus the window lets the very first tap through, even when elapsedRealtime is
     * still under 500 just after boot.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this tap comes less than 500 ms after the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // A rejected tap does not move lastClickTime. Example: a tap accepted at 1000 and a tap at
        // 1300 gives 300 < 500, so it is rejected; a later tap at 1550 is accepted, because it is
        // measured from 1000.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the same pixels give fewer sp when
        // fonts are enlarged.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            // A null context, or no active network, both give false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
        }
        return false;
    }

    public static void setListViewHeightBasedOnChildren(Context context, ListView listView) {
        // The height that getListHight returns is dropped here; only the layout change matters.
        getListHight(context, listView);
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, measured at screen width, and
     * returns it.
     */
    public static int getListHight(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Rows are measured against the full screen width, not the list's own width, so wrapping
        // text is sized as if the list spanned the screen.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int height = 0;
        // The list's adapter must already be set; each row is inflated fresh, with no recycled
        // view, just to measure it.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Dividers sit only between rows: n rows add n - 1 dividers, and an empty list adds none
        // and ends with height 0.
        height += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
        return height;
    }

    /** The bitmap is recycled: every caller passes needRecycle true. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // After this the bitmap can no longer be drawn, so the caller must not show it again.
        bmp.recycle();
        return output.toByteArray();
    }

    /**
     * The picture of month mm ("01".."12"): type 0 for the reading page, 1 for the share card.
     */
    public static int parseMonth(String mm, int type) {
        // "03" parses to 3, giving index 2. Text that is not a number, or a month outside 01 to
        // 12, throws.
        int month = Integer.parseInt(mm) - 1;
        return type == 0 ? MONTHS[month] : SHARE_MONTHS[month];
    }

    /**
     * Today moved by days, as "yyyy-MM-dd".
     */
    public static String AddDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding past the end of a month rolls into the next month or year; negative values go
        // backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Locale.US keeps the digits ASCII whatever the device's language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /**
     * Whole days from the first poem's day to date ("yyyy-MM-dd").
     */
    public static int dateDiff(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // Dividing by one day in milliseconds and rounding absorbs the hour that daylight
            // saving can add or remove. The start day itself gives 0 and the next day gives 1. A
            // date that cannot be parsed also returns 0.
            return (int) Math.round((format.parse(date).getTime() - format.parse(START_DATE).getTime()) / (24.0 * 60 * 60 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isNull(String str) {
        // The literal text "null" counts as empty, just like null and "".
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isPhone(String phone) {
        // Accepts exactly 11 digits, with 1 first and 3 to 9 second; a null argument throws.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string when the package cannot be found.
            return "";
        }
    }
}
