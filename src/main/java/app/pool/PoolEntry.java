package app.pool;

/** A pooled resource and the number of requests holding it. */
public class PoolEntry {
    public int refCount;
}
