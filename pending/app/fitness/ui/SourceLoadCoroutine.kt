package app.fitness.ui

/**
 * Suspends until the source calls complete.
 */
internal suspend fun loadSource(source: A0.c_2) {
    source.b()
        .l()
}
