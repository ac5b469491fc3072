/*
 * Drives face sign-in under Robolectric, from the sign screen through the camera and photo-confirm
 * screens, and then the record screen's two tabs. Each test starts logged in through TestBackend
 * and at a location supplied as JVM system properties, which locateAt writes before any activity
 * is built. The main test carries the intent each screen fires into the next, feeds a real JPEG
 * path to the camera callback, and checks that the sign count goes up by one. Other tests cover a
 * missing location, a refused point, and records seeded straight through ApiFactory.
 */
package com.zennebex.enterprise.sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.SignRecordEntity;
import com.zennebex.enterprise.event.FaceSignEventData;
import com.zennebex.enterprise.ui.sign.FaceSignCameraActivity;
import com.zennebex.enterprise.ui.sign.FaceSignInActivity;
import com.zennebex.enterprise.ui.sign.FaceSignShowPhotoActivity;
import com.zennebex.enterprise.ui.sign.SignRecordActivity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Face sign-in at the site and today's sign records, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaceSignTest {

    @Before
    public void setUp() {
        // Logging in first gives every screen and direct API call in these tests a session.
        TestBackend.login();
        TestBackend.clearActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        // A fixed coordinate and address for every test; a test that needs another location calls
        // locateAt again before building its activity, as the no-location test does.
        locateAt("31.2370", "121.5035", "上海市浦东新区陆家嘴环路");
    }

    /**
     * Sets each key to its value, or clears the key when the value is null, so locateAt(null,
     * null, null) removes all three; system properties are JVM-wide and stay until the next call
     * overwrites them.
     */
    static void locateAt(String lat, String lng, String address) {
        for (String[] kv : new String[][]{{"amap.latitude", lat}, {"amap.longitude", lng}, {"amap.address", address}}) {
            if (kv[1] == null) System.clearProperty(kv[0]);
            else System.setProperty(kv[0], kv[1]);
        }
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup() runs create, start and resume; the project name becoming non-empty marks the end of
     * the screen's load, so callers can read the address and count right after.
     */
    private static FaceSignInActivity signScreen(ActivityController<FaceSignInActivity> controller) {
        FaceSignInActivity sign = controller.setup().get();
        TestBackend.idleUntil(() -> text(sign, R.id.txt_project_name).length() > 0);
        return sign;
    }

    /**
     * A real 40x40 bitmap compressed to JPEG at quality 90 gives the confirm screen a decodable
     * file; try-with-resources closes the stream before the path is handed out.
     */
    private static File photo() throws Exception {
        File photo = File.createTempFile("face", ".jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    @Test
    public void signInWithFacePhotoIsRecordedAndCounted() throws Exception {
        // The controller is kept so the sign screen can be paused and resumed after the photo is
        // confirmed.
        ActivityController<FaceSignInActivity> controller = Robolectric.buildActivity(FaceSignInActivity.class);
        FaceSignInActivity sign = signScreen(controller);
        assertEquals("Riverside Office Tower", text(sign, R.id.txt_project_name));
        assertEquals("上海市浦东新区陆家嘴环路", text(sign, R.id.txt_address));
        // A baseline, since the backend may already hold sign-ins; parseInt throws if the field is
        // not a plain integer.
        int before = Integer.parseInt(text(sign, R.id.txt_sign_in_number));

        TestBackend.click(sign.findViewById(R.id.ly_record_sign_in));
        // The camera screen is built from the exact intent the sign screen fired, with whatever
        // extras it carried.
        Intent cameraIntent = shadowOf(sign).getNextStartedActivity();
        FaceSignCameraActivity camera = Robolectric.buildActivity(FaceSignCameraActivity.class, cameraIntent).setup().get();
        // The saved-photo callback is called directly instead of taking a picture.
        camera.onPhotoSaved(photo().getPath());

        FaceSignShowPhotoActivity show = Robolectric.buildActivity(FaceSignShowPhotoActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        TestBackend.click(show.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(() -> show.findViewById(R.id.rl_result).getVisibility() == View.VISIBLE);
        // On success the message view stays GONE; the refused case below shows it as VISIBLE.
        assertEquals(View.GONE, show.findViewById(R.id.txt_result).getVisibility());

        // Pausing and resuming makes the sign screen show the new count; with a baseline of 3 the
        // wait ends when the field reads "4".
        controller.pause().resume();
        TestBackend.idleUntil(() -> text(sign, R.id.txt_sign_in_number).equals(String.valueOf(before + 1)));
        assertEquals(String.valueOf(before + 1), text(sign, R.id.txt_sign_in_number));
    }

    @Test
    public void withoutLocationTheErrorViewShows() {
        // All three properties are cleared before the screen is built, so it has no location.
        locateAt(null, null, null);
        FaceSignInActivity sign = Robolectric.buildActivity(FaceSignInActivity.class).setup().get();
        TestBackend.idleUntil(() -> sign.findViewById(R.id.ly_location_err).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.ly_location_err).getVisibility());
        // The project name stays empty because nothing loads without a location.
        assertEquals("", text(sign, R.id.txt_project_name));
    }

    @Test
    public void signOutsideTheGeofencesIsRefusedWithTheMessage() throws Exception {
        // A sign for project-1 at coordinates far from the preset location, with the photo path
        // added next.
        FaceSignEventData data = new FaceSignEventData("project-1", "北京市东城区", false, "116.3977", "39.9031");
        data.setFacePath(photo().getPath());
        // Skips the sign and camera screens by passing the data under the extra key the confirm
        // screen reads.
        FaceSignShowPhotoActivity show = Robolectric.buildActivity(FaceSignShowPhotoActivity.class,
                new Intent().putExtra("PARAM_FACE_SIGN_DATA", data)).setup().get();
        TestBackend.click(show.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(() -> show.findViewById(R.id.rl_result).getVisibility() == View.VISIBLE);
        assertEquals("不在考勤范围内", text(show, R.id.txt_result));
        assertEquals(View.VISIBLE, show.findViewById(R.id.txt_result).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsShowTodaysSignInsAndSignOutsInTwoTabs() {
        // Seeds two records through the API, blocking on each reply; the asserts below show that
        // the second argument 0 lands in the first tab and 1 in the second.
        ApiFactory.getMessageService().faceAtt("AAAA", 0, "东门", "31.2370", "121.5035", "project-1").blockingFirst();
        ApiFactory.getMessageService().faceAtt("AAAA", 1, "西门", "31.2370", "121.5035", "project-1").blockingFirst();
        FaceSignInActivity sign = signScreen(Robolectric.buildActivity(FaceSignInActivity.class));
        TestBackend.click(ScopeTest.withText(sign.getWindow().getDecorView(), "打卡记录"));
        Intent intent = shadowOf(sign).getNextStartedActivity();
        // The record screen gets its project only from this extra.
        assertEquals("project-1", intent.getStringExtra("PARAM_PROJECT_UUID"));
        SignRecordActivity records = Robolectric.buildActivity(SignRecordActivity.class, intent).setup().get();

        // The list is read once; the tabs are taken as fragments 0 and 1 in the manager's order.
        List<Fragment> fragments = records.getSupportFragmentManager().getFragments();
        // An array lets the waiting lambda hand both lists out, since captured locals must be
        // effectively final.
        List<SignRecordEntity>[] tabs = new List[2];
        // Rereads both adapters on each pass and stops only when both tabs hold data.
        TestBackend.idleUntil(() -> {
            for (int i = 0; i < 2; i++) {
                RecyclerView list = fragments.get(i).getView().findViewById(R.id.recycler_view);
                tabs[i] = ((BaseRecyclerAdapter<SignRecordEntity, ?>) list.getAdapter()).getData();
            }
            return !tabs[0].isEmpty() && !tabs[1].isEmpty();
        });
        assertTrue(tabs[0].stream().anyMatch(r -> "东门".equals(r.getLocate()) && "张三".equals(r.getWorkerName())));
        assertTrue(tabs[0].stream().noneMatch(r -> "西门".equals(r.getLocate())));
        assertTrue(tabs[1].stream().anyMatch(r -> "西门".equals(r.getLocate())));
        TestBackend.click(ScopeTest.withText(records.findViewById(R.id.tabLayout), "签退"));
        assertEquals(1, ((ViewPager) records.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView signOuts = fragments.get(1).getView().findViewById(R.id.recycler_view);
        // Measuring and laying out at 1080x4000 makes the RecyclerView bind child rows; without it
        // there are no row views to search.
        signOuts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        signOuts.layout(0, 0, 1080, 4000);
        // The place text sits two levels below the row root in the item layout, so parent of
        // parent is the row.
        View row = (View) ScopeTest.withText(signOuts, "西门").getParent().getParent();
        assertEquals("张三", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // The time must show as two-digit hours and minutes, for example 08:05.
        assertTrue(((TextView) row.findViewById(R.id.txt_time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
