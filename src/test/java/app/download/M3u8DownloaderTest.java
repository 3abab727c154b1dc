/*
 * Runs M3u8Downloader against a local HTTP server that serves an AES-128 HLS playlist, its key and
 * two encrypted segments, then checks the merged .ts handed to the MP4 converter. The A4xMediaKit
 * shadow takes the place of createTsConverter: it records the .ts path and reads the file's bytes
 * at the moment of the call. The test polls the completed callback, then compares that path and
 * those bytes with the expected name and with the plain text of both segments joined in order.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.ui.LibraryEventPlayActivityTest;
import com.a4x.player.internal.A4xMediaKit;
import com.belvovia.common.utils.Md5Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** An AES-128 encrypted HLS recording downloads into one decrypted .ts before it is converted to MP4. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = M3u8DownloaderTest.Converter.class)
public class M3u8DownloaderTest {
    /** The player's converter: keeps the merged .ts it is handed (the downloader deletes it afterwards). */
    @Implements(A4xMediaKit.class)
    public static class Converter {
        /**
         * Static so the test method can read what the shadow saw; each conversion in the process
         * overwrites them.
         */
        static String tsPath;
        static byte[] merged;

        @Implementation
        protected static long createTsConverter(String tsPath, String mp4Path, int videoFps, int audioSampleRate) throws Exception {
            Converter.tsPath = tsPath;
            merged = Files.readAllBytes(Paths.get(tsPath));
            return 1;
        }
    }

    @Test
    public void mergesTheDecryptedSegmentsOfAnAes128Playlist() throws Exception {
        // Sixteen ASCII bytes make an AES-128 key, and the same bytes are served as key.bin, so
        // the downloader must fetch it to decrypt.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] iv = new byte[16];
        // Only the last IV byte is 7, matching the playlist's IV attribute; with media sequence 0
        // an implied IV would differ, so only the explicit one decrypts correctly.
        iv[15] = 7;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // The plain texts have different lengths, so each encrypted segment carries different
        // padding that the merge has to strip.
        String[] plain = {"first segment of the recording", "second segment, a little longer than the first"};
        // Port 0 lets the system pick a free port, which is read back below to build the playlist
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // key.bin, seg0.ts and seg1.ts are relative, so they resolve against /v/, the playlist's
        // directory.
        serve(server, "/v/index.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=0x00000000000000000000000000000007\n"
                + "#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.US_ASCII));
        serve(server, "/v/key.bin", key);
        // doFinal resets the cipher to its initial IV, so each segment is encrypted on its own
        // with the same key and IV, as the playlist declares.
        serve(server, "/v/seg0.ts", cipher.doFinal(plain[0].getBytes(StandardCharsets.US_ASCII)));
        serve(server, "/v/seg1.ts", cipher.doFinal(plain[1].getBytes(StandardCharsets.US_ASCII)));
        server.start();
        try {
            File dir = ApplicationProvider.getApplicationContext().getExternalFilesDir("m3u8");
            String path = new File(dir, "recording.mp4").getAbsolutePath();
            RecordBean bean = new RecordBean();
            bean.setTraceId("TRACE-M3U8");
            bean.setVideoUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v/index.m3u8");
            boolean[] completed = {false};
            // Only completion is recorded; a download error leaves the flag false and fails the
            // assertion below.
            new M3u8Downloader(path, dir, bean, new DownloadListener() {
                public void completed(DownloadTask task) { completed[0] = true; }
                public void error(DownloadTask task, Throwable e) { }
                public void paused(DownloadTask task) { }
                public void pending(DownloadTask task, long soFarBytes, long totalBytes) { }
                public void progress(DownloadTask task, int progress) { }
                public void started(DownloadTask task) { }
                public void warn(DownloadTask task) { }
            }).start();
            // Waits at most 40 settle rounds of 250, stopping early once the download completes.
            for (int i = 0; i < 40 && !completed[0]; i++) LibraryEventPlayActivityTest.settle(250);
            assertTrue(completed[0]);
            // The merged file sits in dir and is named by the MD5 of the output path plus .ts, so
            // for recording.mp4 it is dir/<md5 of that full path>.ts.
            assertEquals(dir.getAbsolutePath() + File.separator + Md5Utils.md5(path) + ".ts", Converter.tsPath);
            // Equals both plain texts joined, which shows that each segment was decrypted, its
            // padding removed and the order kept.
            assertArrayEquals((plain[0] + plain[1]).getBytes(StandardCharsets.US_ASCII), Converter.merged);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }

    private static void serve(HttpServer server, String path, byte[] body) {
        // Each path gets a fixed 200 reply with its exact length, whatever the method or headers.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
