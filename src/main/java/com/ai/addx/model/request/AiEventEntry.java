/*
 * Request body that pairs an isAll flag with a list of serial numbers on top of BaseEntry's shared
 * fields. Both values are set through the constructor and can be changed later with setters.
 */
package com.ai.addx.model.request;

import java.util.List;

public class AiEventEntry extends BaseEntry {

    private boolean isAll;
    private List<String> serialNumbers;

    public AiEventEntry(boolean isAll, List<String> serialNumbers) {
        this.isAll = isAll;
        // The caller's list is stored by reference, so later changes to that list show up in this
        // entry.
        this.serialNumbers = serialNumbers;
    }

    /**
     * Named getIsAll rather than isAll, so bean-style tools that build property names from
     * accessors see a property called isAll.
     */
    public boolean getIsAll() {
        return isAll;
    }

    public List<String> getSerialNumbers() {
        return serialNumbers;
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setSerialNumbers(List<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
