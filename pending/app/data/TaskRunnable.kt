/*
 * Runs one deferred unit of work, chosen by an integer code, against a target and an argument that
 * each branch casts to the types that code expects. run() switches on taskType. Most branches
 * finish inline, while codes 3, 11 and 17 hand off to private helpers that lock the target's
 * monitor or lock field before touching shared collections. Nothing changes between runs because
 * code, target and argument are fixed at construction, so a caller that pairs a code with the
 * wrong types gets a ClassCastException. Several branches pass a value or an exception into a
 * completion object or latch so that a waiting caller is released on both success and failure.
 */
package app.data

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcel
import android.os.Process
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import app.lifecycle.ActivityTask
import app.lifecycle.ComponentActivity
import app.lifecycle.PendingRequest
import callbacks.ResultCallback
import callbacks.ResultResponse
import cancellation.WorkCanceller
import calls.PendingListCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import com.talnotec.loseweight.kickboxing.model.HistoryItem
import com.talnotec.loseweight.kickboxing.model.UserObject
import com.talnotec.loseweight.kickboxing.utils.HistoryDao
import com.talnotec.loseweight.kickboxing.utils.NutritionRepository
import com.talnotec.loseweight.kickboxing.utils.UserRepository
import components.LazySet
import components.OptionalProvider
import constraints.ConstraintListener
import dispatch.CallbackDispatcher
import errors.CallbackError
import executors.SerialExecutor
import fonts.FontCallback
import handlers.MessageHandler
import health.HealthDataService
import health.PermissionTokenCallback
import holders.SetHolder
import inject.Provider
import installations.InstallationEntry
import installations.InstallationsClient
import kotlin.jvm.internal.Ref
import launchers.WorkLauncher
import messages.Message
import perfconfig.PreferenceCache
import perfmodel.ApplicationProcessState
import perfmodel.TraceMetric
import perfmodel.TraceMetricBuilder
import playerbridge.PlayerBridge
import priorities.Priority
import receivers.ListReceiver
import registrations.Registration
import reports.ReportQueue
import runtime.TransportContext
import runtime.TransportRuntime
import scheduling.WorkScheduler
import settings.SettingStore
import threads.PriorityThreadFactory
import threads.ResultFuture
import trackers.ConstraintTracker
import work.ExecutionListener
import work.Processor
import work.WorkController
import work.WorkToken
import workmodel.TaskResult
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// Runs one of several deferred tasks, chosen by taskType, on the given target and argument.
class TaskRunnable(val taskType: Int, val target: Any, val argument: Any?) : Runnable {

