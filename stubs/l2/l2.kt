// Stand-in for Compose UI layout internals (obfuscated package l2): only the members this app calls.
package l2

/** IntrinsicMeasureScope: W() = isLookingAhead. */
interface z_2 {
    fun W(): Boolean
}

/** MeasureScope: a density and an intrinsic measure scope. */
interface d1_2 : m3.c_2, z_2

/** Placeable: [q] width, [r] height; [x], [y] where it was placed. */
class q1_2(@JvmField val q: Int, @JvmField val r: Int) {
    @JvmField var x = 0
    @JvmField var y = 0
}

/** PlacementScope of a parent [parentWidth] wide, laid out right-to-left when [rtl]. */
class p1_2(@JvmField val parentWidth: Int, @JvmField val rtl: Boolean) {
    companion object {
        /** placeRelative: x mirrored in the parent under right-to-left. */
        @JvmStatic
        fun k(scope: p1_2, placeable: q1_2, x: Int, y: Int) =
            i(scope, placeable, if (scope.rtl) scope.parentWidth - placeable.q - x else x, y)

        /** place */
        @JvmStatic
        fun i(scope: p1_2, placeable: q1_2, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }
    }
}
