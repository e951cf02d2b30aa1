package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Tag Manager container (play-services-tagmanager is not served here). No
 * container can be fetched, so it holds no rules; it keeps the callbacks the app registers.
 */
public class Container {
    private final String containerId;
    final Map<String, FunctionCallMacroCallback> macros = new HashMap<>();
    final Map<String, FunctionCallTagCallback> tags = new HashMap<>();

    Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public synchronized void registerFunctionCallMacroCallback(String name, FunctionCallMacroCallback callback) {
        macros.put(name, callback);
    }

    public synchronized void registerFunctionCallTagCallback(String name, FunctionCallTagCallback callback) {
        tags.put(name, callback);
    }

    public interface FunctionCallMacroCallback {
        Object getValue(String functionName, Map<String, Object> parameters);
    }

    public interface FunctionCallTagCallback {
        void execute(String tagName, Map<String, Object> parameters);
    }
}
