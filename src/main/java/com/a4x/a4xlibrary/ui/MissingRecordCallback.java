/*
 * Clears a record's missing flag once a request about that record reports success.
 */
package com.a4x.a4xlibrary.ui;

import androidx.annotation.NonNull;

import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.ai.addxbase.ResultListener;

final class MissingRecordCallback implements ResultListener<String> {

    final RecordEventBean bean;

    MissingRecordCallback(RecordEventBean bean) {
        this.bean = bean;
    }

    @Override
    public void onSuccess(int code, @NonNull String successMsg, String objectInfo) {
        // Only a non-negative code counts as success; negative codes and onError leave the flag
        // unchanged.
        if (code >= 0) {
            bean.setMissing(0);
        }
    }

    @Override
    public void onError(int code, @NonNull String errorMsg) {
    }
}
