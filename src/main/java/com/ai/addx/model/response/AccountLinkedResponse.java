/*
 * Response whose data wraps a list of strings in the nested DataBean; callers read it as
 * getData().getList(), and either step is null if that part was never set.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

public class AccountLinkedResponse extends BaseResponse {
    private AccountLinkedResponse.DataBean data;

    public AccountLinkedResponse.DataBean getData() {
        return data;
    }

    public void setData(AccountLinkedResponse.DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the list, as a bean that is also Serializable.
     */
    public static class DataBean implements JsonBean, Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
