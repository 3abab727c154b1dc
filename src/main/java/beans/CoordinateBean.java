/*
 * Holds one nullable coordinate string as a JSON-mappable bean, read and written only through its
 * getter and setter.
 */
package beans;

import com.ai.addx.model.JsonBean;

public final class CoordinateBean implements JsonBean {
    private String coordinate;

    public final String getCoordinate() {
        return coordinate;
    }

    public final void setCoordinate(String str) {
        coordinate = str;
    }
}
