/*
 * Request with one country string on top of BaseEntry; it is null until set.
 */
package com.ai.addx.model.request;

public class CountryEntry extends BaseEntry {
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
