// Stand-in for obfuscated package wd: only the members this app calls.
package wd

/** Event channel: e = send (events are kept in order until read). */
class EventChannel {
    @JvmField val events = ArrayList<yd.d_2>()

    fun e(event: yd.d_2) {
        events.add(event)
    }
}

/** Event holder: [f] its channel. */
class c_2(@JvmField val f: EventChannel)
