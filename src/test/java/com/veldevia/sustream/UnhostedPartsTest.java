/*
 * Exercises parts directly, without a hosting screen. It binds the two shichen adapters through
 * hand-built bindings and draws a selected day in MeiZuMonthView to fill SolarTermCache's static
 * map. It checks the tail of a PacketBuilder packet and checks that a TaskDispatcher thread
 * running ReferenceCleaner ends when interrupted. The tests share no state, except that the
 * month-view test clears SolarTermCache's static fields first.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.sustream.adapter.ShichenAdapter;
import com.veldevia.sustream.adapter.ShichenDetailAdapter;
import com.veldevia.sustream.databinding.ItemShichenBinding;
import com.veldevia.sustream.databinding.ItemShichenDetailBinding;
import com.veldevia.sustream.view.MeiZuMonthView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.collect.PacketBuilder;
import app.collect.ReferenceCleaner;
import app.permission.SolarTermCache;
import app.task.TaskDispatcher;
import lunar.CalendarDay;

/** Parts that no screen shows yet, and internals that the app's libraries run on. */
@RunWith(RobolectricTestRunner.class)
public class UnhostedPartsTest {

    @Test
    public void shichenRowsShowTheirItemsText() {
        Application app = RuntimeEnvironment.getApplication();
        TextView text = new TextView(app);
        ShichenAdapter adapter = new ShichenAdapter();
        adapter.submitList(Collections.singletonList("子时"));
        // The binding is built from a root and a TextView held here, so the test can read the text
        // that onBindViewHolder writes.
        adapter.onBindViewHolder(new ShichenAdapter.VH(new ItemShichenBinding(new FrameLayout(app), text)), 0);
        assertEquals("子时", text.getText().toString());

        TextView title = new TextView(app);
        ShichenDetailAdapter details = new ShichenDetailAdapter();
        details.submitList(Collections.singletonList("丑时"));
        // Only the root, image and title views are given and the other five are null, so binding
        // one string item must not touch them.
        details.onBindViewHolder(new ShichenDetailAdapter.VH(new ItemShichenDetailBinding(new LinearLayout(app),
                new ImageView(app), title, null, null, null, null, null)), 0);
        assertEquals("丑时", title.getText().toString());
    }

    @Test
    public void aJanuaryDayGetsTheNineDayPeriodsOfTheWinterBefore() {
        MeiZuMonthView view = new MeiZuMonthView(RuntimeEnvironment.getApplication());
        // Clearing both static fields makes the map's content depend on this draw alone, not on
        // entries left by an earlier test.
        SolarTermCache.shuJiuYear = 0;
        SolarTermCache.shuJiuMap.clear();
        CalendarDay day = new CalendarDay();
        day.year = 2027;
        day.month = 1;
        day.day = 15;
        // Drawing onto a 100x100 bitmap is enough to fill the map; the pixels themselves are never
        // checked.
        view.onDrawSelected(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), day, 0, 0);
        // 冬至 2026 falls on 12-22, so 三九 begins 18 days later.
        assertEquals("三九", SolarTermCache.shuJiuMap.get("2027-1-9"));
    }

    @Test
    public void aPacketWithoutPayloadEndsWithAZeroLength() throws Exception {
        byte[] packet = new PacketBuilder(RuntimeEnvironment.getApplication(), "key", "module", "app").buildPacket();
        // Math.max keeps copyOfRange's start valid for a packet shorter than two bytes, which then
        // fails the comparison instead of throwing.
        assertEquals(Arrays.toString(new byte[]{0, 0}),
                Arrays.toString(Arrays.copyOfRange(packet, Math.max(0, packet.length - 2), packet.length)));
    }

    @Test
    public void anInterruptedReferenceCleanerStops() throws Exception {
        Thread cleaner = new Thread(new TaskDispatcher(25, new ReferenceCleaner()));
        cleaner.start();
        // Interrupting right after start, then joining for at most two seconds, checks that the
        // loop ends on interrupt within that time.
        cleaner.interrupt();
        cleaner.join(2000);
        assertFalse(cleaner.isAlive());
    }
}
