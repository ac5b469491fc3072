/*
 * Checks that starting App under Robolectric creates the face and ID-card directories, loads the
 * Bluetooth cache and builds the account API.
 */
package com.zennebex.enterprise;

import static org.junit.Assert.*;

import com.zennebex.commlibrary.AppDirectories;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.BluetoothCache;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appCreatesDirectoriesCachesAndRetrofit() {
        // Points the base URLs at the test server before ApiFactory is asked for a service.
        TestBackend.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(new File(AppDirectories.faceDir).isDirectory());
        assertTrue(new File(AppDirectories.idCardDir).isDirectory());
        assertNotNull(BluetoothCache.getBluetoothEntity());
        assertNotNull(ApiFactory.getAccountService());
    }
}
