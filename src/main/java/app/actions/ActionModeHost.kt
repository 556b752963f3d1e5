package app.actions

import android.view.ActionMode

/** Holds the action mode in progress, if any. */
class ActionModeHost(@JvmField var actionMode: ActionMode?)
