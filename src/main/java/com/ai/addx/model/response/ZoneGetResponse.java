/*
 * Response whose payload wraps a list of ZoneBean entries.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.ZoneBean;

import java.util.List;

public class ZoneGetResponse extends BaseResponse {

    private ZoneListData data;

    public final static class ZoneListData {

        /**
         * Null until set, which differs from an empty list.
         */
        private List<ZoneBean> list;

        public List<ZoneBean> getList() {
            return list;
        }

        public void setList(List<ZoneBean> list) {
            this.list = list;
        }

    }

    public ZoneListData getData() {
        return data;
    }

    public void setData(ZoneListData data) {
        this.data = data;
    }
}
