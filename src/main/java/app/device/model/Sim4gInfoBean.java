/*
 * Mutable holder for a SIM identifier string and an integer signal value, with a toString that
 * prints both quoted.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class Sim4gInfoBean implements JsonBean {
    private int singleValue;
    /**
     * Starts empty, while singleValue starts at 0.
     */
    private String sim = "";

    /**
     * singleValue is quoted like the string, e.g. Sim4gInfoBean(sim='', singleValue='0') for a
     * fresh instance.
     */
    @Override
    public String toString() {
        return new StringBuilder("Sim4gInfoBean(sim='")
                .append(sim).append("', singleValue='").append(singleValue).append("')").toString();
    }

    public final String getSim() {
        return sim;
    }

    public final int getSingleValue() {
        return singleValue;
    }

    public final void setSim(String sim) {
        this.sim = sim;
    }

    public final void setSingleValue(int singleValue) {
        this.singleValue = singleValue;
    }
}
