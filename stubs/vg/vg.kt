// Stand-in for the event channel (obfuscated package vg): only the members this app calls.
package vg

/** MethodChannel in role: a(method, arguments, callback) delivers the call to [receiver]. */
class p_2(private val receiver: (String, Any?) -> Unit) {
    fun a(method: String, arguments: Any?, callback: Any?) = receiver(method, arguments)
}
