/*
 * Holds one int count for each detected event category: bird, person, pet, vehicle, package, and
 * three device or doorbell events. Every count starts at zero and is set independently through its
 * own setter.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public final class EventTypeCounts {
    private int bird;
    private int deviceCall;
    private int doorbellPress;
    private int doorbellRemove;
    /**
     * Because package is a Java keyword, the field takes another name, and this annotation binds
     * it to the JSON key package.
     */
    @JSONField(name = "package")
    private int packageContent;
    private int person;
    private int pet;
    private int vehicle;

    public int getBird() {
        return bird;
    }

    /**
     * The three device and doorbell counts have upper-case accessor names, so a bean-based mapper
     * sees them as DEVICE_CALL, DOORBELL_PRESS and DOORBELL_REMOVE, not by their field names.
     */
    public int getDEVICE_CALL() {
        return deviceCall;
    }

    public int getDOORBELL_PRESS() {
        return doorbellPress;
    }

    public int getDOORBELL_REMOVE() {
        return doorbellRemove;
    }

    public int getPackageContent() {
        return packageContent;
    }

    public int getPerson() {
        return person;
    }

    public int getPet() {
        return pet;
    }

    public int getVehicle() {
        return vehicle;
    }

    public void setBird(int value) {
        bird = value;
    }

    public void setDEVICE_CALL(int value) {
        deviceCall = value;
    }

    public void setDOORBELL_PRESS(int value) {
        doorbellPress = value;
    }

    public void setDOORBELL_REMOVE(int value) {
        doorbellRemove = value;
    }

    public void setPackageContent(int value) {
        packageContent = value;
    }

    public void setPerson(int value) {
        person = value;
    }

    public void setPet(int value) {
        pet = value;
    }

    public void setVehicle(int value) {
        vehicle = value;
    }
}
