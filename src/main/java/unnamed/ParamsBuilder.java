/*
 * Collects string key/value parameters in a map, with keys taken from a ParamKey's toString, and
 * hands out a copy through toMap. Every mutator and reader is synchronized on the builder, and the
 * mutators return the builder so calls can be chained.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for build params
 */
public class ParamsBuilder {

    public final HashMap<String, String> params = new HashMap<>(14);

    public ParamsBuilder() {
    }

    public ParamsBuilder(ParamsBuilder other) {
        this.params.putAll(other.params);
    }

    /**
     * A null value deletes the key, an empty string is ignored and leaves any existing entry in
     * place, and any other value replaces the current one.
     */
    public synchronized ParamsBuilder put(String key, String value) {
        if (value == null) {
            this.params.remove(key);
        } else if (value.length() > 0) {
            this.params.put(key, value);
        }

        return this;
    }

    public synchronized boolean containsKey(ParamKey paramKey) {
        return this.params.containsKey(paramKey.toString());
    }

    public synchronized ParamsBuilder putIfAbsent(ParamKey paramKey, String value) {
        if (!this.containsKey(paramKey)) {
            this.putValue(paramKey, value);
        }

        return this;
    }

    public synchronized ParamsBuilder putValue(ParamKey paramKey, String value) {
        this.put(paramKey.toString(), value);
        return this;
    }

    /**
     * Unlike putValue, both numeric puts go through putIfAbsent, so putInt(k, 5) after putValue(k,
     * "3") keeps "3".
     */
    public synchronized ParamsBuilder putInt(ParamKey paramKey, int value) {
        this.putIfAbsent(paramKey, String.valueOf(value));
        return this;
    }

    public synchronized ParamsBuilder putLong(ParamKey paramKey, long value) {
        this.putIfAbsent(paramKey, String.valueOf(value));
        return this;
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(this.params);
    }

    public synchronized String get(ParamKey paramKey) {
        return this.params.get(paramKey.toString());
    }
}
