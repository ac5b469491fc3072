/*
 * Checks the helmet hub. The first test reaches HatManagerActivity from MainActivity's workspace
 * sheet and reads its first project and its five entries. It then chooses another project in the
 * bottom picker and confirms that HelmetCache keeps the choice, that the outdoor-location entry
 * passes it as PROJECT_UUID, and that a freshly built hub shows it again. The second test opens
 * the projects map from the hub, taps the marker at the map's centre and follows the project
 * dialog to WorkerListActivity. Screens and TestBackend drive the clicks, the waits and the
 * started intents.
 */
package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.cache.HelmetCache;
import com.zennebex.enterprise.ui.hatlocation.FenceActivity;
import com.zennebex.enterprise.ui.hatlocation.HatManagerActivity;
import com.zennebex.enterprise.ui.hatlocation.ProjectLocationActivity;
import com.zennebex.enterprise.ui.hatlocation.WorkerListActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.workspace.WorkspaceBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helmet hub: reached from the workspace sheet, it keeps the chosen project and opens its entries and the projects map. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void hubKeepsChosenProjectAndOpensEntriesForIt() {
        TestBackend.login();
        // Clearing the activities and the cached project uuid means the hub starts with no choice,
        // whatever an earlier test left behind.
        TestBackend.clearActivities();
        HelmetCache.INSTANCE.setCheckProjectUuid("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.click(main.findViewById(R.id.navItemAddWorker));
        // The sheet is found by type among the main activity's fragments; get() throws if the
        // click did not show it.
        WorkspaceBottomSheet sheet = (WorkspaceBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkspaceBottomSheet).findFirst().get();
        Screens.clickRow(sheet.requireView().findViewById(R.id.recycler_view), "智能安全帽");
        HatManagerActivity hub = Screens.next(main, HatManagerActivity.class);

        // the first project, then its five entries
        Screens.waitFor(hub, "Riverside Office Tower");
        RecyclerView grid = hub.findViewById(R.id.recycler_view);
        // rows joins each row's tv_title with a bar, so the assertion pins both the five entries
        // and their order.
        assertEquals("室外人员定位|室内人员定位|语音记录|待处理告警|已处理告警", Screens.rows(grid, R.id.tv_title));

        // another project chosen in the picker is kept for the entries and the next visit
        TestBackend.click(hub.findViewById(R.id.txt_project_name));
        // The picker is looked up by its tag; a row is chosen in it, then btn_save confirms the
        // choice.
        DialogFragment picker = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("CHECK_PROJECT_BOTTOM");
        Screens.clickRow(picker.requireView().findViewById(R.id.recycler_view), "Harbour Depot");
        TestBackend.click(picker.requireView().findViewById(R.id.btn_save));
        assertEquals("Harbour Depot", ((android.widget.TextView) hub.findViewById(R.id.txt_project_name)).getText().toString());
        // The cache holds the project's uuid, not its name.
        assertEquals("project-2", HelmetCache.INSTANCE.getCheckProjectUuid());
        Screens.clickRow(grid, "室外人员定位");
        // The entry's intent is only read, not launched: just its target class and its extra are
        // checked.
        Intent fence = shadowOf(hub).getNextStartedActivity();
        assertEquals(FenceActivity.class.getName(), fence.getComponent().getClassName());
        assertEquals("project-2", fence.getStringExtra("PROJECT_UUID"));

        // This new hub has no extras, so the project it shows can come only from the cached
        // choice.
        HatManagerActivity again = Robolectric.buildActivity(HatManagerActivity.class).setup().get();
        Screens.waitFor(again, "Harbour Depot");
    }

    @Test
    public void projectsMapFromHubOpensAProjectsLocatedWorkers() {
        TestBackend.login();
        HatManagerActivity hub = Robolectric.buildActivity(HatManagerActivity.class).setup().get();
        // The entry is found by its exact shown text instead of by an id.
        TestBackend.click(Screens.text(hub.getWindow().getDecorView(), "项目地图"));
        ProjectLocationActivity projects = Screens.next(hub, ProjectLocationActivity.class);
        Screens.waitFor(projects, "工程项目：1个");

        MapView map = projects.findViewById(R.id.map_view);
        // The tap lands a little above the centre, where the camera placed the project's marker.
        Screens.tapMarkerAtCentre(map);
        // The dialog is tagged with the activity's simple name.
        DialogFragment dialog = (DialogFragment) projects.getSupportFragmentManager().findFragmentByTag("ProjectLocationActivity");
        Screens.waitFor(dialog.requireView(), "Riverside Office Tower");
        Screens.waitFor(dialog.requireView(), "在线 1 人，离线 1 人");
        // Confirming the dialog starts the worker list for that project.
        TestBackend.click(dialog.requireView().findViewById(R.id.txt_submit));
        WorkerListActivity workers = Screens.next(projects, WorkerListActivity.class);
        Screens.waitFor(workers, "李四");
    }
}
