/*
 * Wraps one CableBindData record, three strings for contents, image and an operation id, under the
 * inherited result and message; all types and methods here are final.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public final class BindCableResponse extends BaseResponse {
    private CableBindData data;

    public final CableBindData getData() {
        return this.data;
    }

    public final void setData(CableBindData cableBindData) {
        this.data = cableBindData;
    }

    /**
     * Stores its strings as given; image and contents are not loaded, decoded or checked here, and
     * each reads null until set.
     */
    public static final class CableBindData implements JsonBean {
        private String contents;
        private String image;
        private String operationId;

        public final String getContents() {
            return this.contents;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getOperationId() {
            return this.operationId;
        }

        public final void setContents(String contents) {
            this.contents = contents;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setOperationId(String operationId) {
            this.operationId = operationId;
        }
    }
}
