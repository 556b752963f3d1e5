// Stand-in for R8-merged runnables (obfuscated package ef): only the members this app calls.
package ef

/** Merged runnable; kind 1 disposes the pending launcher. */
class j_2(private val launcher: bf.b_2, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) launcher.disposed = true
    }
}
