package app.lazyinit

/** A value computed on its first read, then kept. */
class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
