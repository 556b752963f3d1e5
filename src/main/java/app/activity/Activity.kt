package app.activity

/** Holds an action that is to run once. */
class OneShotRunner(@JvmField var action: Runnable?)

/** Tasks that wait for the activity; [runPending] runs them in order. */
class ActivityTasks {
    @JvmField val pending = ArrayDeque<Runnable>()

    companion object {
        @JvmStatic
        fun runPending(tasks: ActivityTasks) {
            while (tasks.pending.isNotEmpty()) tasks.pending.removeFirst().run()
        }
    }
}
