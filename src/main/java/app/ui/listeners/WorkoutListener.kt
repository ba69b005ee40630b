package app.ui.listeners

/** The workout host as the rest screen sees it: called when the rest ends. */
interface WorkoutListener {
    fun onReady()
}
