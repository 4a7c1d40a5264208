// Stands in for the LaunchDarkly Android SDK's client (the SDK is not served and its flag service cannot be
// reached): the flag service's values are those configured for the app in stubs/launchdarkly/flags.json, fetched
// at init and at each identify; a flag the file doesn't name gives the default its caller passes. As the real
// client, it hands each flag whose value changed on arrival to that flag's listeners, on the main thread; the
// evaluation context and tracked events are kept as the real client keeps them.
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;

public final class LDClient implements Closeable {
    private static final String FLAGS = "stubs/launchdarkly/flags.json";
    private static LDClient instance;

    private final LDConfig config;
    private final Map<String, LDValue> flags = new ConcurrentHashMap<>();
    private final Map<String, Set<FeatureFlagChangeListener>> listeners = new ConcurrentHashMap<>();
    private final List<String> trackedEvents = new ArrayList<>();
    private volatile LDContext context;
    private volatile boolean closed;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /** Creates the client; the flag values arrive (from the file) before it returns. */
    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (instance != null) {
            instance.close();
        }
        instance = new LDClient(config, context);
        instance.receive();
        return instance;
    }

    /** The flag service's answer for the current context: the file's values; listeners hear of the changed ones. */
    private void receive() {
        LDValue values;
        try {
            values = LDValue.parse(new String(Files.readAllBytes(Paths.get(FLAGS)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("flag values not found", e);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String key : values.keys()) {
            LDValue value = values.get(key);
            if (value.equals(flags.put(key, value))) continue;
            for (FeatureFlagChangeListener listener : listeners.getOrDefault(key, Set.of())) {
                main.post(() -> listener.onFeatureFlagChange(key));
            }
        }
    }

    public boolean isInitialized() {
        return !closed;
    }

    public Map<String, LDValue> allFlags() {
        return new HashMap<>(flags);
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public String stringVariation(String key, String defaultValue) {
        LDValue value = flags.get(key);
        return value != null && value.isString() ? value.stringValue() : defaultValue;
    }

    public LDValue jsonValueVariation(String key, LDValue defaultValue) {
        LDValue value = flags.get(key);
        return value != null ? value : LDValue.normalize(defaultValue);
    }

    public void registerFeatureFlagListener(String key, FeatureFlagChangeListener listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public void unregisterFeatureFlagListener(String key, FeatureFlagChangeListener listener) {
        Set<FeatureFlagChangeListener> set = listeners.get(key);
        if (set != null) {
            set.remove(listener);
        }
    }

    /** Switches the evaluation context and fetches its flag values. */
    public Future<Void> identify(LDContext context) {
        this.context = context;
        receive();
        return CompletableFuture.completedFuture(null);
    }

    public void trackData(String eventName, LDValue data) {
        synchronized (trackedEvents) {
            trackedEvents.add(eventName);
        }
    }

    /** Events have nowhere to go, so flushing drops them. */
    public void flush() {
        synchronized (trackedEvents) {
            trackedEvents.clear();
        }
    }

    @Override
    public void close() {
        closed = true;
        listeners.clear();
    }
}
