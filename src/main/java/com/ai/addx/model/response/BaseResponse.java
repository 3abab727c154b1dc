/*
 * Shared envelope holding a result code and message for the classes that extend it, with a
 * toString that prints both.
 */
package com.ai.addx.model.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private String msg;
    /**
     * Starts at -1, so a response whose result was never set does not read as 0.
     */
    private int result = -1;

    @Override
    public String toString() {
        // With result 0 and msg null this builds BaseResponse{result=0, msg='null'}, and the data
        // of subclasses is not included.
        StringBuilder builder = new StringBuilder();
        builder = builder.append("BaseResponse{result=");
        return builder.append(this.result).append(", msg='").append(msg).append("'}").toString();
    }

    public String getMsg() {
        return this.msg;
    }

    public int getResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
