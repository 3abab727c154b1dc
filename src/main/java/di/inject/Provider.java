/*
 * Contract for a no-argument source returning a value of type T per call.
 */
package di.inject;

public interface Provider<T> {

  T get();
}
