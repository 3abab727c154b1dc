/*
 * A response whose data is a SetMarkData that declares no fields, so it carries no values.
 */
package com.ai.addx.model.response;

public class SetMarkResponse extends BaseResponse{
    private SetMarkData data;

    public SetMarkData getData() {
        return data;
    }

    public void setData(SetMarkData data) {
        this.data = data;
    }

    public static final class SetMarkData{

    }

}
