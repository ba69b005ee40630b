/*
 * Routes many unrelated callback and client interfaces through one class, whose behaviour depends
 * on the `kind` and `target` chosen by the constructor that built it. Each interface method casts
 * `target` to the single type it needs, so an instance answers correctly only the calls matching
 * its construction, and any other call fails with a ClassCastException. `getFirebaseAuth` fills
 * `target` lazily, and `registerHandler` replaces it. In every other case `target` is set once by
 * a constructor. The companion object adds a lazily created shared instance and stateless helpers
 * for sign-in checks, provider ordering and analytics-event JSON.
 */
package app.signin

import account.SettingsStore
import activity.ActivityCallback
import activity.ActivityOutcome
import adresult.AdResult
import adview.AdViewHolder
import analytics.AnalyticsEventListener
import android.content.ClipDescription
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.TransactionTooLargeException
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.health.platform.client.proto.O_2
import androidx.health.platform.client.proto.t0_2
import appcore.App
import billing.BillingSetup
import breadcrumbs.BreadcrumbSource
import calendarview.CalendarDate
import callbacks.Callback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.ads.zzari
import com.google.android.gms.internal.ads.zzarn
import com.google.android.gms.internal.ads.zzccn
import com.google.android.gms.internal.ads.zzcit
import com.google.android.gms.internal.ads.zzdhx
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import contentinfo.ContentInfoApi25
import coroutines.IpcRequest
import crashlytics.BreadcrumbHandler
import crashlytics.CrashlyticsController
import crashlytics.LogTask
import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResult
import database.ChangeEvent
import database.ChangeTag
import database.EventRegistration
import database.EventRunner
import database.Path
import database.ViewSnapshot
import graphics.InsetValues
import healthclient.HealthClient
import healthclient.PermissionClient
import healthservice.HealthServiceClient
import healthservice.RevokePermissionsCall
import inject.InstanceProvider
import insets.Exercise
import insets.ViewInsets
import insets.WindowInsetsWrapper
import layout.ChildLayoutParams
import logging.ObjectsUtil
import migration.SchemaMigration
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionSet
import providers.AuthException
import providers.AuthUi
import providers.IdpConfig
import query.QuerySpec
import records.HealthRecord
import request.InsertRequest
import response.InsertResponse
import result.ControllerHolder
import result.SignInMethodsResult
import settings.AppSettings
import settings.ClientConfig
import snapshot.DataNode
import support.AppModule
import support.WorkoutFragment
import timeformat.DateFormatter
import timeformat.DateFormatterBuilder
import titles.MonthTitleFormatter
import tree.TreeVisitor
import ui.FlowParameters
import util.Utils
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CountDownLatch

