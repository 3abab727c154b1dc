/*
 * Loads the time-zone list from the bundled timeZone.json asset on first use and caches it in a
 * static field for later calls.
 */
package app.prefs;

import com.belvovia.common.utils.IoUtils2;
import com.ai.addxbase.contentprovider.MyApp;
import com.alibaba.fastjson.JSON;

import database.TimeZoneBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class TimeZoneLoader {
    /**
     * Public and mutable; stays null until a load succeeds.
     */
    public static List<TimeZoneBean> timeZones;

    /**
     * On an IOException the stack trace is printed and null is returned, so a later call tries the
     * asset again.
     */
    public static List<TimeZoneBean> getTimeZone() {
        if (timeZones != null) {
            return timeZones;
        } else {
            try (InputStream inputStream = MyApp.getInstance().getAssets().open("timeZone.json")) {
                timeZones = JSON.parseArray(new String(IoUtils2.readAllBytes(inputStream)), TimeZoneBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return timeZones;
        }
    }
}
