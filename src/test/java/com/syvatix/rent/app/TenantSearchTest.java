package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravarix.lib.sync.data.app.model.SyncDataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.RentServer;

/** The search screen's jobs (issue 12) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TenantSearchTest {
    private RentServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    /** Lets the app answer what has arrived and send what it would send next. */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            StandIn.await(() -> true);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        StandIn.await(() -> true);
    }

    @Test
    public void districtAndMrtDataSync() {
        server.setSyncUpdateTime("2025-03-01 10:00:00");
        int before = server.syncRequests();
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class).setup();
        SyncDataProvider store = SyncDataProvider.getInstance();
        StandIn.await(() -> store.getMrtData() != null && store.getDistrictData() != null);
        assertEquals(before + 3, server.syncRequests());
        assertEquals("2025-03-01 10:00:00", store.getMrtData().updateTime);
        assertTrue(store.getDistrictData().districtData.contains("大安區"));
        assertTrue(store.getMrtData().mrtData.contains("淡水信義線"));

        // same update time: only the status is asked
        entry.pause().resume();
        StandIn.await(() -> server.syncRequests() == before + 4);
        settle();
        assertEquals(before + 4, server.syncRequests());

        server.setSyncUpdateTime("2025-04-01 10:00:00");
        entry.pause().resume();
        StandIn.await(() -> "2025-04-01 10:00:00".equals(store.getDistrictData().updateTime)
                && "2025-04-01 10:00:00".equals(store.getMrtData().updateTime));
        assertEquals(before + 7, server.syncRequests());
    }
}
