package app.maps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map building for the DI component's view-model map.
 */
public final class MapEntries {
    private MapEntries() {
    }

    /** Neither a key nor a value of the map may be null. */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** An unmodifiable map of the first size key/value pairs of alternating keys and values, in order. */
    public static Map of(int size, Object[] alternatingKeysAndValues) {
        LinkedHashMap map = new LinkedHashMap(size * 2);
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            checkEntry(key, value);
            map.put(key, value);
        }
        return Collections.unmodifiableMap(map);
    }
}
