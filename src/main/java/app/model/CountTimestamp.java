/*
 * Mutable holder pairing a count with a date timestamp; both are boxed Integers, so either reads
 * as null until its setter runs.
 */
package app.model;

public final class CountTimestamp {
    private Integer count;
    private Integer dateTimestamp;

    public final Integer getCount() {
        return count;
    }

    public final Integer getDateTimestamp() {
        return dateTimestamp;
    }

    public final void setCount( Integer count ) {
        this.count = count;
    }

    public final void setDateTimestamp( Integer dateTimestamp ) {
        this.dateTimestamp = dateTimestamp;
    }
}
