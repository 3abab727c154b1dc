/*
 * Declares no methods, so a LiveReporter reference exposes none of the report calls.
 */
package analytics.tracking2;

public interface LiveReporter {
}
