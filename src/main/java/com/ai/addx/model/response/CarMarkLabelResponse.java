/*
 * Response whose data is a list of CarReIdBean vehicle marks, typed as ArrayList rather than List.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.request.CarReIdBean;
import java.util.ArrayList;

public class CarMarkLabelResponse extends BaseResponse {
    private ArrayList<CarReIdBean> data;

    public ArrayList<CarReIdBean> getData() {
        return data;
    }

    public void setData(ArrayList<CarReIdBean> data) {
        this.data = data;
    }
}
