package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.haibin.calendarview.CalendarView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.hatlocation.FenceActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Outdoor positioning: fences, online counts, the day's workers, a route and its playback, marked days. */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {

    @Test
    public void pickedDayShowsWorkersRouteAndPlayback() throws Exception {
        TestBackend.login();
        FenceActivity fence = Robolectric.buildActivity(FenceActivity.class,
                new Intent().putExtra("PROJECT_UUID", "project-1")).setup().get();
        AMap map = ((MapView) fence.findViewById(R.id.map_view)).getMap();
        TestBackend.idleUntil(() -> map.getCircles().size() == 1 && map.getPolygons().size() == 1);
        assertEquals(4, map.getPolygons().get(0).getPoints().size());
        Screens.waitFor(fence, "在线人数:1人");
        Screens.waitFor(fence, "离线人数:1人");

        // the month calendar, a day picked in it: its workers, and the month's days with records marked
        View panel = fence.getSupportFragmentManager().findFragmentByTag("CALENDAR_FRAGMENT").requireView();
        TestBackend.settle(); // today's workers come in before another day is picked
        TestBackend.click(panel.findViewById(R.id.img_arrow));
        CalendarView month = panel.findViewById(R.id.calendarView);
        month.scrollToCalendar(2026, 12, 11, true, true);
        RecyclerView workers = panel.findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> workers.getChildCount() == 2);
        TestBackend.settle(); // the month's marks come in a request of their own
        assertEquals("2026-12-11", ((TextView) panel.findViewById(R.id.txt_time)).getText().toString());
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        assertEquals("[20261210, 20261211, 20261214, 20261215]", new TreeSet<>(((Map<?, ?>) schemes.get(month)).keySet()).toString());

        // the first worker: position, status, route, then playback along it
        TestBackend.click(workers.getChildAt(0));
        Screens.waitFor(fence, "李四");
        Screens.waitFor(fence, "在线");
        assertEquals(1, map.getMapScreenMarkers().size());
        TestBackend.click(fence.findViewById(R.id.btn_show_path));
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
        TestBackend.click(fence.findViewById(R.id.btn_play));
        assertEquals(2, map.getMapScreenMarkers().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, map.getMapScreenMarkers().size());
        assertTrue(fence.findViewById(R.id.btn_show_path).isShown());

        // a day without records empties the list, and the fences stay drawn
        month.scrollToCalendar(2026, 12, 12, true, true);
        TestBackend.settle();
        assertEquals(0, workers.getChildCount());
        assertEquals(1, map.getCircles().size());
        assertEquals(1, map.getPolygons().size());
    }
}
