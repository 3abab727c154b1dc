/*
 * Mutable options for station playback (dormancy-plan check, AP mode, node playback, resolution,
 * target id, state listener, enabled flag) that can be merged in from another instance with reset
 * or reset2.
 */
package com.a4x.player;

import com.a4x.player.internal.A4xStationState;

public final class StationParams {


    public boolean verifyDormancyPlan = false;


    public boolean isAPMode = false;

    /** Whether the live stream is played for a node device rather than the station itself. */
    public boolean isPlayVideoForNode = false;

    public String resolution;


    public boolean isBXStation = false;


    public String targetId;


    public A4xStationState.StationStateListener state;

    public boolean enabled = true;

    public StationParams() {

    }

    /**
     * Null input is ignored. Booleans are always overwritten, while resolution, targetId and state
     * are copied only when set, so a merge can never clear them. isBXStation is not copied here,
     * and an empty targetId is skipped.
     */
    public void reset(StationParams from) {
        if (from == null) {
            return;
        }

        this.verifyDormancyPlan = from.verifyDormancyPlan;
        this.isAPMode = from.isAPMode;
        this.enabled = from.enabled;
        if (from.resolution != null) {
            this.resolution = from.resolution;
        }
        this.isPlayVideoForNode = from.isPlayVideoForNode;
        if (from.targetId != null && !from.targetId.isEmpty()) {
            this.targetId = from.targetId;
        }
        if (from.state != null) {
            this.state = from.state;
        }
    }

    /**
     * Same as reset except that isBXStation is also copied and an empty, non-null targetId does
     * replace the current one.
     */
    public void reset2(StationParams from) {
        if (from == null) {
            return;
        }

        this.verifyDormancyPlan = from.verifyDormancyPlan;
        this.isAPMode = from.isAPMode;
        this.enabled = from.enabled;
        if (from.resolution != null) {
            this.resolution = from.resolution;
        }
        this.isBXStation = from.isBXStation;
        this.isPlayVideoForNode = from.isPlayVideoForNode;
        if (from.targetId != null) {
            this.targetId = from.targetId;
        }
        if (from.state != null) {
            this.state = from.state;
        }
    }

    /**
     * Leaves out isPlayVideoForNode, enabled and state, and omits resolution or targetId when they
     * are null.
     */
    @Override
    public String toString() {
        String result = "CustomParam:\n"
                + " verifyDormancyPlan:" + verifyDormancyPlan
                + "\n isAPMode:" + isAPMode;
        if (resolution != null) {
            result += "\n resolution:" + resolution;
        }
        result += "\n isBXStation:" + isBXStation;
        if (targetId != null) {
            result += "\n targetId:" + targetId;
        }

        return result;
    }
}
