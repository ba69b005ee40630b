/*
 * Serves as three unrelated callbacks that each cast the two constructor values to the types that
 * callback needs, so every entry point must be paired with matching values or the casts throw
 * ClassCastException. As a cancel listener it ends an animator. As a database function it loads a
 * capped batch of stored events and merges their metadata rows into them. Through
 * handleAcknowledge it turns a billing acknowledgement into flags on a PremiumViewModel. The paths
 * share nothing besides the two values.
 */
package app.premium

import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import cancel.CancelListener

import com.android.billingclient.api.Purchase

import eventstore.DatabaseFunction
import eventstore.EventStore
import eventstore.Metadata
import eventstore.StoredEvent

import fragment.Operation

import priority.Priority

import transport.EventContext

// Holds two captured values; what they are depends on which callback is invoked.
class OperationWrapper(val first: Any?, val second: Any?) : DatabaseFunction, CancelListener {

    override fun onCancel() {
        val animatorSet = first
        val operation = second
        animatorSet as Animator
        operation as Operation
        // end() jumps the animator to its final values; the log line appears only when the
        // FragmentManager tag is loggable at verbose level.
        animatorSet.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }
    override fun apply(t: Any?): Any {
        t as SQLiteDatabase

        val itemContainer = first
        val keysNeeded = second
        itemContainer as EventStore
        keysNeeded as EventContext

        // This size caps the total number of events returned across all priorities, not the count
        // per priority.
        val maxEventsPerBatch = itemContainer.config.loadBatchSize
        val events = itemContainer.loadEvents(t, keysNeeded, maxEventsPerBatch)

        // Reduce the max events size by how many events were returned above.
        for (otherPriority in Priority.values()) {
            if (otherPriority === keysNeeded!!.priority) {
                continue
            }
            val remainingEvents = maxEventsPerBatch - events.size
            if (remainingEvents <= 0) {
                break
            }
            events.addAll(
                itemContainer.loadEvents(
                    t,
                    keysNeeded.withPriority(otherPriority),
                    remainingEvents
                )
            )
        }
        val eventIdMap: MutableMap<Long, MutableSet<Metadata>> =
            HashMap()
        // Builds a comma-separated id list, so ids 4, 7 and 9 give the selection "event_id IN
        // (4,7,9)".
        val queryBuilder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            queryBuilder.append(events[i].id)
            if (i < events.size - 1) {
                queryBuilder.append(',')
            }
        }
        queryBuilder.append(')')
        // use closes the cursor even when reading a row throws.
        t.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            queryBuilder.toString(),
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var currentSet =
                    eventIdMap[eventId]
                // Rows are grouped by event id, creating the set the first time an id is seen, so
                // one event can carry many name/value pairs.
                if (currentSet == null) {
                    currentSet =
                        HashSet()
                    eventIdMap[eventId] = currentSet
                }
                currentSet.add(
                    Metadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        }
        val eventIterator: MutableListIterator<StoredEvent> =
            events.listIterator()
        while (eventIterator.hasNext()) {
            val current = eventIterator.next()
            // Events with no metadata rows are left in the list unchanged.
            if (!eventIdMap.containsKey(current.id)) {
                continue
            }
            val builtEvent = current.event.toBuilder()
            val eventId = current.id
            for (metadata in eventIdMap[eventId]!!) {
                builtEvent.put(metadata.name, metadata.value)
            }
            // set replaces the current element in place, so list order and size match what was
            // loaded.
            eventIterator.set(StoredEvent(eventId, current.context, builtEvent.build()))
        }
        return events
    }
    fun handleAcknowledge(billingResult: billing.BillingResponse) {
        val tag = first
        val purchase = second
        tag as PremiumViewModel
        purchase as Purchase
        // Response code 0 counts as success; any other code is only logged.
        if (billingResult.responseCode == 0) {
            // The two substring checks are independent, so a single purchase whose a() text
            // matches both sets both flags.
            if(purchase.a().toString().contains("premium")){
                Log.d("PremiumViewModel", "premium is acknowledgePurchase")
                tag.premiumPurchased.h(true)
            }
            if(purchase.a().toString().contains("hazard.remove.ads")){
                Log.d("PremiumViewModel", "remove ad is acknowledgePurchase")
                tag.adsRemoved.h(true)
            }
        } else {
            Log.e("HAHA", "acknowledgeNonConsumablePurchasesAsync ${billingResult.responseCode}")
        }
    }
}
