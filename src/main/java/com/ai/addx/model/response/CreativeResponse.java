/*
 * Holds a list of slot entries directly as data, with no wrapper object. Each CreativeResponseItem
 * pairs a slot name with one Solution. The Solution carries a layout string, a solution id and a
 * list of Config entries, and each Config keeps a single value and a list of values side by side.
 * CreativeType gathers six fixed type strings as constants. Reads run from data to item to
 * solution to config, and every level may be null when unset.
 */
package com.ai.addx.model.response;

import java.io.Serializable;
import java.util.List;

public final class CreativeResponse extends BaseResponse {
    /**
     * Data is a bare list rather than a nested object, so getData returns the list itself, or
     * null.
     */
    private List<CreativeResponseItem> data;

    public final List<CreativeResponseItem> getData() {
        return this.data;
    }

    public final void setData(List<CreativeResponseItem> data) {
        this.data = data;
    }

    public static final class Config implements Serializable {
        private String field;
        private String value;
        /**
         * value and values are stored independently, so setting one does not clear or fill the
         * other.
         */
        private List<String> values;

        public final String getField() {
            return this.field;
        }

        public final String getValue() {
            return this.value;
        }

        public final List<String> getValues() {
            return this.values;
        }

        public final void setField(String field) {
            this.field = field;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        public final void setValues(List<String> values) {
            this.values = values;
        }
    }

    public static final class CreativeResponseItem implements Serializable {
        private String slotName;
        private Solution solution;

        public final String getSlotName() {
            return this.slotName;
        }

        public final Solution getSolution() {
            return this.solution;
        }

        public final void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public final void setSolution(Solution solution) {
            this.solution = solution;
        }
    }

    /**
     * Constant holder with a private constructor and a single INSTANCE. Each getter returns the
     * matching static constant, so CreativeType.INSTANCE.getVIDEO() and CreativeType.VIDEO give
     * the same string.
     */
    public static final class CreativeType {
        public static final CreativeType INSTANCE = new CreativeType();
        public static final String CAROUSEL = "carousel";
        public static final String IMAGE = "singleImage";
        public static final String IMAGES = "images";
        public static final String IMAGE_CAROUSEL = "image_carousel";
        public static final String VIDEO = "video";
        public static final String VIDEO_IMAGE = "video_image";

        private CreativeType() {
        }

        public final String getCAROUSEL() {
            return CAROUSEL;
        }

        public final String getIMAGE() {
            return IMAGE;
        }

        public final String getIMAGES() {
            return IMAGES;
        }

        public final String getIMAGE_CAROUSEL() {
            return IMAGE_CAROUSEL;
        }

        public final String getVIDEO() {
            return VIDEO;
        }

        public final String getVIDEO_IMAGE() {
            return VIDEO_IMAGE;
        }
    }

    public static final class Solution implements Serializable {
        /**
         * The config list is stored as given: entry order and any duplicate field names are kept,
         * and there is no lookup by field.
         */
        private List<Config> config;
        private String layout;
        private String solutionId;

        public final List<Config> getConfig() {
            return this.config;
        }

        public final String getLayout() {
            return this.layout;
        }

        public final String getSolutionId() {
            return this.solutionId;
        }

        public final void setConfig(List<Config> config) {
            this.config = config;
        }

        public final void setLayout(String layout) {
            this.layout = layout;
        }

        public final void setSolutionId(String solutionId) {
            this.solutionId = solutionId;
        }
    }
}
