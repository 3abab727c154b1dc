/*
 * Request body that carries a list of SlotConfig items alongside BaseEntry's shared fields. Each
 * item pairs a slot name with a solution id.
 */
package com.ai.addx.model.request;

import java.util.List;

public final class CreativeEntry extends BaseEntry {

    /**
     * Null until setConfig runs, and the list is kept by reference.
     */
    private List<SlotConfig> config;

    public final List<SlotConfig> getConfig() {
        return config;
    }

    public final void setConfig(List<SlotConfig> config) {
        this.config = config;
    }

    /**
     * Static nested, so it can be built without a CreativeEntry instance. Both of its fields stay
     * null until set.
     */
    public static final class SlotConfig {
        private String slotName;
        private String solutionId;

        public final String getSlotName() {
            return slotName;
        }

        public final String getSolutionId() {
            return solutionId;
        }

        public final void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public final void setSolutionId(String solutionId) {
            this.solutionId = solutionId;
        }
    }

}
