package app.engine

/** The engine loader's native bridge. */
class EngineLoader(@JvmField val jni: Any?)

/** Holds the Flutter engine's loader. */
class EngineHolder(@JvmField val loader: EngineLoader)
