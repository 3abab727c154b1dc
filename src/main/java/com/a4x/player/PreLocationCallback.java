/*
 * Receives a preset-location result: the preset point list or error text, both tagged with
 * requestNo.
 */
package com.a4x.player;

import com.ai.addx.model.response.PreLocationResponse;

import java.util.List;

public interface PreLocationCallback {
    public void onSuccess(int requestNo, List<PreLocationResponse.PreLocationData.PresetPoint> presetPointList);
    public void onError(int requestNo, String errorInfo);
}
