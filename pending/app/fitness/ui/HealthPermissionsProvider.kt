/*
 * Supplies, as a no-argument function, the Health Connect write permissions to request: one on API
 * 26 and up, none below.
 */
package app.fitness.ui

import android.os.Build

internal class HealthPermissionsProvider : Function0<Set<String>> {
    override fun invoke(): Set<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val recordType = J0.o_2::class
            val recordTypeNames = H0.a.a as Map<*, *>
            // An unmapped record type throws instead of yielding an empty set.
            if (recordTypeNames[recordType] == null) {
                throw IllegalArgumentException("Given recordType is not valid : $recordType.simpleName")
            }
            setOf("android.permission.health.WRITE_" + recordTypeNames.getValue(recordType))
        } else {
            setOf()
        }
}
