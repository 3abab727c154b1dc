/*
 * Reads typed values by key: string, number, on/off flag, map or list.
 */
package com.ai.addxbase;

import java.util.List;
import java.util.Map;

public interface ParamReader {
    String getString(String s);

    Number getNumber(String s);

    Boolean isOn(String s);

    Map<String, Object> getMap(String s);

    List<Object> getList(String s);
}
