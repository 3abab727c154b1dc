/*
 * Response whose data is the list of BirdModel entries given as similar birds.
 */
package com.ai.addx.model.response;

import java.util.List;

public class AiBirdSimilarResponse extends BaseResponse {
    private List<BirdModel> data;

    public List<BirdModel> getData() {
        return data;
    }

    public void setData(List<BirdModel> data) {
        this.data = data;
    }
}
