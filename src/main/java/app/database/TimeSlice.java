/*
 * Mutable entity, registered in DaoSession with the SD card video slice DAO, that holds a nullable
 * id plus a day, a start time and an end time as longs.
 */
package app.database;

public final class TimeSlice {

    /**
     * This field is boxed so it can be null, unlike the primitive fields, which default to 0.
     */
    private Long id;

    private long day;
    private long startTime;
    private long endTime;

    public TimeSlice(Long id, long day, long startTime, long endTime) {
        this.id = id;
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Leaves id null and every time field at 0.
     */
    public TimeSlice() {
    }

    public long getDay(){
        return day;
    }

    public void setDay(long day){
        this.day = day;
    }


    public long getEndTime() {
        return endTime;
    }


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
