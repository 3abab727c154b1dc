/*
 * Unchecked exception for the download package; each of its three constructors passes message and
 * cause straight to RuntimeException.
 */
package com.a4x.a4xlibrary.download;

public class M3u8Exception extends RuntimeException {

    public M3u8Exception() {
        super();
    }

    public M3u8Exception(String detailMessage) {
        super(detailMessage);
    }

    public M3u8Exception(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

}
