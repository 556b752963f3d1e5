package app.keyboard

/** Holds a view's software keyboard controller. */
class KeyboardHolder(@JvmField val controller: Any?)
