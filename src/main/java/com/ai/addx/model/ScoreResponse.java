/*
 * Reply holding one flag, data.satisfied, in the BaseResponse-plus-data layout.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

public class ScoreResponse extends BaseResponse {
    private ScoreResponse.Data data;

    public ScoreResponse.Data getData() {
        return data;
    }

    public void setData(ScoreResponse.Data data) {
        this.data = data;
    }

    public static class Data implements JsonBean {
        /**
         * A primitive, so an omitted value reads as false.
         */
        private boolean satisfied;

        public boolean getSatisfied() {
            return satisfied;
        }

        public void setSatisfied(boolean satisfied) {
            this.satisfied = satisfied;
        }
    }
}
