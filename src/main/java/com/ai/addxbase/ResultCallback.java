/*
 * Receives an outcome: success with a value, or fail with an int and a message.
 */
package com.ai.addxbase;

public interface ResultCallback<T> {
    void success(T t);

    void fail(int i, String str);
}
