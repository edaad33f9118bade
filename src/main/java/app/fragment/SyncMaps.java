/*
 * Returns a new empty HashMap wrapped so each single call synchronizes on the wrapper.
 */
package app.fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyncMaps {
    public static Map createSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }
}
