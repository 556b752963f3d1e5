// Stand-in for hCaptcha's tasks (com.stripe.hcaptcha.task): only the members this app calls; the SDK is not rebuilt.
package com.stripe.hcaptcha.task

/** A verification task; the static a(task) is its posted step, which runs [run]. */
open class Task {
    open fun run() {}

    companion object {
        @JvmStatic
        fun a(task: Task) = task.run()
    }
}
