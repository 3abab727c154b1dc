/*
 * Holds a list of CountTimestamp entries by reference, null until setList is called.
 */
package app.model;

import java.util.List;

public final class CountTimestampList {
    private List<CountTimestamp> list;

    public final List<CountTimestamp> getList() {
        return list;
    }

    public final void setList(List<CountTimestamp> list) {
        this.list = list;
    }
}
