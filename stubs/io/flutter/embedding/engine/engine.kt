// Stand-in for Flutter's engine bridge (io.flutter.embedding.engine): only the members this app calls; the engine itself is not rebuilt.
package io.flutter.embedding.engine

/** FlutterJNI: the calls into the native engine. Nothing runs behind them here. */
open class FlutterJNI {
    open fun prefetchDefaultFontManager() {}

    open fun dispatchSemanticsAction(action: Int, target: io.flutter.view.e_2?) {}

    open fun dispatchSemanticsAction(action: Int, target: io.flutter.view.e_2?, args: Any?) {}
}
