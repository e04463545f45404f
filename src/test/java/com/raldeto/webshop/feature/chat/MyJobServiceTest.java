/*
 * A Robolectric check that MyJobService, when started with the job dispatcher's execute action,
 * stops itself within that single start command.
 */
package com.raldeto.webshop.feature.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The scheduled job runs once and reports no work left, so the service stops. */
@RunWith(RobolectricTestRunner.class)
public class MyJobServiceTest {

    @Test
    public void jobFinishesAtOnce() {
        // startCommand passes flags 0 and start id 1 after create, much as the system would
        // deliver a first start.
        ServiceController<MyJobService> job = Robolectric.buildService(MyJobService.class,
                new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE")).create().startCommand(0, 1);
        // isStoppedBySelf is true only if the service called stopSelf during the run.
        assertTrue(shadowOf(job.get()).isStoppedBySelf());
    }
}
