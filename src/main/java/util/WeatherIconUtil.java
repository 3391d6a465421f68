package util;

import com.veldevia.sustream.R;

/**
 * Weather icons by QWeather icon code ("100", "305", ...).
 */
public final class WeatherIconUtil {

    private WeatherIconUtil() {
    }

    /**
     * The drawable for an icon code: clear, cloudy, rain, snow, fog or haze; anything else, an
     * empty or non-numeric code included, gets the unknown icon.
     */
    public static int getWeatherIcon(String code) {
        int value;
        try {
            value = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return R.drawable.weather_icon_unknown;
        }
        if (value == 100 || value == 150) {
            return R.drawable.weather_icon_sunny;
        } else if (value >= 101 && value <= 154) {
            return R.drawable.weather_icon_cloudy;
        } else if (value >= 300 && value < 400) {
            return R.drawable.weather_icon_rain;
        } else if (value >= 400 && value < 500) {
            return R.drawable.weather_icon_snow;
        } else if (value >= 500 && value < 600) {
            return R.drawable.weather_icon_fog;
        }
        return R.drawable.weather_icon_unknown;
    }
}
