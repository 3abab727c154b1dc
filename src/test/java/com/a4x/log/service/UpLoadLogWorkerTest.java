package com.a4x.log.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.CloudServer;

/** Events that could not be reported wait in the local queue until the periodic upload job sends them. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadLogWorkerTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void theUploadJobSendsAQueuedEventToTheCloud() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the manifest's startup provider sets WorkManager up as the app's process start does (Robolectric creates no providers)
        Robolectric.buildContentProvider(InitializationProvider.class)
                .create(app.getPackageManager().getProviderInfo(new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA));
        EventStream.Companion.getSInstance().log("{\"event\":\"queued_while_offline\",\"n\":1}");
        LogUploadScheduler.Scheduler.schedule(app);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        List<WorkInfo> job = workManager.getWorkInfosForUniqueWork(JobTag.JOB_UPLOAD_EVENT_TRACK.getTag()).get();
        assertEquals(1, job.size());
        for (int i = 0; i < 20; i++) SignedInCloud.idle(); // the queue file is written on the stream's own thread
        // The job's delay and network condition are taken as met (as the system's JobScheduler finds them): WorkManager runs it.
        workManager.startWork(job.get(0).getId().toString());
        for (int i = 0; i < 80 && !String.valueOf(server.reports()).contains("queued_while_offline"); i++) SignedInCloud.idle();
        assertTrue(String.valueOf(server.reports()), String.valueOf(server.reports()).contains("queued_while_offline"));
        assertTrue(String.valueOf(server.reports()), String.valueOf(server.reports()).contains("/report/app/events"));
    }
}
