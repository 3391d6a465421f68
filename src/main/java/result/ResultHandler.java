package result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;

import com.veldevia.sustream.fragment.WeatherFragment;

/**
 * Result of the city picker started from the weather page (kind 1, the only one the app
 * registers): stores the picked city under SP_LAST_SELECT_CITY / SP_LAST_SELECT_CITY_ID and reloads
 * the page for it. A cancelled pick changes nothing.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {

    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        WeatherFragment fragment = (WeatherFragment) target;
        String city = data.getStringExtra("CITY");
        String cityId = data.getStringExtra("CITY_ID");
        // A located city that is not in the hot-city list comes back without an id but with its
        // coordinates; like the home page, it is then asked for by "lon,lat".
        if (CommonUtils.isEmptyText(cityId) && data.hasExtra("CITY_LNG")) {
            cityId = data.getStringExtra("CITY_LNG") + "," + data.getStringExtra("CITY_LAT");
        }
        if (CommonUtils.isEmptyText(city) || CommonUtils.isEmptyText(cityId)) {
            return;
        }
        PreferenceStore.putString("SP_LAST_SELECT_CITY", city);
        PreferenceStore.putString("SP_LAST_SELECT_CITY_ID", cityId);
        fragment.cityName = city;
        fragment.cityId = cityId;
        if (fragment.binding != null) {
            fragment.loadData(true);
        }
    }
}
