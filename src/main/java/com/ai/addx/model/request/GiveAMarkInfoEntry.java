/*
 * Request pairing a long id with an int score; neither is range-checked, and both are 0 until set.
 */
package com.ai.addx.model.request;

public class GiveAMarkInfoEntry extends BaseEntry {
    private long id;
    private int score;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
