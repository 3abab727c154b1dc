package com.ai.addxnet;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;

/**
 * Connections for the file downloader (FileDownloader's ConnectionCreator), set up in BaseSdk.
 */
public final class ConnectionFactory {

    private ConnectionFactory() {
    }

    /**
     * Opens each download over the platform's URLConnection.
     */
    public static final class ConnectionCreator implements FileDownloadHelper.ConnectionCreator {

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            return new FileDownloadUrlConnection(url);
        }
    }
}
