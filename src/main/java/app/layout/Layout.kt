package app.layout

import android.view.View

/** The view to lay out and redraw again. */
class ViewRefresher(@JvmField val view: View)

/** Binds clicks on the parent of [child] to [child]. */
class ParentClickBinder(@JvmField val child: View)
