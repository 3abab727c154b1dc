/*
 * Each test opens the database through DaoManager first, then writes UploadLog records through
 * UploadLogHelper's static methods and reads them back.
 */
package database;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.UploadLog;

/** The greenDAO database of upload records, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class UploadLogHelperTest {

    @Before
    public void openDatabase() {
        DaoManager.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    /**
     * Builds a record with a fixed length of 1024; only the id, file name and cut index vary.
     */
    private static UploadLog log(long id, String file, int cutIndex) {
        UploadLog log = new UploadLog();
        log.setId(id);
        log.setFileName(file);
        log.setCutIndex(cutIndex);
        log.setLen(1024);
        return log;
    }

    @Test
    public void storesRecordsAndFindsTheHighestCutOfAFile() {
        UploadLogHelper.addOrUpdateUploadLogToDatabase(log(1, "live.log", 0));
        UploadLogHelper.addOrUpdateUploadLogToDatabase(log(2, "live.log", 2));
        UploadLogHelper.addOrUpdateUploadLogToDatabase(log(3, "other.log", 5));
        assertEquals(3, UploadLogHelper.getUploadLogList().size());
        // live.log holds cut indexes 0 and 2, so the highest is 2; other.log's 5 is ignored
        // because the search is per file.
        assertEquals(2, UploadLogHelper.getUploadLogMaxPostionUndo("live.log").getCutIndex());
    }

    @Test
    public void anUpdatedRecordIsNoLongerUndone() {
        UploadLogHelper.addOrUpdateUploadLogToDatabase(log(1, "live.log", 0));
        UploadLog done = log(1, "live.log", 0);
        done.setRet((short) 1);
        // This write uses the same id 1 as the first, so the record is replaced: the count stays
        // 1, and ret set to 1 takes it off the undo list.
        UploadLogHelper.addOrUpdateUploadLogToDatabase(done);
        assertEquals(1, UploadLogHelper.getUploadLogList().size());
        assertEquals(0, UploadLogHelper.getUploadLogUndoList().size());
    }
}
