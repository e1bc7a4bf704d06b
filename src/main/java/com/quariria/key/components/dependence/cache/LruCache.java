/*
 * Map with a size cap that evicts the least recently used entry, using LinkedHashMap in access
 * order. Before an evicted value is dropped, its release method is called if it implements
 * Releasable.
 */
package com.quariria.key.components.dependence.cache;

import com.quariria.key.components.dependence.ble.common.resource.Releasable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {

  private final int capacity;

  public LruCache(int maxCapacity) {
    // Sizes the table so that maxCapacity entries fit under the 0.75 load factor; 10 gives
    // ceil(13.33) + 1 = 15. The true flag makes get and put move an entry to the tail, so the head
    // is the least recently used entry.
    super(((int) Math.ceil(maxCapacity / 0.75)) + 1, 0.75f, true);
    this.capacity = maxCapacity;
  }



  @Override
  public final boolean removeEldestEntry(Map.Entry eldest) {
    // LinkedHashMap calls this after each insertion. Only when the size exceeds the cap is the
    // head value released, and returning true then removes that one entry.
    if (size() > capacity && eldest.getValue() instanceof Releasable) {
      // 如果添加了一个新key后size > 最大容量就删除最老的元素，这里最老的元素时指在LinkedHashMap中排在队头的元素
      Releasable item = (Releasable) eldest.getValue();
      item.release();
    }
    return size() > capacity;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    for (Map.Entry<K, V> entry : entrySet()) {
      stringBuilder.append(String.format(("%s:%s" + " "), entry.getKey(), entry.getValue()));
    }
    return stringBuilder.toString();
  }

}
