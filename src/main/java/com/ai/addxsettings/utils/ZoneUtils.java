/*
 * Turns a zone's stored vertex string into an eight-point ZoneInfo, checks zones for unusable
 * coordinates and assigns colours. parseZone returns null on any malformed input. The ZoneBean
 * overload of checkZoneIsBad treats that null as bad before it tests the points, so a caller can
 * reject a stored zone with that one call. setZoneColor picks one of three border and fill pairs
 * by index.
 */
package com.ai.addxsettings.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ai.addx.model.ZoneBean;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZoneInfo;
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZonePoint;

public final class ZoneUtils {
    /**
     * A zone counts as bad when any point has a NaN, infinite or negative coordinate; there is no
     * upper bound, so an x of 1.5 passes.
     */
    public static boolean checkZoneIsBad(@NonNull ZoneInfo zoneInfo) {
        for (ZonePoint zonePoint : zoneInfo.getZonePoints()) {
            if (Float.isNaN(zonePoint.getX()) || Float.isNaN(zonePoint.getY()) || Float.isInfinite(zonePoint.getX()) || Float.isInfinite(zonePoint.getY())) {
                return true;
            }
            if (zonePoint.getX() < 0.0f || zonePoint.getY() < 0.0f) {
                return true;
            }
        }
        return false;
    }

    public static ZoneInfo parseZone(ZoneBean aiZoneBean) {
        String vertices = aiZoneBean.getVertices();
        try {
            // Expected format: 16 comma-separated values, the x and y of 8 points
            String[] split = vertices.split(",");
            if (split.length != 16) {
                return null;
            }
            ZoneInfo zoneInfo = new ZoneInfo();
            zoneInfo.setZoneId(aiZoneBean.getId());
            zoneInfo.setZoneName(aiZoneBean.getZoneName());
            ZonePoint[] zonePointArr = new ZonePoint[8];
            float[] fArr = new float[16];
            for (int i = 0; i < split.length; i++) {
                // A value that is not a number throws NumberFormatException here, which the catch
                // below turns into a null result.
                fArr[i] = Float.parseFloat(split[i]);
            }
            for (int i = 0; i < 8; i++) {
                ZonePoint zonePoint = new ZonePoint();
                // Values alternate x then y, so point 2 reads fArr[4] and fArr[5].
                zonePoint.x = fArr[i * 2];
                zonePoint.y = fArr[(i * 2) + 1];
                zonePointArr[i] = zonePoint;
            }
            zoneInfo.setZonePoints(zonePointArr);
            return zoneInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean checkZoneIsBad(@NonNull ZoneBean aiZoneBean) {
        ZoneInfo parseZone = parseZone(aiZoneBean);
        return parseZone == null || checkZoneIsBad(parseZone);
    }

    public static void setZoneColor(Context context, ZoneInfo zoneInfo, int i) {
        if (zoneInfo == null) {
            return;
        }
        int zoneBorderColor = ContextCompat.getColor(context, R.color.zone_border_color_1);
        int zoneFillColor = ContextCompat.getColor(context, R.color.zone_fill_color_1);
        // Index 1 and index 2 pick the second and third pairs; any other value, such as 0 or 5,
        // keeps the first pair.
        if (i == 1) {
            zoneBorderColor = ContextCompat.getColor(context, R.color.zone_border_color_2);
            zoneFillColor = ContextCompat.getColor(context, R.color.zone_fill_color_2);
        } else if (i == 2) {
            zoneBorderColor = ContextCompat.getColor(context, R.color.zone_border_color_3);
            zoneFillColor = ContextCompat.getColor(context, R.color.zone_fill_color_3);
        }
        zoneInfo.setZoneBorderColor(zoneBorderColor);
        zoneInfo.setZoneFillColor(zoneFillColor);
    }
}
