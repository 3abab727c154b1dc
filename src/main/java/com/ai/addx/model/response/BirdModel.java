/*
 * Serializable value record of one bird match: a float confidence, several name strings, and image
 * and description strings, each behind a final getter and setter with no checks. It does not
 * extend BaseResponse, so it carries no result code or message of its own.
 */
package com.ai.addx.model.response;

import java.io.Serializable;

public final class BirdModel implements Serializable {
    /**
     * Reads 0.0 when never set, and no range is enforced, so any float, including NaN, is
     * accepted.
     */
    private float confidence;
    private String enName;
    private String imageUrl;
    /**
     * matchName, stdName, enName and zhName are separate strings, and nothing here picks one over
     * another.
     */
    private String matchName;
    private String stdName;
    private String wikiBirdDesc;
    private String wikiBirdIcon;
    private String zhName;

    public final float getConfidence() {
        return this.confidence;
    }

    public final String getEnName() {
        return this.enName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMatchName() {
        return this.matchName;
    }

    public final String getStdName() {
        return this.stdName;
    }

    public final String getWikiBirdDesc() {
        return this.wikiBirdDesc;
    }

    public final String getWikiBirdIcon() {
        return this.wikiBirdIcon;
    }

    public final String getZhName() {
        return this.zhName;
    }

    public final void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public final void setEnName(String enName) {
        this.enName = enName;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public final void setStdName(String stdName) {
        this.stdName = stdName;
    }

    public final void setWikiBirdDesc(String wikiBirdDesc) {
        this.wikiBirdDesc = wikiBirdDesc;
    }

    public final void setWikiBirdIcon(String wikiBirdIcon) {
        this.wikiBirdIcon = wikiBirdIcon;
    }

    public final void setZhName(String zhName) {
        this.zhName = zhName;
    }
}
