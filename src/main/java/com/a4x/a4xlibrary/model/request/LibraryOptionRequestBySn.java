/*
 * Request entry carrying only a serial number, set by its constructor.
 */
package com.a4x.a4xlibrary.model.request;

import com.ai.addx.model.request.BaseEntry;

public class LibraryOptionRequestBySn extends BaseEntry {
    public String sn;
    public LibraryOptionRequestBySn(String sn) {
        this.sn = sn;
    }
}
