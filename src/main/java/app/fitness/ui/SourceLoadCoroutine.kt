package app.fitness.ui

import androidx.health.connect.client.HealthConnectClient

/**
 * Suspends until the app's Health Connect permissions are revoked (sync turned off).
 */
internal suspend fun loadSource(source: HealthConnectClient) {
    source.permissionController
        .revokeAllPermissions()
}
