/*
 * Lets the user pick a city from a grid of preset cities, from search results, or from the located
 * city, and returns it to the caller as an activity result. initData restores the last saved
 * location from preferences. While the activity is registered between onStart and onStop, EventBus
 * delivers new locations (LocationInfo) and search results (GeoBean) on the main thread.
 * saveLocation writes a location to preferences, fields and views together. returnCityResult maps
 * the name to an id through a parallel resource array and finishes with RESULT_OK.
 */
package com.veldevia.sustream.ui

import app.city.TopCityClickListener

import app.touch.ExpandedTouchDelegate
import app.touch.TouchAreaExpander

import app.ui2.CityAddClickHandler
import app.ui2.CityItemClickListener
import app.ui2.CitySearchWatcher

import app.ui.holder.LetterIndexListener

import app.permission.CommonUtils
import app.permission.PreferenceStore

import event.LocationInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.qweather.sdk.bean.geo.GeoBean
import com.veldevia.sustream.App
import com.veldevia.sustream.R
import com.veldevia.sustream.adapter.CitySearchAdapter
import com.veldevia.sustream.base.BaseActivity
import com.veldevia.sustream.databinding.ActivityAddCityBinding
import com.veldevia.sustream.dialog.LoadingDialog
import com.veldevia.sustream.view.FastIndexView

