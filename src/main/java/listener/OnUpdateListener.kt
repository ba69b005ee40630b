package listener

/** A screen told that the user's body data changed (DoneActivity implements it). */
interface OnUpdateListener {
    fun onUpdate()
}