    override fun run() {
        // Any code above 28 falls to the else branch, which treats the target as a
        // CallbackDispatcher, so a mistyped code fails at a cast rather than being skipped.
        when (taskType) {
            0 -> {
                (target as Exercise).handleIntent(argument as Intent)
            }
            1 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val getGmsCoreVersionCallable = target as ResultProvider
                // Both outcomes complete the source once, so anyone waiting on its task sees
                // either the fetched value or the thrown exception, and the exception never
                // escapes run().
                try {
                    taskCompletionSource.setResult(getGmsCoreVersionCallable.fetchResult())
                    return
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    return
                }
            }
            2 -> {
                val component = target as OptionalProvider<Any?>
                val mappableServiceComponentWithState = argument as Provider<Any?>
                // The check runs before the lock, so a second call fails at once without touching
                // the pending handler.
                if (component.delegate !== OptionalProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock the pending handler is taken and cleared in the same step that
                // publishes the delegate. The handler then runs after the lock is released, and a
                // null handler makes the !! throw at the next statement.
                val lifecycleObservableCollector = synchronized(component) {
                    val handler = component.handler
                    component.handler = null
                    component.delegate = mappableServiceComponentWithState
                    handler
                }
                lifecycleObservableCollector!!.handle(mappableServiceComponentWithState)
            }
            3 -> appendResult()
            4 -> {
                val thread = target as PriorityThreadFactory
                // The one-argument setThreadPriority changes the calling thread. The StrictMode
                // policy is applied only when one was configured, and the wrapped runnable then
                // runs with both settings in effect.
                Process.setThreadPriority(thread.priority)
                val threadPolicy = thread.threadPolicy
                threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            5 -> {
                val callable = target as Callable<*>
                val task = argument as SetHolder
                // The future is taken from the holder, and the callable's result or exception is
                // delivered to it so that its waiter is always released.
                val deferredTaskCompletionSource = task.value as ResultFuture<Any?>
                try {
                    deferredTaskCompletionSource.set(callable.call())
                } catch (e: Exception) {
                    deferredTaskCompletionSource.setException(e)
                }
            }
            6 -> {
                val lifecycleObservableFactory = target as PreferenceCache
                val context = argument as Context?
                if (lifecycleObservableFactory.sharedPreferences == null && context != null) {
                    lifecycleObservableFactory.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            7 -> {
                val appStartTrace = target as AppStartTrace
                // The builder is finished here, and the metric is logged with the
                // FOREGROUND_BACKGROUND process state.
                val clientTraceBuilder = (argument as TraceMetricBuilder).build() as TraceMetric
                val traceType = ApplicationProcessState.FOREGROUND_BACKGROUND
                appStartTrace.transportManager.log(clientTraceBuilder, traceType)
            }
            8 -> {
                val guidePlayerView = target as SettingStore
                val key = argument as String
                guidePlayerView.setValue(key, false)
            }
            9 -> {
                val pickViewPager = target as PendingListCall
                (pickViewPager.receiver as ListReceiver).onList(pickViewPager.key as String, argument as List<*>)
            }
            10 -> (target as FontCallback).onFontRetrieved(argument as Typeface)
            11 -> notifyListeners()
            12 -> {
                val fullScreenHelper = target as PlayerBridge
                val videoId = argument as String
                val absPlayerInternal = fullScreenHelper.player
                // Each listener receives the player instance and the video id, in list order.
                for (playerEventListener in absPlayerInternal.listeners) {
                    playerEventListener.onVideoId(absPlayerInternal.instance, videoId)
                }
            }
            13 -> {
                val launcher = (target as WorkScheduler).launcher as WorkLauncher
                // The token is handed to the launcher's stopWork with the fixed value 3.
                launcher.stopWork(argument as WorkToken, 3)
            }
            14 -> {
                val firebaseInstallations = target as InstallationsClient
                val entry = argument as InstallationEntry
                val name = entry.name
                val fid = entry.fid
                firebaseInstallations.updateInstallation(name, fid)
            }
            15 -> {
                val session = target as ReportQueue
                try {
                    val transport = session.transport
                    // A copy of the transport context at HIGHEST priority is built so that the
                    // upload request jumps ahead of normally queued work.
                    val priority = Priority.HIGHEST
                    val transportContext = (transport.context as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            16 -> {
                for (remoteBaseVolleyRequest in target as List<ConstraintListener<Any?>>) {
                    // currentState is read again for each listener, so listeners can see different
                    // values if the tracker changes during the loop.
                    remoteBaseVolleyRequest.onConstraintChanged((argument as ConstraintTracker<*>).currentState)
                }
            }
            17 -> removeFromSet()
            18 -> {
                // The UUID is converted to its string form because cancelWork takes the id as a
                // string.
                val replace = (argument as UUID).toString()
                WorkCanceller.cancelWork(target as WorkController, replace)
            }
            19 -> {
                val content = (argument as Message).content
                (target as MessageHandler).handle(content)
            }
            20 -> {
                val callback = argument as PermissionTokenCallback
                val remoteService = target as HealthDataService
                try {
                    val sharedPreferences = (remoteService.context as Context).getSharedPreferences("PermissionTokenManager.healthdata", 0)
                    var token = sharedPreferences.getString("token", null)
                    // A missing token is sent as an empty string, so the callback always receives
                    // a non-null value.
                    if (token == null) {
                        token = ""
                    }
                    // The parcel comes from the pool and is recycled in the finally block even
                    // when transact throws. Flag 1 is a one-way call, so no reply parcel is
                    // passed.
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback")
                        parcel.writeString(token)
                        callback.remote.transact(1, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("c", "HealthDataSdkService#getPermissionToken failed: " + e.message)
                }
            }
            21 -> {
                val runnable = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            22 -> {
                ((target as NutritionRepository).dao as HistoryDao).insertHistory(argument as HistoryItem)
            }
            23 -> (target as UserRepository).userDao.insert(argument as UserObject)
            24 -> {
                val activity = target as ComponentActivity
                val request = argument as PendingRequest
                // The request is wrapped in an ActivityTask with code 0 and queued on the activity
                // rather than handled here.
                activity.taskQueue.enqueue(ActivityTask(0, request, activity))
            }
            // Only the message text survives. A null message produces a CallbackException built
            // from null.
            25 -> (target as ResultCallback<Any, Any>).onError(CallbackException((argument as Exception).message?.toString()))
            26 -> (target as ResultCallback<Any, Any>).onError(argument as Any)
            27 -> (target as CallbackDispatcher).callback().onResult(argument as ResultResponse)
            28 -> {
                val concurrencyLimitDispatcher = target as CallbackDispatcher
                // The error value is unwrapped from the Ref holder, and whatever its element holds
                // is passed on, including null.
                concurrencyLimitDispatcher.callback().onError((argument as Ref.ObjectRef<*>).element)
            }
            else -> {
                val dispatcher = target as CallbackDispatcher
                dispatcher.callback().onError(argument as CallbackError)
            }
        }
    }

    /**
     * Until actualSet exists, providers are queued unresolved. Once it exists, each new provider
     * is resolved with get() immediately and its value added. Locking the set keeps this choice
     * from racing with the switch to a real set.
     */
    private fun appendResult() {
        val set = target as LazySet<Any?>
        val provider = argument as Provider<Any?>
        synchronized(set) {
            if (set.actualSet == null) {
                set.providers.add(provider)
            } else {
                set.actualSet!!.add(provider.get())
            }
        }
    }

    private fun notifyListeners() {
        val processor = target as Processor
        val taskResult = argument as TaskResult
        // Listener code runs while processor.lock is held, and each listener receives the result
        // with false as the second argument.
        synchronized(processor.lock) {
            for (listener in processor.outerListeners as ArrayList<ExecutionListener>) {
                listener.onExecuted(taskResult, false)
            }
        }
    }

    private fun removeFromSet() {
        val holder = target as SetHolder
        val registration = argument as Registration
        // The holder's set is used as its own monitor for removal. Removing a registration that is
        // not present leaves the set unchanged.
        synchronized(holder.value as HashSet<Any?>) {
            (holder.value as HashSet<Any?>).remove(registration)
        }
        return
    }
}
