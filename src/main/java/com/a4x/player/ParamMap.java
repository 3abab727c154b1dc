package com.a4x.player;

import java.util.HashMap;
import java.util.Map;

/**
 * A string-keyed map of typed values.
 *
 */
public final class ParamMap {
    /**
     * This is a raw HashMap, so any value type can be stored under a key. Each typed getter casts
     * the stored value and fails if the type is wrong.
     */
    private HashMap map;

    /**
     * Constructor of the ParamMap class.
     */
    public ParamMap() {
        this.map = new HashMap<String, Object>();
    }

    /**
     * Get an integer value.
     * @param key Name
     * @return Integer value
     */
    public final int getInteger(String key) {
        // If the key is missing, unboxing null throws NullPointerException. If the value is not an
        // Integer, the cast throws ClassCastException; a Long value also throws here rather than
        // being narrowed.
        return ((Integer) this.map.get(key)).intValue();
    }

    /**
     * Get an integer value.
     * @param key Name
     * @param defaultValue Default if missing or not an integer
     * @return Value
     */
    public final int getInteger(String key, int defaultValue) {
        // Both failures of the one-argument getter fall back to defaultValue, so a missing key and
        // a wrongly typed key give the same result.
        try {
            return getInteger(key);
        } catch (NullPointerException ex) {
            return defaultValue;
        } catch (ClassCastException ex) {
            return defaultValue;
        }
    }

    /**
     * Report if the key exists.
     * @param key Name
     * @return Present
     */
    public final boolean containsKey(String key) {
        return this.map.containsKey(key);
    }

    /**
     * Get a byte array.
     * @param key Name
     * @return Value
     */
    public final byte[] getByteArray(String key) {
        return (byte[]) this.map.get(key);
    }

    /**
     * Get a float value.
     * @param key Name
     * @return Value
     */
    public final float getFloat(String key) {
        // A missing key throws NullPointerException. Only a stored Float works; an Integer or a
        // Double throws ClassCastException.
        return ((Float) this.map.get(key)).floatValue();
    }

    /**
     * Get an integer array.
     * @param key Name
     * @return Value
     */
    public final int[] getIntegerArray(String key) {
        return (int[]) this.map.get(key);
    }

    /**
     * Get a long value.
     * @param key Name
     * @return Value
     */
    public final long getLong(String key) {
        // A value stored with setInteger throws ClassCastException here, because the boxed type
        // must be Long.
        return ((Long) this.map.get(key)).longValue();
    }

    /**
     * Get the internal map handle.
     * @return Map
     */
    public Map<String, Object> getMap() {
        // Returns the live internal map, not a copy, so changes made through it show up in every
        // getter.
        return this.map;
    }

    /**
     * Get a string.
     * @param key Key
     * @return Value
     */
    public final String getString(String key) {
        return (String) this.map.get(key);
    }

    /**
     * Get a string array.
     * @param key The key
     * @return The value
     */
    public final String[] getStringArray(String key) {
        return (String[]) this.map.get(key);
    }

    /**
     * Set a byte array.
     * @param key Key
     * @param value Value
     */
    public final void setByteArray(String key, byte[] value) {
        this.map.put(key, value);
    }

    /**
     * Set a float.
     * @param key Key
     * @param value Value
     */
    public final void setFloat(String key, float value) {
        this.map.put(key, Float.valueOf(value));
    }

    /**
     * Set an integer.
     * @param key Key
     * @param value Value
     */
    public final void setInteger(String key, int value) {
        this.map.put(key, Integer.valueOf(value));
    }

    /**
     * Set an integer array.
     * @param key Key
     * @param value Value list
     */
    public final void setIntegerArray(String key, int[] value) {
        this.map.put(key, value);
    }

    /**
     * Set a long.
     * @param key Key
     * @param value Value
     */
    public final void setLong(String key, long value) {
        this.map.put(key, Long.valueOf(value));
    }

    /**
     * Set a string.
     * @param key Key
     * @param value String
     */
    public final void setString(String key, String value) {
        this.map.put(key, value);
    }

    /**
     * Set a string array.
     * @param key Key
     * @param value Value list
     */
    public final void setStringArray(String key, String[] value) {
        this.map.put(key, value);
    }
}
