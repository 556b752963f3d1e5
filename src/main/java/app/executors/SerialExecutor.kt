package app.executors

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs the tasks of [queue] one at a time, in order, on [executor]; [running] marks a task in progress. */
class SerialExecutor(@JvmField val executor: Executor) {
    @JvmField val queue: Queue<Runnable> = ConcurrentLinkedQueue()
    @JvmField val running = AtomicBoolean(false)
}
