// Stand-in for Flutter's accessibility types (io.flutter.view): only the names this app uses.
package io.flutter.view

/** AccessibilityBridge.Action: only named here. */
open class e_2
