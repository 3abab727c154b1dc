/*
 * Supplies a fixed log tag string through one static accessor method.
 */
package app.doorbell;

public final class DoorbellHelper2 {
    public static final String access$getTAG$p() {
        return "DoorbellHelper";
    }
}
