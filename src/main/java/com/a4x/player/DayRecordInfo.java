/*
 * Parses a JSON text into a list of DayRecord entries, each holding a hasVideo flag and a
 * startTime taken from one element of the videoInfo array.
 */
package com.a4x.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DayRecordInfo {
    public ArrayList records = new ArrayList();

    public static final class DayRecord {
        public boolean hasVideo;
        public long startTime;
    }

    public DayRecordInfo(String info){
        // An empty string leaves records empty; a null string throws here, before the try block.
        if (info.length() == 0){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.has("videoInfo")){
                JSONArray keysArr = jsonObject.getJSONArray("videoInfo");
                // A JSON text without videoInfo is not an error and also leaves records empty.
                for (int i=0; i<keysArr.length(); i++){
                    DayRecord record = new DayRecord();
                    record.hasVideo = keysArr.getJSONObject(i).getBoolean("hasVideo");
                    record.startTime = keysArr.getJSONObject(i).getLong("startTime");
                    records.add(record);
                }
            }

        }catch (JSONException e) {
            // On malformed JSON or a missing field, parsing stops and records keeps only the
            // entries added before the failure.
            e.printStackTrace();
        }
    }
}
