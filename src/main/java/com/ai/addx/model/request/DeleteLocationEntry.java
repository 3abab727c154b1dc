/*
 * Request holding one int location id, 0 until set.
 */
package com.ai.addx.model.request;

public class DeleteLocationEntry extends BaseEntry {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
