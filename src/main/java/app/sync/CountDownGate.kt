package app.sync

/** Opens ([finished]) when [count] reaches zero; counting below zero records [error]. */
class CountDownGate(@JvmField var count: Int) {
    @JvmField val lock = Object()
    @JvmField var finished = false
    @JvmField var error: Throwable? = null

    fun finish() {
        synchronized(lock) {
            finished = true
            lock.notifyAll()
        }
    }
}