import me.wsj.fengyun.adapter.TopCityAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCityActivity : BaseActivity<ActivityAddCityBinding>() {


    companion object {

        private const val defaultCode = 0

        /**
         * These are the extra keys for the result Intent built in returnCityResult.
         */
        const val CITY = "CITY"
        const val CITY_ID = "CITY_ID"
    }


    private lateinit var topCityAdapter: TopCityAdapter
    private var citySearchAdapter: CitySearchAdapter? = null


    var currentCity = ""
    /**
     * Filled in initViews from the preset city array and handed to TopCityAdapter as its data.
     */
    private val cityList = lazy { ArrayList<String>() }
    private val letterList: MutableList<String?>? by lazy {
        CommonUtils.logDebug("letterList")
        ArrayList()
    }
    /**
     * Coordinates are kept as strings, as read from preferences or converted from LocationInfo.
     */
    private var latitude = ""
    private var longitude = ""
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558429, null, false)
        val cityInput = ViewBindings.findChildViewById<AutoCompleteTextView>(view, 2131362032)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362032))
        val letterIndex = ViewBindings.findChildViewById<FastIndexView>(view, 2131362038)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362038))
        // This view is only checked for presence; it is not passed into the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362763)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362763))
        val searchList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362960)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362960))
        val topCityList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362962)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362962))
        val cityNameText = ViewBindings.findChildViewById<TextView>(view, 2131363130)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363130))
        val tvGetPos = ViewBindings.findChildViewById<TextView>(view, 2131363131)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363131))
        binding = ActivityAddCityBinding(
            view as NestedScrollView, cityInput, letterIndex, searchList,
            topCityList, cityNameText, tvGetPos
        )
        return binding
    }

    override fun handleIntent(intent: Intent?) {
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
//        使用TouchAreaExpander初始化
        val textView = binding.tvGetPos
        val parent = textView.parent
        (parent as? ViewGroup)?.apply {
            touchDelegate ?: run {
                touchDelegate = ExpandedTouchDelegate(textView)
            }
            textView.post(TouchAreaExpander(this, textView))
        }

        // The same handler class serves both text views; the index 0 or 1 tells the handler which
        // one was clicked.
        binding.tvGetPos.setOnClickListener(CityAddClickHandler(this, 0))
        binding.cityInput.addTextChangedListener(CitySearchWatcher(this))

        binding.cityNameText.setOnClickListener(CityAddClickHandler(this, 1))

        binding.letterIndex.setListener(LetterIndexListener(1))
    }

    override fun initData() {
        setHeaderText("选择城市")
        // Missing keys default to empty strings. A saved city is replayed through saveLocation to
        // refresh the views, which also writes the same values back to preferences.
        currentCity = PreferenceStore.prefs.getString("SP_LOCATION_CITY", "")!!
        latitude = PreferenceStore.prefs.getString("SP_LOCATION_LAT", "")!!
        longitude = PreferenceStore.prefs.getString("SP_LOCATION_LNG", "")!!
        if (!CommonUtils.isEmptyText(currentCity)){
            saveLocation(currentCity, latitude, longitude)
        }
    }
    override fun initViews() {

        val cityArray = resources.getStringArray(R.array.jy_city)
        cityList.value.addAll(cityArray)

        topCityAdapter = TopCityAdapter(cityList.value as ArrayList<String?>, TopCityClickListener(2, this))
        val gridLayoutManager = GridLayoutManager(activity, 4)
        binding.topCityList.setLayoutManager(gridLayoutManager)
        binding.topCityList.setAdapter(topCityAdapter)

        citySearchAdapter = CitySearchAdapter().apply {
            setOnItemClickListener(CityItemClickListener(this@AddCityActivity))
        }
        binding.searchList.setLayoutManager(LinearLayoutManager(activity))
        binding.searchList.setAdapter(citySearchAdapter)
    }
    /**
     * When isLocatedCity is false, no coordinate extras are added, only the name and id.
     */
    fun returnCityResult(city: String, isLocatedCity: Boolean) {
        CommonUtils.logInfo("选择城市后返回：$city")
        val intent = Intent()
        intent.putExtra(CITY, city)
        val cityNames = App.instance.resources.getStringArray(R.array.jy_city)
        val cityIds = App.instance.resources.getStringArray(R.array.jy_city_id)

        var cityId = ""
        // This is a linear search over parallel arrays, using the id at the same index as the
        // first matching name. For example, a name at index 3 of jy_city yields jy_city_id[3]. A
        // name not found leaves the id empty.
        for (i in cityNames.indices) {
            if (cityNames[i] == city) {
                cityId = cityIds[i]
                break
            }
        }
        intent.putExtra(CITY_ID, cityId)
        if (isLocatedCity) {
            intent.putExtra("CITY_LAT", latitude)
            intent.putExtra("CITY_LNG", longitude)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // 第一次打开APP并获取定位信息时 城市赋值为获取到的城市信息
        val lastSelectCity = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", "")
        // If a location is known but no city was ever selected, back returns the located city
        // instead of cancelling. Otherwise normal back handling applies.
        if (!CommonUtils.isEmptyText(currentCity) && CommonUtils.isEmptyText(lastSelectCity)) {
            returnCityResult(currentCity, true)
        } else {
            super.onBackPressed()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(locationInfo: LocationInfo) {
        CommonUtils.logDebug("onMessageEvent:$locationInfo")
        // Creating the dialog when it is null lets the next line dismiss it without a null check.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.dismiss()
        // The coordinates become strings through toString, matching the string fields and
        // preferences they are stored in.
        val lat = locationInfo.latitude.toString()
        val lng = locationInfo.longitude.toString()
        saveLocation(locationInfo.city, lat, lng)
    }

    fun saveLocation(city: String?, lat: String, lng: String) {
        // An empty or null city only shows a failure toast. Preferences, fields and views stay
        // unchanged, so the earlier location remains in effect.
        if (CommonUtils.isEmptyText(city)) {
            Toast.makeText(this, "获取定位失败", Toast.LENGTH_LONG).show()
            return
        }

        PreferenceStore.putString("SP_LOCATION_CITY", city!!)
        PreferenceStore.putString("SP_LOCATION_LAT", lat)
        PreferenceStore.putString("SP_LOCATION_LNG", lng)
        currentCity = city
        latitude = lat
        longitude = lng
        binding.cityNameText.text = city
        // Once a location is set, the locate button's label switches to its retry wording.
        binding.tvGetPos.text = "重新获取"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(geoBean: GeoBean) {
        CommonUtils.logDebug("onMessageEvent:$geoBean")
        // A null result list shows a no-match toast. Otherwise the search list is made visible and
        // its contents are replaced with the results.
        if (geoBean.locationBean != null) {
            binding.searchList.visibility = View.VISIBLE
            citySearchAdapter?.submitList(geoBean.locationBean)
        } else {
            Toast.makeText(App.instance, "无匹配城市", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(
            this
        )
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(
            this
        )
    }
}
