package app.base;

/** Identifies a pooled resource; keys are compared by identity. */
public class CacheKey {
}
