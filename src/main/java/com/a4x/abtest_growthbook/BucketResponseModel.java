package com.a4x.abtest_growthbook;

import com.ai.addx.model.response.BaseResponse;

import java.util.HashMap;

/**
 * Answer of /api/userTag: the user's bucket attributes, which become GrowthBook attributes
 * (merged over the locally read ones).
 */
public class BucketResponseModel extends BaseResponse {
    public HashMap<String, Object> data;

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BucketResponseModel{result=" + getResult() + ", msg='" + getMsg() + "', data=" + data + "}";
    }
}
