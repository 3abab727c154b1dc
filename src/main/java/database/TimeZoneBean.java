/*
 * Holds one entry of the timeZone.json asset. fastjson fills it through the no-argument
 * constructor and setters, and the database helper inserts the parsed list into the time zone
 * table.
 */
package database;

public final class TimeZoneBean {
    private int offSet;
    private String key;
    private String displayName;
    private String zone;

    public TimeZoneBean() {
    }

    public TimeZoneBean(int offSet, String key, String displayName, String zone) {
        this.offSet = offSet;
        this.key = key;
        this.displayName = displayName;
        this.zone = zone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The int field is widened to long here, while the setter still takes an int, so stored
     * offsets are always within int range.
     */
    public long getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        return "TimeZoneBean{" +
                "offSet=" + offSet +
                ", key='" + key + '\'' +
                ", displayName='" + displayName + '\'' +
                ", zone='" + zone + '\'' +
                '}';
    }
}
