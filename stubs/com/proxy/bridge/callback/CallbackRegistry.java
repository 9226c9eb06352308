// Stand-in for the maker's SDK (not served): callbacks by key, which the SDK answers through.
package com.proxy.bridge.callback;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
    private static final CallbackRegistry instance = new CallbackRegistry();
    private final Map<String, Object> callbacks = new HashMap<>();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public void register(String key, Object callback) {
        callbacks.put(key, callback);
    }

    public Object get(String key) {
        return callbacks.get(key);
    }
}
