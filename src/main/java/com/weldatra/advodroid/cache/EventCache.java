/*
 * Records when each event id was last added and keeps the 100 most recently inserted ids.
 * Re-adding an id updates its time without moving its place in insertion order.
 */
package com.weldatra.advodroid.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventCache {

  private final LimitedLinkedHashMap<String, Long> cache = new LimitedLinkedHashMap<>(100);

  @Inject
  public EventCache() {}

  public void add(String eventId) {
    cache.put(eventId, System.currentTimeMillis());
  }

  public long getEventTimestamp(String eventId) {
    Long aLong = cache.get(eventId);
    // Zero means the id was never added or has been evicted.
    return aLong == null ? 0 : aLong;
  }

  private static class LimitedLinkedHashMap<K,V> extends LinkedHashMap<K,V> {
    private final int maxCapacity;
    private LimitedLinkedHashMap(int maxCapacity) {
      this.maxCapacity = maxCapacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
      // The put of the 101st distinct id makes size 101, so the oldest inserted entry is removed.
      return size() > this.maxCapacity;
    }
  }
}
