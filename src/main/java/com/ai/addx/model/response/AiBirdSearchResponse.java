/*
 * Response for a bird search; data wraps matchList, the BirdSearchedModel entries that matched,
 * read as getData().getMatchList().
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.util.List;

public class AiBirdSearchResponse extends BaseResponse {
    private AiBirdSearchResponse.Data data;

    public AiBirdSearchResponse.Data getData() {
        return data;
    }

    public void setData(AiBirdSearchResponse.Data data) {
        this.data = data;
    }

    /**
     * Implements JsonBean only, not Serializable, unlike the data beans of several sibling
     * responses.
     */
    public static class Data implements JsonBean {
        private List<BirdSearchedModel> matchList;

        public List<BirdSearchedModel> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<BirdSearchedModel> matchList) {
            this.matchList = matchList;
        }
    }
}
