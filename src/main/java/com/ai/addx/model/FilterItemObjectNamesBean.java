/*
 * Pairs a bird name with a list of names; both are set in the constructor and can be replaced
 * through setters.
 */
package com.ai.addx.model;

import java.io.Serializable;
import java.util.List;

public class FilterItemObjectNamesBean implements Serializable {
    public FilterItemObjectNamesBean(String birdName, List<String> nameList) {
        this.birdName = birdName;
        this.nameList = nameList;
    }

    String birdName;
    /**
     * Package-private, and the list passed in is stored without copying, so changes to the
     * caller's list show up here.
     */
    List<String> nameList;


    public String getBirdName() {
        return birdName;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setBirdName(String birdName) {
        this.birdName = birdName;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }
}
