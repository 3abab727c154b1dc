/*
 * Empty marker interface for the backend that InstanceHolder hands out.
 */
package app.core;

public interface Backend {

}
