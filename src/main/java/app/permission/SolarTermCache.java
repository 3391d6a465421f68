package app.permission;

import java.util.HashMap;

/**
 * Solar-term dates and the San Fu and Shu Jiu days the month view marks, cached per year.
 */
public final class SolarTermCache {
    private static final String[] NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    // The C constants of the 21st century for the formula in getSolarTerms
    private static final double[] C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438,
            7.438, 22.36, 7.18, 21.94};

    public static String[] traditionalTerms;

    public static int sanFuYear;
    public static final HashMap<String, String> sanFuMap = new HashMap<>();
    public static int shuJiuYear;
    public static final HashMap<String, String> shuJiuMap = new HashMap<>();

    /**
     * Date of each of the 24 solar terms of a year, as "y-m-d" by term name. Uses the day formula
     * [Y * 0.2422 + C] - [L / 4] (Y the last two digits of the year, L = Y - 1 for the January and
     * February terms, else Y), which holds for 2001 to 2099.
     */
    public static HashMap<String, String> getSolarTerms(int year) {
        HashMap<String, String> terms = new HashMap<>();
        int y = year % 100;
        for (int i = 0; i < NAMES.length; i++) {
            int month = i / 2 + 1;
            int leap = month <= 2 ? y - 1 : y;
            int day = (int) Math.floor(y * 0.2422 + C[i]) - (int) Math.floor(leap / 4.0);
            terms.put(NAMES[i], year + "-" + month + "-" + day);
        }
        return terms;
    }
}
