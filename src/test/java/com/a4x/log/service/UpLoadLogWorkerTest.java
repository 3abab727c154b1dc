package com.a4x.log.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.CloudServer;

/** Events that could not be reported wait in the local queue until the periodic upload job sends them. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadLogWorkerTest {
    private CloudServer server;
    private WorkManagerImpl workManager;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
        Application app = ApplicationProvider.getApplicationContext();
        // WorkManager as its startup initializer sets it up (in memory, running jobs on the caller's thread).
        SynchronousExecutor now = new SynchronousExecutor();
        workManager = new WorkManagerImpl(app, new Configuration.Builder().setExecutor(now).build(), new WorkManagerTaskExecutor(now), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    @After
    public void stopCloud() {
        WorkManagerImpl.setDelegate(null);
        server.stop();
    }

    @Test
    public void theUploadJobSendsAQueuedEventToTheCloud() throws Exception {
        EventStream.Companion.getSInstance().log("{\"event\":\"queued_while_offline\",\"n\":1}");
        LogUploadScheduler.Scheduler.schedule(ApplicationProvider.getApplicationContext());
        List<WorkInfo> job = workManager.getWorkInfosForUniqueWork(JobTag.JOB_UPLOAD_EVENT_TRACK.getTag()).get();
        assertEquals(1, job.size());
        for (int i = 0; i < 20; i++) SignedInCloud.idle(); // the queue file is written on the stream's own thread
        // The job's delay and network condition are taken as met: WorkManager runs it.
        workManager.startWork(job.get(0).getId().toString());
        for (int i = 0; i < 80 && !String.valueOf(server.reports()).contains("queued_while_offline"); i++) SignedInCloud.idle();
        assertTrue(String.valueOf(server.reports()), String.valueOf(server.reports()).contains("queued_while_offline"));
        assertTrue(String.valueOf(server.reports()), String.valueOf(server.reports()).contains("/report/app/events"));
    }
}
