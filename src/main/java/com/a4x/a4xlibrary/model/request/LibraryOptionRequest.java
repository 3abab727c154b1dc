/*
 * Request entry holding a serial number and an SD-card flag; the single constructor sets both
 * fields.
 */
package com.a4x.a4xlibrary.model.request;

import com.ai.addx.model.request.BaseEntry;

public class LibraryOptionRequest extends BaseEntry {
    public boolean isFromSDCard = false;
    public String SN;
    public LibraryOptionRequest(boolean isFromSDCard, String sn) {
        this.isFromSDCard = isFromSDCard;
        this.SN = sn;
    }
}
