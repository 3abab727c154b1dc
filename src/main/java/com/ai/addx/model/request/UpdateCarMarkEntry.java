/*
 * Request body that lists label changes in one batch: ids to delete, ids to mark and unmark, a map
 * of image strings to delete, and merges. Each merge pairs a source id with a destination id. All
 * five collections are null until their setters run. They are declared as the concrete ArrayList
 * and HashMap types, so callers must pass those classes rather than any List or Map.
 */
package com.ai.addx.model.request;

import java.util.ArrayList;
import java.util.HashMap;

public final class UpdateCarMarkEntry extends BaseEntry {

    /**
     * deleteLabelIds : ["string"]
     * deleteLabelImages : {}
     * markLabelIds : ["string"]
     * merges : [{"desId":"string","srcId":"string"}]
     * unmarkLabelIds : ["string"]
     */

    private ArrayList<String> deleteLabelIds;
    /**
     * Each key maps to a list of strings. Here an empty map and null are both possible and are not
     * told apart.
     */
    private HashMap<String, ArrayList<String>> deleteLabelImages;
    private ArrayList<String> markLabelIds;
    private ArrayList<LabelMerge> merges;
    private ArrayList<String> unmarkLabelIds;

    public final ArrayList<String> getDeleteLabelIds() {
        return deleteLabelIds;
    }

    public final HashMap<String, ArrayList<String>> getDeleteLabelImages() {
        return deleteLabelImages;
    }

    public final ArrayList<String> getMarkLabelIds() {
        return markLabelIds;
    }

    public final ArrayList<LabelMerge> getMerges() {
        return merges;
    }

    public final ArrayList<String> getUnmarkLabelIds() {
        return unmarkLabelIds;
    }

    public final void setDeleteLabelIds(ArrayList<String> deleteLabelIds) {
        this.deleteLabelIds = deleteLabelIds;
    }

    public final void setDeleteLabelImages(HashMap<String, ArrayList<String>> deleteLabelImages) {
        this.deleteLabelImages = deleteLabelImages;
    }

    public final void setMarkLabelIds(ArrayList<String> markLabelIds) {
        this.markLabelIds = markLabelIds;
    }

    public final void setMerges(ArrayList<LabelMerge> merges) {
        this.merges = merges;
    }

    public final void setUnmarkLabelIds(ArrayList<String> unmarkLabelIds) {
        this.unmarkLabelIds = unmarkLabelIds;
    }

    /**
     * Static nested, so merges can be built without an UpdateCarMarkEntry instance. The setters
     * let both ids change after construction.
     */
    public static final class LabelMerge {
        private String desId;
        private String srcId;

        /**
         * Takes srcId first and desId second, the reverse of the field order. For example, new
         * LabelMerge("a", "b") gives srcId "a" and desId "b".
         */
        public LabelMerge(String srcId, String desId) {
            this.srcId = srcId;
            this.desId = desId;
        }

        public final String getDesId() {
            return desId;
        }

        public final String getSrcId() {
            return srcId;
        }

        public final void setDesId(String desId) {
            this.desId = desId;
        }

        public final void setSrcId(String srcId) {
            this.srcId = srcId;
        }
    }
}
