package com.veldevia.sustream.ui;

import app.lottie.cache.AdCallbackAdapter;
import app.model.SelectableItem;
import app.model.VernacularDetailEntity;
import app.permission.CommonUtils;
import app.permission.CountdownObserver;
import app.permission.ObservableLoadingTransformer;
import app.ui2.VernacularScrollListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevia.sustream.R;
import com.veldevia.sustream.adapter.VernacularMenuAdapter;
import com.veldevia.sustream.adapter.VernacularMultiAdapter;
import com.veldevia.sustream.base.BaseActivity;
import com.veldevia.sustream.databinding.ActivityVernacularBinding;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Almanac term explanations: a menu of sections beside the list of terms, one menu entry per list
 * entry. Scrolling the list selects its section; picking a section scrolls the list to it.
 */
public class VernacularActivity extends BaseActivity<ActivityVernacularBinding> {
    /**
     * Ticks of the one-second idle check; it stops on its own after about ten minutes.
     */
    public static final int IDLE_TICKS = 600;

    /**
     * Time of the last list scroll (or of opening); the idle check measures 3 s from it.
     */
    public long timestamp;
    /**
     * 2 while the list follows the user's scrolling, the only mode in which handleScroll runs.
     */
    public int scrollMode = 2;
    /**
     * 0 while the idle check waits, 1 once onTimeout has fired; a scroll sets it back to 0.
     */
    public int status;
    public int currentPosition;
    public boolean ignoreNextScroll;

    public final List<SelectableItem> menuItems = new ArrayList<>();
    public List<VernacularDetailEntity> details = new ArrayList<>();
    public VernacularMenuAdapter menuAdapter;
    public VernacularMultiAdapter detailAdapter;
    public LinearLayoutManager detailLayoutManager;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_vernacular, null, false);
        return this.binding = ActivityVernacularBinding.bind(root);
    }

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final void initTitle() {
        setHeaderText(getString(R.string.vernacular_title));
    }

    @Override
    public final void initData() {
        try (Reader reader = new InputStreamReader(getAssets().open("vernacular.json"), "UTF-8")) {
            details = new Gson().fromJson(reader, new TypeToken<List<VernacularDetailEntity>>() {
            }.getType());
        } catch (IOException e) {
            CommonUtils.logError("vernacular.json: " + e);
        }
        for (VernacularDetailEntity detail : details) {
            SelectableItem item = new SelectableItem();
            item.title = detail.title;
            item.isSelect = menuItems.isEmpty();
            menuItems.add(item);
        }
        menuAdapter = new VernacularMenuAdapter();
        menuAdapter.submitList(menuItems);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMenu.setAdapter(menuAdapter);
        detailAdapter = new VernacularMultiAdapter(details);
        detailLayoutManager = new LinearLayoutManager(this);
        binding.rvDetail.setLayoutManager(detailLayoutManager);
        binding.rvDetail.setAdapter(detailAdapter);

        timestamp = System.currentTimeMillis();
        Observable.interval(1, TimeUnit.SECONDS).compose(new ObservableLoadingTransformer())
                .subscribe(new CountdownObserver(IDLE_TICKS, new AdCallbackAdapter(0, this)));
    }

    @Override
    public final void setupListeners() {
        binding.rvDetail.addOnScrollListener(new VernacularScrollListener(this));
        menuAdapter.setOnItemClickListener((adapter, view, position) -> selectSection(position));
    }

    /**
     * Scrolls the list to the picked section; ignoreNextScroll keeps the scroll it causes from
     * selecting another section.
     */
    public final void selectSection(int position) {
        ignoreNextScroll = true;
        currentPosition = position;
        markSelected(position);
        detailLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * The list reached another entry: its section becomes the selected one in the menu.
     */
    public final void onPositionChanged() {
        markSelected(currentPosition);
        binding.rvMenu.scrollToPosition(currentPosition);
    }

    private void markSelected(int position) {
        for (int i = 0; i < menuItems.size(); i++) {
            menuItems.get(i).isSelect = i == position;
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * A scroll while following the user: the idle check waits again.
     */
    public static void handleScroll(VernacularActivity activity) {
        activity.status = 0;
    }

    /**
     * 3 s without scrolling: fires once until the next scroll.
     */
    public static void onTimeout(VernacularActivity activity) {
        activity.status = 1;
        CommonUtils.logDebug("vernacular idle, section " + activity.currentPosition);
    }

    @Override
    public void onDestroy() {
        CommonUtils.disposeLocation();
        super.onDestroy();
    }
}
