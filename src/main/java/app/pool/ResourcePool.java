/*
 * Maps each cache key to its pooled entry and that entry's reference count.
 */
package app.pool;

import app.base.CacheKey;
import java.util.HashMap;
import java.util.Map;

public class ResourcePool {
    public final Map<CacheKey, PoolEntry> entries = new HashMap<>();
}
