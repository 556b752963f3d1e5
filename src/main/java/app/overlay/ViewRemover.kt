package app.overlay

import android.view.View

/** The view to take out of its parent. */
class ViewRemover(@JvmField val view: View)
