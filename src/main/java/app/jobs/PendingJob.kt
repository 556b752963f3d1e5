package app.jobs

/** A job that waits until [start] runs it. */
class PendingJob(private val job: Runnable) {
    fun start() = job.run()
}
