package confirm

/** The scope a confirmation runs in. */
interface ConfirmScope
