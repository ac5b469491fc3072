/*
 * Checks indoor positioning end to end under Robolectric. The map screen for project-1 loads two
 * building markers, and tapping the centred marker opens a dialog with a building's name and floor
 * counts. The dialog's submit opens the floor list, which shows headcounts per floor, and clicking
 * a floor reveals its workers. Each step waits on TestBackend or Screens, so assertions run only
 * once the screens have filled in.
 */
package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.hatlocation.StoreyDetailActivity;
import com.zennebex.enterprise.ui.hatlocation.StoreyMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Indoor positioning: the project's buildings on the map, a building's floors and who is on them. */
@RunWith(RobolectricTestRunner.class)
public class StoreyTest {

    @Test
    public void buildingMarkerOpensFloorsWithTheirWorkers() {
        TestBackend.login();
        StoreyMapActivity storeys = Robolectric.buildActivity(StoreyMapActivity.class,
                new Intent().putExtra("PROJECT_UUID", "project-1")).setup().get();
        MapView map = storeys.findViewById(R.id.map_view);
        // The markers come from the backend, so the count is polled until both buildings are on
        // the map before it is asserted.
        TestBackend.idleUntil(() -> map.getMap().getMapScreenMarkers().size() == 2);
        assertEquals(2, map.getMap().getMapScreenMarkers().size());

        Screens.tapMarkerAtCentre(map);
        // The dialog is found by its fragment tag; requireView fails if its view has not been
        // created yet.
        DialogFragment dialog = (DialogFragment) storeys.getSupportFragmentManager().findFragmentByTag("StoreyDialog");
        Screens.waitFor(dialog.requireView(), "楼栋：1号楼");
        Screens.waitFor(dialog.requireView(), "地上12层，地下2层");
        TestBackend.click(dialog.requireView().findViewById(R.id.txt_submit));

        StoreyDetailActivity detail = Screens.next(storeys, StoreyDetailActivity.class);
        RecyclerView floors = detail.findViewById(R.id.recycler_view);
        Screens.waitFor(detail, "1F");
        assertEquals("1F|2F", Screens.rows(floors, R.id.tvFloor));
        assertEquals("2人|0人", Screens.rows(floors, R.id.tvPersonNum));
        Screens.clickRow(floors, "1F");
        Screens.waitFor(detail, "李四");
        Screens.waitFor(detail, "王五");
    }
}
