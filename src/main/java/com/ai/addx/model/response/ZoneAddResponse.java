/*
 * Response whose payload holds the integer id of an added zone.
 */
package com.ai.addx.model.response;

public class ZoneAddResponse extends BaseResponse {

    private ZoneAddData data;

    public final static class ZoneAddData {
        /**
         * Defaults to 0 when absent from the payload.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public ZoneAddData getData() {
        return data;
    }

    public void setData(ZoneAddData data) {
        this.data = data;
    }

}
