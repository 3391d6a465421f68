/*
 * Builds, once at class load, the HolidayManager that getFestivalName reads. It has type 0, a
 * lunar map keyed by lunar month and day text, a solar map keyed by Gregorian month and day text,
 * and an empty map for other festivals; each map gives a festival name.
 */
package app.permission;

import com.veldevia.sustream.App;
import com.veldevia.sustream.R;

import java.util.HashMap;
import java.util.Map;

public abstract class FestivalData {

    public static final HolidayManager calendarData;

    static {
        HolidayManager data = new HolidayManager();
        data.type = 0;
        Map<String, String> lunarFestivals = new HashMap<>();// 农历节日
        data.lunarFestivals = lunarFestivals;
        Map<String, String> solarFestivals = new HashMap<>();// 阳历节日
        data.solarFestivals = solarFestivals;
        Map<String, String> otherFestivals = new HashMap<>();// 其他节日
        data.otherFestivals = otherFestivals;
        // App.instance must be set before this class is first used; if it is null, class
        // initialization fails and later uses throw NoClassDefFoundError.
        App.instance.getResources().getStringArray(R.array.festival_names);
        // 农历节假日
        lunarFestivals.put("腊月初八", "腊八节");
        lunarFestivals.put("腊月廿三", "北方小年");
        lunarFestivals.put("腊月廿四", "南方小年");
        lunarFestivals.put("二月初二", "龙抬头");
        lunarFestivals.put("三月初三", "上巳节");
        lunarFestivals.put("七月十五", "中元节");
        lunarFestivals.put("十月初一", "寒衣节");
        // 阳历节假日
        solarFestivals.put("3月22日", "世界水日");
        solarFestivals.put("4月23日", "读书日");
        solarFestivals.put("5月8日", "微笑日");
        solarFestivals.put("5月12日", "护士节");
        solarFestivals.put("5月31日", "无烟日");
        solarFestivals.put("6月5日", "世界环境保护日");
        solarFestivals.put("7月1日", "香港回归纪念日");
        solarFestivals.put("7月7日", "七七事变");
        solarFestivals.put("9月3日", "抗日战争胜利纪念日");
        solarFestivals.put("9月18日", "九一八纪念日");
        solarFestivals.put("9月30日", "中国烈士纪念日");
        solarFestivals.put("12月1日", "艾滋病日");
        solarFestivals.put("12月13日", "南京大屠杀死难者公祭日");
        solarFestivals.put("12月20日", "澳门回归纪念日");
        solarFestivals.put("3月14日", "圆周率日");
        solarFestivals.put("6月6日", "爱眼日");
        solarFestivals.put("9月20日", "爱牙日");
        solarFestivals.put("10月24日", "联合国日");
        solarFestivals.put("11月8日", "记者日");
        solarFestivals.put("12月10日", "人权日");
        // Assigned only after every map is filled.
        calendarData = data;
    }

}
