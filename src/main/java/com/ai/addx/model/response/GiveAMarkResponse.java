/*
 * Response whose data pairs a boolean eject flag with a Long id.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

public class GiveAMarkResponse extends BaseResponse {
    private GiveAMarkResponse.Data data;

    public GiveAMarkResponse.Data getData() {
        return data;
    }

    public void setData(GiveAMarkResponse.Data data) {
        this.data = data;
    }

    public static class Data implements JsonBean, Serializable {
        private boolean eject;
        /**
         * id is boxed and may be null, while eject is a primitive that reads false when absent;
         * its getter is getEject rather than isEject.
         */
        private Long id;

        public boolean getEject() {
            return eject;
        }

        public void setEject(boolean eject) {
            this.eject = eject;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
