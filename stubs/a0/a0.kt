// Stand-in for Compose context-menu internals (obfuscated package a0): only the members this app calls.
package a0

/** One dropdown item of a context menu. */
class ContextMenuItem(
    @JvmField val label: () -> String,
    @JvmField val icon: i1.c_2?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
)

/** ContextMenuScope: [a] the menu's entries in order. */
class h_2 {
    @JvmField val a: MutableList<Any?> = ArrayList()

    companion object {
        /** item$default (mask 6: modifier and enabled defaulted): appends an enabled item. */
        @JvmStatic
        fun b(scope: h_2, label: () -> String, icon: i1.c_2?, onClick: () -> Unit, mask: Int) {
            scope.a.add(ContextMenuItem(label, icon, true, onClick))
        }
    }
}

/** The menu separator; [b] its single instance. */
class c_2 private constructor() {
    companion object {
        @JvmField val b = c_2()
    }
}

/** Event dispatcher holder: [q_2] what it holds. */
class e_2(@JvmField var q_2: Any?)
