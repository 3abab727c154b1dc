/*
 * A getter-and-setter bean that the JSON libraries map field by field. It is Serializable, so it
 * can also travel in an Intent or Bundle. The int fields read back 0 when the JSON omits them, so
 * a missing time looks like 00:00.
 */
package com.ai.addx.model;

import java.io.Serializable;
import java.util.List;

/**
 * One sleep plan period of a device, as sent to and read from the server: planStartDay is the list of days when sending, planDay the single day of a period when reading.
 */
public class DeviceSleepPlanBean implements JsonBean, Serializable {
    private String serialNumber;
    private int period;
    /**
     * Null unless set; the getter returns the stored list itself.
     */
    private List<Integer> planStartDay;
    /**
     * Boxed, so a period read without a day stays null instead of becoming 0.
     */
    private Integer planDay;
    /**
     * Start and end are stored as separate hour and minute fields. Nothing here checks that the
     * end comes after the start or that hours stay within 0 to 23.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public List<Integer> getPlanStartDay() {
        return planStartDay;
    }

    public void setPlanStartDay(List<Integer> planStartDay) {
        this.planStartDay = planStartDay;
    }

    public Integer getPlanDay() {
        return planDay;
    }

    public void setPlanDay(Integer planDay) {
        this.planDay = planDay;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
