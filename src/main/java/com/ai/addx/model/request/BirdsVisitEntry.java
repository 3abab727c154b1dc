/*
 * Request holding one int id; the only constructor takes it, and setId can replace it later.
 */
package com.ai.addx.model.request;

public class BirdsVisitEntry extends BaseEntry {
    private int id;

    public BirdsVisitEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
