package com.ai.addx.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A place where the user keeps devices (a room, the garden...). Locations from the server carry an
 * id and an admin; the built-in suggestions made with {@link #LocationBean(String)} carry only a
 * name and count as local data until the server knows them.
 */
public class LocationBean implements Serializable {
    private int id;
    private int adminId;
    private String locationName;
    private String country;
    private String state;
    private String city;
    private String district;
    private String streetAddress1;
    private boolean isLocalData;
    private boolean select;

    public LocationBean() {
    }

    /**
     * A local suggestion that exists only in the app, named locationName.
     */
    public LocationBean(String locationName) {
        this.locationName = locationName;
        this.isLocalData = true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public boolean isLocalData() {
        return isLocalData;
    }

    public void setLocalData(boolean localData) {
        this.isLocalData = localData;
    }

    /**
     * The selection flag of list screens; isSelected and isSelect read the same flag.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelected() {
        return select;
    }

    public void setSelected(boolean selected) {
        this.select = selected;
    }

    /**
     * Two locations are the same place when their names match, so a server location can replace
     * the local suggestion of the same name.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationBean)) {
            return false;
        }
        return Objects.equals(locationName, ((LocationBean) obj).locationName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(locationName);
    }
}
