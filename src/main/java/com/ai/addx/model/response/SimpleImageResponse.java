/*
 * Response whose payload holds an image string and an operation id, plus a separate isNewQr flag
 * that sits on the response itself rather than inside the payload.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public final class SimpleImageResponse extends BaseResponse {
    private ImageData data;
    private boolean isNewQr;

    public final ImageData getData() {
        return data;
    }

    public final boolean isNewQr() {
        return isNewQr;
    }

    public final void setData(ImageData imageData) {
        this.data = imageData;
    }

    public final void setNewQr(boolean z) {
        this.isNewQr = z;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SimpleImageResponse and
     * must be created through one.
     */
    public final class ImageData implements JsonBean {
        private String image;
        private String operationId;

        public final String getImage() {
            return this.image;
        }

        public final String getOperationId() {
            return this.operationId;
        }

        public final void setImage(String str) {
            this.image = str;
        }

        public final void setOperationId(String str) {
            this.operationId = str;
        }
    }
}
