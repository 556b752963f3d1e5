// Stand-in for Material's button internals (com.google.android.material.button): only the members this app calls; the library is not rebuilt.
package com.google.android.material.button

/** A button helper; the static a(helper) is its posted update, which runs [update]. */
open class e_2 {
    open fun update() {}

    companion object {
        @JvmStatic
        fun a(helper: e_2) = helper.update()
    }
}
