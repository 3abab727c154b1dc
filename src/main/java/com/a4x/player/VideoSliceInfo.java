/*
 * Parses a JSON text into TimeSlice objects, putting every entry of videoSlices into slices and
 * the earliestVideoSlice object into earliestSlice.
 */
package com.a4x.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSliceInfo {
    // Earliest available video slice
    public TimeSlice earliestSlice;
    public ArrayList slices = new ArrayList<TimeSlice>();

    public VideoSliceInfo(String info) {
        // An empty string leaves slices empty and earliestSlice null.
        if (info.length() == 0) {
            return;
        }
        try {
            JSONObject object = new JSONObject(info);
            // Required: if videoSlices is missing, the JSON error skips everything below and
            // earliestSlice stays null.
            JSONArray videoSlices = object.getJSONArray("videoSlices");
            for (int i = 0; i < videoSlices.length(); i++) {
                JSONObject obj = videoSlices.getJSONObject(i);
                TimeSlice item = new TimeSlice(obj.getLong("startTime"), obj.getLong("endTime"));
                this.slices.add(item);
            }
            // Read only after all slices, so a missing earliestVideoSlice still leaves the full
            // slices list in place.
            JSONObject obj = object.getJSONObject("earliestVideoSlice");
            this.earliestSlice = new TimeSlice(obj.getLong("startTime"), obj.getLong("endTime"));
        } catch (JSONException exception) {
            // Errors are printed rather than thrown, so callers can get a partly filled object.
            exception.printStackTrace();
        }
    }
}
