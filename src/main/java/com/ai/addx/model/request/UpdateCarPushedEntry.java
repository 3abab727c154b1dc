/*
 * Request body carrying a list of label ids; the setter stores the list it is given, not a copy.
 */
package com.ai.addx.model.request;

import java.util.List;

public class UpdateCarPushedEntry extends BaseEntry {
    private List<String> labelIds;

    public List<String> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }
}
