/*
 * Models a nested response: MarketData holds a list of SolutionSlot entries, each naming a slot
 * and carrying a SolutionInfo, whose modules each hold MediaGroup entries, which hold
 * MediaItemGroup entries, which hold MediaAction entries. Reaching one action therefore means
 * walking five levels of lists and objects, any of which can be null. Every class only stores and
 * returns values.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

import java.util.List;

public final class MarketMultiMediaResponse extends BaseResponse {

    /**
     * Null until setData is called; any walk down the nested structure starts here.
     */
    private MarketData data;

    public final MarketData getData() {
        return this.data;
    }

    public final void setData(MarketData marketData) {
        this.data = marketData;
    }


    /**
     * Links one slot name to its SolutionInfo.
     */
    public static final class SolutionSlot implements JsonBean {
        private String slotName;
        private SolutionInfo solution;

        public final String getSlotName() {
            return this.slotName;
        }

        public final SolutionInfo getSolution() {
            return this.solution;
        }

        public final void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public final void setSolution(SolutionInfo solutionInfo) {
            this.solution = solutionInfo;
        }
    }


    /**
     * moduleType is a free string; moduleData is always typed as a list of MediaGroup, whatever
     * moduleType says.
     */
    public static final class ModuleInfo implements JsonBean {
        /**
         * Null when unset, so the list must be checked before iterating.
         */
        private List<MediaGroup> moduleData;
        private String moduleType;

        public final List<MediaGroup> getModuleData() {
            return this.moduleData;
        }

        public final String getModuleType() {
            return this.moduleType;
        }

        public final void setModuleData(List<MediaGroup> moduleData) {
            this.moduleData = moduleData;
        }

        public final void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }
    }


    public static final class MediaAction implements JsonBean {
        private String action;
        /**
         * linkValue is typed Object, so its runtime type must be checked before use, while action
         * and value are strings.
         */
        private Object linkValue;
        private String value;

        public final String getAction() {
            return action;
        }

        public final Object getLinkValue() {
            return linkValue;
        }

        public final String getValue() {
            return value;
        }

        public final void setAction(String action) {
            this.action = action;
        }

        public final void setLinkValue(Object linkValue) {
            this.linkValue = linkValue;
        }

        public final void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * Adds one level of nesting: a MediaGroup only wraps a list of MediaItemGroup.
     */
    public static final class MediaGroup implements JsonBean {
        private List<MediaItemGroup> mediaList;

        public final List<MediaItemGroup> getMediaList() {
            return this.mediaList;
        }

        public final void setMediaList(List<MediaItemGroup> mediaList) {
            this.mediaList = mediaList;
        }

    }

    /**
     * mediaType and size are strings, so a caller that needs a numeric size must parse it.
     */
    public static final class MediaItemGroup implements JsonBean {
        private List<MediaAction> mediaItem;
        private String mediaType;
        private String size;

        public final List<MediaAction> getMediaItem() {
            return this.mediaItem;
        }

        public final String getMediaType() {
            return this.mediaType;
        }

        public final String getSize() {
            return this.size;
        }

        public final void setMediaItem(List<MediaAction> mediaItem) {
            this.mediaItem = mediaItem;
        }

        public final void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public final void setSize(String size) {
            this.size = size;
        }

    }


    /**
     * experimentKey and solutionId are carried alongside modules without being derived from them.
     */
    public static final class SolutionInfo implements JsonBean {
        private String experimentKey;
        private List<ModuleInfo> modules;
        private String solutionId;

        public final String getExperimentKey() {
            return this.experimentKey;
        }

        public final List<ModuleInfo> getModules() {
            return this.modules;
        }

        public final String getSolutionId() {
            return this.solutionId;
        }

        public final void setExperimentKey(String experimentKey) {
            this.experimentKey = experimentKey;
        }

        public final void setModules(List<ModuleInfo> modules) {
            this.modules = modules;
        }

        public final void setSolutionId(String solutionId) {
            this.solutionId = solutionId;
        }

    }


    public static final class MarketData implements JsonBean {
        /**
         * Despite the List in its name, this field is a single String, not a parsed list.
         */
        private String abFeatureSimpleResultList;
        private List<SolutionSlot> solutionInfoList;

        public final String getAbFeatureSimpleResultList() {
            return this.abFeatureSimpleResultList;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<SolutionSlot> getSolutionInfoList() {
            return this.solutionInfoList;
        }

        public final void setAbFeatureSimpleResultList(String abFeatureSimpleResultList) {
            this.abFeatureSimpleResultList = abFeatureSimpleResultList;
        }

        public final void setSolutionInfoList(List<SolutionSlot> solutionInfoList) {
            this.solutionInfoList = solutionInfoList;
        }

    }
}