class DelegatingHandler : HealthClient, PermissionClient, zzcit, zzari, InstanceProvider<App>, Exercise,
    BreadcrumbSource, AnalyticsEventListener, SuccessContinuation<AppSettings?, Void?>, Callback,
    Continuation<SignInMethodsResult, Task<List<String>>>, zzgfp<AdResult>, MonthTitleFormatter,
    ActivityCallback<ActivityOutcome>, CredentialCallback<CredentialResult, CredentialError>,
    TreeVisitor<DataNode, Void?>, EventRegistration, OnCompleteListener<Any?> {

    /**
     * Set once per constructor. After construction it is read only by onApplyInsets, where 7
     * selects the coordinator-layout branch and every other value selects the navigation-view
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * The single delegate for whichever interface this instance serves. Its runtime type must
     * match the cast in the method that is called.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Backing field for sInstance. It is public and mutable, so assignments made directly to
         * it bypass the synchronized getter.
         */
        @JvmField
        var instance: DelegatingHandler? = null

        @JvmStatic
        fun isEmailVerified(firebaseAuth: FirebaseAuth, actionCodeSettings: FlowParameters): Boolean {
            // Returns true only when the flow upgrades anonymous users and the user read from `f`
            // exists and is anonymous. With upgradeAnonymous false the result is false whatever
            // the current user is.
            if (actionCodeSettings.upgradeAnonymous) {
                val user = firebaseAuth.f
                if (user != null && user.isAnonymous()) {
                    return true
                }
            }
            return false
        }

        /** Moves [alt] to the front or the back of [list] if it is present. */
        @JvmStatic
        fun reorderProvider(list: ArrayList<String>, alt: String, beg: Boolean) {
            // remove drops only the first occurrence and returns false when the value is absent,
            // so a missing provider leaves the list unchanged. Example: [a, password, b] with alt
            // password and beg true becomes [password, a, b].
            if (list.remove(alt)) {
                if (beg) {
                    list.add(0, alt)
                } else {
                    list.add(alt)
                }
            }
        }

        /**
         * Lazily creates the shared instance with kind 0 and a null target. The lock covers only
         * this getter.
         */
        @JvmStatic
        @get:Synchronized
        val sInstance: DelegatingHandler
            get() {
                if (instance == null) {
                    instance = DelegatingHandler(0, false)
                }
                return instance!!
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, str: String): String {
            // Produces {"name": str, "parameters": {...}}, copying each bundle value as-is.
            // JSONObject.put throws JSONException for non-finite numbers such as NaN, and callers
            // must handle it.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", str)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * Sets only kind and leaves target null. sInstance uses this constructor with kind 0.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    constructor(obj: Any?, i: Int) {
        kind = i
        target = obj
    }

    /**
     * Caches the auth instance in target, so params matter only on the first call. Later calls
     * return the cached instance even for a different app name.
     */
    fun getFirebaseAuth(params: FlowParameters): FirebaseAuth {
        if (target as FirebaseAuth? == null) {
            val appName = params.appName
            val supportedProviders = AuthUi.SUPPORTED_PROVIDERS
            val authUi = AuthUi.getInstance(App.getInstance(appName))
            val scratchApp: App
            // The catch treats IllegalStateException as "scratch app not created yet" and
            // initializes it from the AuthUi app's context and options under the same name. The
            // next lookup then succeeds without creating it again.
            scratchApp = try {
                App.getInstance("FUIScratchApp")
            } catch (e3: IllegalStateException) {
                val app = authUi.app
                app.checkNotDeleted()
                app.checkNotDeleted()
                App.initialize(app.context, "FUIScratchApp", app.options)
            }
            target = FirebaseAuth.getInstance(scratchApp)
        }
        return target as FirebaseAuth
    }

    constructor(i: Int) {
        kind = i
        when (i) {
            16 -> {
                // Kind 16 builds the formatter used by format(): a standalone full month name
                // followed by a four-digit year, in the default locale at construction time.
                val defaultFormatter = DateFormatter.DEFAULT
                val p = DateFormatterBuilder()
                p.appendPattern("LLLL yyyy")
                this.target = p.toFormatter(Locale.getDefault())
            }
            // Kind 20 keeps a Handler bound to the main thread's looper.
            20 -> this.target = Handler(Looper.getMainLooper())
            // Kind 28 keys this map by migration start version; each value is a TreeMap keyed by
            // end version. addMigrations fills it.
            28 -> this.target = LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
            else -> {
                // Default embedded player parameters
                val json = JSONObject()
                // The JSON object must be stored in target before the putIntParameter calls below,
                // because each of them casts target to JSONObject.
                this.target = json
                putIntParameter(0, "autoplay")
                putIntParameter(0, "mute")
                putIntParameter(0, "controls")
                putIntParameter(1, "enablejsapi")
                putIntParameter(0, "fs")
                try {
                    // The only string-valued parameter. A JSONException here is rethrown
                    // unchecked, matching putIntParameter.
                    json.put("origin", "https://www.youtube.com")
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putIntParameter(0, "rel")
                putIntParameter(0, "showinfo")
                putIntParameter(3, "iv_load_policy")
                putIntParameter(1, "modestbranding")
                putIntParameter(0, "cc_load_policy")
            }
        }
    }

    /**
     * Requires a kind-28 instance. Example: migrations 1→2 and 1→3 give {1: {2: m12, 3: m13}}.
     * Adding another 1→2 logs a warning and replaces m12, so the last migration for a start/end
     * pair wins. The TreeMap keeps end versions in ascending order.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val firstVersion = migration.startVersion
            val second = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            var secondVersion = second.get(firstVersion)
            if (secondVersion == null) {
                secondVersion = TreeMap<Int, SchemaMigration>()
                second.put(firstVersion, secondVersion)
            }
            val endVersion = migration.endVersion
            if (secondVersion.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + secondVersion.get(endVersion) + " with " + migration)
            }
            secondVersion.put(endVersion, migration)
        }
    }

    constructor(layout: LinearLayout, group: RadioGroup) {
        kind = 3
        target = group
    }

    /**
     * An empty package name is rejected before any client is created. The resulting
     * HealthServiceClient target backs insertRecords, revokeAllPermissions and
     * getGrantedPermissions.
     */
    constructor(context: Context, packageName: String) {
        kind = 2
        if (packageName.length == 0) {
            throw IllegalArgumentException("Service package name must not be empty.")
        }
        val config = ClientConfig(packageName)
        val client = HealthServiceClient(context, config)
        packageName.equals("com.google.android.apps.healthdata")
        this.target = client
    }

    /**
     * Requires a JSONObject target. Putting a key that already exists overwrites its value, and a
     * JSONException becomes an unchecked exception naming the key and value.
     */
    fun putIntParameter(i: Int, str: String) {
        try {
            (this.target as JSONObject).put(str, i)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value $str: $i")
        }
    }

    constructor(k: BillingSetup) {
        kind = 23
        target = k.service as zzai
    }

    constructor(uri: Uri, clipDescription: ClipDescription, uri2: Uri?) {
        kind = 21
        // API 25 and above uses ContentInfoApi25; older versions wrap the same three values in a
        // SettingsStore.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = ContentInfoApi25(uri, clipDescription, uri2)
        } else {
            this.target = SettingsStore(uri, clipDescription, uri2, 22)
        }
    }

    /**
     * Target must be the billing proxy activity. The response code read from the result data is
     * passed to the receiver in Q, if one is set, together with the data's extras (null when there
     * is no data). The activity finishes in every case.
     */
    override fun onActivityResult(result: ActivityOutcome) {
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        val receiver = activity.Q
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK, so a log entry is written unless the dialog returned OK and
        // the response code is 0. Example: resultCode 0 with responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * The isActive guard drops an error that arrives after the request has stopped being active,
     * so it is never resumed a second time.
     */
    override fun onError(e: CredentialError) {
        val continuation = target as IpcRequest<CredentialResult>
        if (continuation.isActive()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onRemoved(spec: QuerySpec) {
    }

    /**
     * Returns this object, so the permission calls reach the same HealthServiceClient target.
     */
    override fun permissionClient(): PermissionClient {
        return this
    }

    /**
     * Only this registration, the spec and eventData go into the ChangeEvent. Delivery is left to
     * the EventRunner held in target.
     */
    override fun raiseEvent(spec: QuerySpec, tag: ChangeTag, snapshot: ViewSnapshot, eventData: ViewSnapshot) {
        val event = ChangeEvent(this, spec, eventData)
        (target as EventRunner).schedule(event)
    }

    override fun onApplyInsets(view: View, windowInsetsAy2: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            7 -> {
                val cl = target as CoordinatorLayout
                var insets = windowInsetsAy2
                // Work is done only when the insets differ from those stored in G_3. Unchanged
                // insets are returned as given, with no relayout.
                if (!Objects.equals(cl.G_3, windowInsetsAy2)) {
                    cl.G_3 = windowInsetsAy2
                    val z = windowInsetsAy2.top() > 0
                    cl.H = z
                    // Drawing stays enabled whenever there is a top inset or a background.
                    // willNotDraw is true only when neither exists.
                    cl.setWillNotDraw(!z && cl.background == null)
                    val impl = windowInsetsAy2.impl
                    // Consumed insets skip the child loop, but the layout is still requested below
                    // because the stored insets changed.
                    if (!impl.isConsumed()) {
                        val childCount = cl.childCount
                        for (index in 0 until childCount) {
                            val childAt = cl.getChildAt(index)
                            val viewProperties = ViewInsets.viewProperties
                            val behavior = (childAt.layoutParams as ChildLayoutParams).behavior
                            // Each fitting child's behavior gets the insets in turn, until one
                            // consumes them.
                            if (childAt.fitsSystemWindows && behavior != null) {
                                insets = behavior.onApplyWindowInsets(cl, childAt, insets)
                                if (insets.impl.isConsumed()) {
                                    break
                                }
                            }
                        }
                    }
                    // A relayout is needed after any inset change, even when no child behavior
                    // took part.
                    cl.requestLayout()
                }
                return insets
            }
            else -> {
                val nsv = target as NavigationView
                // The Rect is created on first use and then reused. It records all four inset
                // edges.
                if (nsv.b == null) {
                    nsv.b = Rect()
                }
                nsv.b.set(
                    windowInsetsAy2.left(),
                    windowInsetsAy2.top(),
                    windowInsetsAy2.right(),
                    windowInsetsAy2.bottom()
                )
                val presenter = nsv.B
                val d = windowInsetsAy2.top()
                // Menu top padding is recomputed only when the top inset changes. It is 0 if the
                // header has children or applyTopPadding is false, and otherwise equals the inset.
                // Example: top 24, empty header and applyTopPadding true give a padding of 24.
                if (presenter.topInset != d) {
                    presenter.topInset = d
                    val paddingTop =
                        if (presenter.headerLayout.childCount > 0 || !presenter.applyTopPadding) 0 else presenter.topInset
                    val navigationMenuView = presenter.menuView
                    navigationMenuView.setPadding(0, paddingTop, 0, navigationMenuView.paddingBottom)
                }
                val menuView = presenter.menuView
                // Bottom padding follows the bottom inset on every call, independent of the
                // top-inset check.
                menuView.setPadding(0, menuView.paddingTop, 0, windowInsetsAy2.bottom())
                ViewInsets.dispatchInsets(presenter.headerLayout, windowInsetsAy2)
                val impl = windowInsetsAy2.impl
                // The view skips drawing when the system insets are zero or a_2 is null.
                nsv.setWillNotDraw(impl.getSystemInsets() == InsetValues.ZERO || nsv.a_2 == null)
                nsv.postInvalidateOnAnimation()
                // The system part is consumed before returning, so the caller receives insets
                // without it.
                return impl.consumeSystemInsets()
            }
        }
    }

    /**
     * Any handler, including null, replaces the previous one. A null handler makes onEvent ignore
     * events. The debug line is written only when the tag is loggable at DEBUG (3).
     */
    override fun registerHandler(bVar: BreadcrumbHandler?) {
        this.target = bVar
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onEvent(bundle: Bundle, str: String) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb message is "$A$:" followed by the event JSON. Its timestamp is
                // milliseconds since core.startTime, and the write runs on the diskWrite worker.
                val message = "\$A\$:" + buildEventJson(bundle, str)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.diskWrite.submit(LogTask(core, elapsed, message, 0))
            } catch (e3: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun onResult(result: CredentialResult) {
        val continuation = target as IpcRequest<CredentialResult>
        if (continuation.isActive()) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Each record is converted to a proto and the batch is sent as one InsertRequest. The ids
     * returned by the future become the response, and the count is logged only after success.
     */
    override suspend fun insertRecords(records: List<HealthRecord>): InsertResponse {
        val ids: List<String> = try {
            val client = target as HealthServiceClient
            val protos = records.map { Utils.toProto(it) }
            val request = InsertRequest(protos)
            val future = client.execute(1, WorkoutFragment(6, client, request))
            com.bumptech.glide.c_2.b(future) as List<String>
        } catch (e: RemoteException) {
            // Rethrow as the same kind of RemoteException, keeping the original as cause
            val rethrown: RemoteException = if (e !is DeadObjectException) {
                if (e is TransactionTooLargeException) {
                    TransactionTooLargeException(e.message)
                } else {
                    RemoteException(e.message)
                }
            } else {
                DeadObjectException(e.message)
            }
            rethrown.initCause(e)
            throw rethrown
        }
        ObjectsUtil.logInfo("HealthConnectClient", "${records.size} records inserted.")
        return InsertResponse(ids)
    }

    /**
     * Uses the same call-and-rethrow pattern as insertRecords. The future's result is discarded,
     * and the log line is written only if no exception was thrown.
     */
    override suspend fun revokeAllPermissions() {
        try {
            val client = target as HealthServiceClient
            val future = client.execute(1, RevokePermissionsCall(client))
            com.bumptech.glide.c_2.b(future)
        } catch (e: RemoteException) {
            val rethrown: RemoteException = if (e !is DeadObjectException) {
                if (e is TransactionTooLargeException) {
                    TransactionTooLargeException(e.message)
                } else {
                    RemoteException(e.message)
                }
            } else {
                DeadObjectException(e.message)
            }
            rethrown.initCause(e)
            throw rethrown
        }
        ObjectsUtil.logInfo("HealthConnectClient", "Revoked all permissions.")
    }

    override suspend fun getGrantedPermissions(): Set<String> {
        val granted: Set<String> = try {
            val client = target as HealthServiceClient
            // Builds one request message per entry of PermissionSet.ALL, passing each permission
            // string to t0_2.s.
            val requested = PermissionSet.ALL.map { permission ->
                val builder: O_2 = t0_2.u()
                builder.d()
                t0_2.s(builder.b as t0_2, permission)
                builder.a() as t0_2
            }.toSet()
            val future = client.execute(Math.min(1, 5), WorkoutFragment(5, client, requested))
            val response = com.bumptech.glide.c_2.b(future) as Iterable<t0_2>
            // The permission strings read back with t() are collected into a set, so duplicates
            // collapse. Example: 3 of 10 requested gives "Granted 3 out of 10 permissions."
            response.map { it.t() }.toSet()
        } catch (e: RemoteException) {
            val rethrown: RemoteException = if (e !is DeadObjectException) {
                if (e is TransactionTooLargeException) {
                    TransactionTooLargeException(e.message)
                } else {
                    RemoteException(e.message)
                }
            } else {
                DeadObjectException(e.message)
            }
            rethrown.initCause(e)
            throw rethrown
        }
        ObjectsUtil.logInfo(
            "HealthConnectClient",
            "Granted " + granted.size + " out of " + PermissionSet.ALL.size + " permissions."
        )
        return granted
    }

    /**
     * Requires the kind-16 formatter; only day.date is formatted.
     */
    override fun format(day: CalendarDate): CharSequence {
        val date = day.date
        return (target as DateFormatter).format(date)
    }

    override fun visit(path: Path, value: DataNode, unused: Void?): Void? {
        val empty = path.isEmpty()
        var key = "/"
        // Pieces from start to end are joined with "/", with no leading slash. Example: pieces a
        // and b give "a/b", while an empty path gives "/".
        if (!empty) {
            val builder = StringBuilder()
            val start = path.start
            for (index in start until path.end) {
                if (index > start) {
                    builder.append("/")
                }
                builder.append(path.pieces[index].key)
            }
            key = builder.toString()
        }
        // Converted with getValue(true) and stored in the HashMap target, so a repeated key
        // overwrites the earlier value. Null is returned because the visitor's result type is
        // Void.
        val converted = value.getValue(true)
        (target as HashMap<String, Any?>).put(key, converted)
        return null
    }

    /**
     * Counts down whether the task succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Reads the app from the AppModule target and checks it for null before returning it.
     */
    override fun get(): App {
        val app = (target as AppModule).app as App
        Utils.checkNotNull(app)
        return app
    }

    override fun then(task: Task<SignInMethodsResult>): Task<List<String>> {
        // task.result throws for a failed task, so a normal return needs success. Null methods are
        // treated as an empty list.
        var signInMethods: List<String>? = task.result.methods
        if (signInMethods == null) {
            signInMethods = ArrayList<String>()
        }
        val params = target as FlowParameters
        val providerIds = ArrayList<String>(params.providers.size)
        for (config in params.providers as List<IdpConfig>) {
            providerIds.add(config.providerId)
        }
        val ordered = ArrayList<String>(signInMethods.size)
        for (method in signInMethods) {
            // Every branch yields the method string unchanged. Each configured method is inserted
            // at index 0, which reverses the input order: [password, google.com] becomes
            // [google.com, password].
            val providerId = when (method) {
                "twitter.com" -> "twitter.com"
                "google.com" -> "google.com"
                "facebook.com" -> "facebook.com"
                "phone" -> "phone"
                "password" -> "password"
                "github.com" -> "github.com"
                "emailLink" -> "emailLink"
                else -> method
            }
            if (providerIds.contains(providerId)) {
                ordered.add(0, providerId)
            }
        }
        // Adds emailLink when it is configured and the account has a password but no email-link
        // method.
        if (providerIds.contains("emailLink") && signInMethods.contains("password") &&
            !signInMethods.contains("emailLink")
        ) {
            ordered.add(0, "emailLink")
        }
        // An account with existing methods, none of them configured here, fails with
        // AuthException(3). An account with no methods gets an empty successful list.
        return if (task.isSuccessful && ordered.isEmpty() && !signInMethods.isEmpty()) {
            Tasks.forException<List<String>>(AuthException(3))
        } else {
            // Example: [emailLink, phone, password, google.com] becomes [password, emailLink,
            // phone, google.com], then [google.com, password, emailLink, phone], then [google.com,
            // password, phone, emailLink].
            reorderProvider(ordered, "password", true)
            reorderProvider(ordered, "google.com", true)
            reorderProvider(ordered, "emailLink", false)
            Tasks.forResult<List<String>>(ordered)
        }
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        val task: Task<Void?>
        // Missing settings skip sending, but the task still completes so the startup chain
        // continues.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val holder = target as ControllerHolder
            // Sending is prepared first, then reports are sent on the background worker's
            // executor, and the report-action task is then completed with trySetResult, which does
            // nothing if it is already set.
            CrashlyticsController.prepareSend(holder.controller as CrashlyticsController)
            val controller = holder.controller as CrashlyticsController
            controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
            controller.reportActionProvided.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun zza(zzarn: zzarn) {
        (target as zzccn).zzd(zzarn)
    }

    /**
     * Only the throwable's message, which may be null, is forwarded.
     */
    override fun zza(t: Throwable) {
        (target as zzdhx).zzb(t.message)
    }

    override fun zzb(result: AdResult?) {
        (target as zzdhx).zza(result)
    }

    /**
     * All four arguments are ignored, and zzaa is called only when the holder's webView is
     * non-null.
     */
    override fun zza(z: Boolean, i: Int, str: String?, str2: String?) {
        val view = (target as AdViewHolder).webView
        view?.zzaa()
    }
}
