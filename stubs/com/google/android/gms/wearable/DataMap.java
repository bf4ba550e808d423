// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/** Typed values by key; a getter finds nothing under a key that holds another type. */
public final class DataMap {
    private final Map<String, Object> values = new HashMap<>();

    public void putStringArray(String key, String[] value) {
        values.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public String[] getStringArray(String key) {
        Object value = values.get(key);
        return value instanceof String[] ? (String[]) value : null;
    }

    public byte[] getByteArray(String key) {
        Object value = values.get(key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }
}
