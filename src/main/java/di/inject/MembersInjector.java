/*
 * Contract that receives an existing instance of T to act on its members.
 */
package di.inject;

public interface MembersInjector<T> {
  void injectMembers(T instance);
}
