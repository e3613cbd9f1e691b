/*
 * Stand-in for the platform framework's cache client (com.quanovio.plugin, a Redis client in the real platform,
 * not in this repository): an in-memory cache whose entries expire after the time they were given.
 */
package com.quanovio.plugin.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheClient {

    private final Map<String, Object[]> entries = new ConcurrentHashMap<String, Object[]>();

    public Object get(String key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (entry[1] != null && (Long) entry[1] < System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }

    public <T> T get(String key, Class<T> type) {
        return type.cast(get(key));
    }

    /** Keeps the value for expire milliseconds. */
    public void set(String key, Object value, int expire) {
        entries.put(key, new Object[] {value, System.currentTimeMillis() + expire});
    }

    /** Keeps the value until it is deleted. */
    public void set(String key, String value) {
        entries.put(key, new Object[] {value, null});
    }

    /** Keeps the value until it is deleted, only when the key holds none; true when it was kept. */
    public synchronized boolean setIfAbsent(String key, String value) {
        if (get(key) != null) {
            return false;
        }
        set(key, value);
        return true;
    }

    /** Keeps the value for expireSeconds seconds. */
    public void put(String key, String value, int expireSeconds) {
        entries.put(key, new Object[] {value, System.currentTimeMillis() + expireSeconds * 1000L});
    }

    public void delete(String key) {
        entries.remove(key);
    }
}
