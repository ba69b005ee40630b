/*
 * Adapts one class to many callback and factory interfaces: each method casts the object held in
 * target to the type it needs, and for menu, logging and loader methods the kind field picks the
 * branch. An instance therefore serves only the methods that match the target and kind it was
 * built with; any other call fails on the cast. The byte-reading methods read from an InputStream
 * target. The row-bound methods use a RowLayoutManager target. The loader methods return loaders
 * that call back into this same object for their fetchers.
 */
package com.bumptech.glide

import adsupport.ValueSupplier
import analytics.AnalyticsHost
import analytics.AnalyticsService
import analytics.EventLogger
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity
import compat.ToolbarBar
import compat.ToolbarMenuListener
import component.ComponentPart
import component.ComponentSet
import convert.ValueMapper
import coroutine.Resumable
import database.DbError
import database.DbException
import database.DbSnapshot
import database.ValueListener
import datastore.UpdateTransform
import deps.Dependency
import event.DataChange
import fido.FidoApiClient
import fido.TaskCallback
import fidomodel.FidoRequest
import flow.ValueFlow
import fragment.FragmentHost
import fragment.MenuProviderEntry
import function.TransformFunction
import header.ByteReader
import header.EndOfInputException
import holder.ValueHolder
import inject.InstanceProvider
import json.JsonConfig
import json.JsonEncoderContext
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader
import menu.MenuCallback
import menu.MenuModel
import node.NodeEntry
import node.NodeList
import provide.ValueSource
import recycler.BoundsCallback
import recycler.RowLayoutManager
import recycler.RowLayoutParams
import setting.ComponentSettings
import store.BackingStore
import store.PreferenceStore
import task.LogEventTask
import widget.ComponentBuilder
import widget.DependencySet
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class g : ValueSource, ComponentBuilder, MenuCallback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    ByteReader, ValueListener, PreferenceStore, InstanceProvider,
    com.google.android.gms.common.api.internal.u_2, BoundsCallback, ValueSupplier {

    /**
     * Picks the branch in dispatchMenuItemSelected, onMenuClosed (6), logEvent (19) and
     * buildLoader (7, 8); it is fixed at construction.
     */
    @JvmField
    val kind: Int
    /**
     * The object each method casts and works on; its required type depends on which interface
     * method is called.
     */
    @JvmField
    var target: Any? = null

    constructor() {
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the request is kept, for accept to pass on; the client argument is not stored.
     */
    constructor(messagesResult: FidoApiClient, remoteMessage: FidoRequest) {
        kind = 16
        target = remoteMessage
    }

    constructor(origin: f_2) {
        kind = 0
        // Copied into a new HashMap and wrapped read-only, so later changes to the source map do
        // not show through target.
        target = Collections.unmodifiableMap(HashMap(origin.a))
    }

    override fun getData(): ValueFlow {
        return (this.target as BackingStore).dataFlow
    }

    /**
     * For each changed child, the key text becomes an Int count and the stored value becomes an
     * Int. For example, key "3" with value 150 calls updateProgress(3, 150).
     */
    override fun applyProgressCounts(records: DataChange) {
        (records.children as NodeList as Iterable<NodeEntry>).forEach { record ->
            val database = (records.snapshot as DbSnapshot).child(record.key.name)
            val nodes = NodeList.of(record.node)
            // A null converted value skips the update; a key that is not numeric makes toInt
            // throw.
            val centis = ValueMapper.map(nodes.root.getValue(), Int::class.javaPrimitiveType) as Int?
            val gramsConsumed = database.keyName()!!.toInt()
            if (centis != null) {
                (target as FitnessActivity).getProgressViewModel().updateProgress(gramsConsumed, centis)
            }
        }
    }

    fun refresh() {
        (target as FragmentHost).manager.refreshState()
    }

    override fun onLoadCancelled(databaseError: DbError) {
        Log.w("HAHA", "loadUserProgress:onCancelled", DbException("Firebase Database error: " + databaseError.message))
    }

    /**
     * The transform is wrapped in an UpdateTransform and applied by the BackingStore. The
     * Resumable lets that update resume its caller.
     */
    override fun collectWithContext(userProfile: TransformFunction, ignore: Resumable): Any {
        return (target as BackingStore).update(UpdateTransform(userProfile, null), ignore)
    }

    /**
     * The completion source is handed over wrapped in a TaskCallback together with the FidoRequest
     * kept in target.
     */
    override fun accept(ui: Any, unused: Any) {
        val service = ui as zzp
        val taskCompletionSource = unused as TaskCompletionSource<*>
        (service.service as zzs).zzc(TaskCallback(taskCompletionSource), target as FidoRequest)
    }

    override fun remainingBytes(): Int {
        val layoutManager = target as RowLayoutManager
        // For example, a height of 1000 with bottom padding 40 gives 960.
        return layoutManager.height - layoutManager.bottomPadding()
    }

    /**
     * Returns how many bytes were actually skipped, which can be fewer than asked when the stream
     * ends. For example, asking for 10 with 4 bytes left returns 4.
     */
    override fun skip(total: Long): Long {
        // A negative request skips nothing instead of looping.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress: read a single byte to detect the end of the stream
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Equals the bytes consumed, counting both skip() results and single-byte reads.
        return total - remaining
    }

    /**
     * Returns the byte as 0 to 255, not sign-extended. End of stream throws instead of returning
     * -1.
     */
    override fun readByte(): Short {
        val ch = (target as InputStream).read()
        if (ch == -1) {
            throw EndOfInputException()
        }
        return ch.toShort()
    }

    override fun readShortBigEndian(): Int {
        // Kotlin evaluates left to right, so the first byte is the high half. For example, bytes
        // 0x12 and 0x34 give 0x1234.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun getOffsetTop(view: View): Int {
        val layoutParams = view.layoutParams as RowLayoutParams
        // The top edge includes the top margin. For example, a decorated top of 100 with a margin
        // of 8 gives 92.
        return RowLayoutManager.decoratedTop(view) - layoutParams.topMargin
    }

    override fun getOffsetBottom(view: View): Int {
        val layoutParams = view.layoutParams as RowLayoutParams
        // The bottom edge includes the bottom margin, mirroring getOffsetTop.
        return RowLayoutManager.decoratedBottom(view) + layoutParams.bottomMargin
    }

    override fun get(): Any {
        val packageName: String? = ((this.target as ValueHolder).value as Context).packageName
        // A provider of this kind may not return null, so a missing package name fails here
        // instead of later.
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun getChildCount(): Int {
        return (target as RowLayoutManager).topPadding()
    }

    public override fun getChildAt(index: Int): View {
        return (target as RowLayoutManager).childAt(index)
    }

    /**
     * Loops because one read may return fewer bytes than asked. It returns the count filled, which
     * can be short at end of stream. For example, asking for 8 with 5 left returns 5.
     */
    override fun readFully(length: Int, buffer: ByteArray): Int {
        val inputStream = target as InputStream
        var offset = 0
        var read = 0
        while (offset < length) {
            read = inputStream.read(buffer, offset, length - offset)
            if (read == -1) {
                break
            }
            offset += read
        }
        // Throws only when the stream ended before any byte was read; a length of 0 returns 0
        // without reading.
        if (offset == 0 && read == -1) {
            throw EndOfInputException()
        }
        return offset
    }

    override fun dispatchMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            6 -> return false
            else -> {
                // With no listener on the menu view, the selection is reported as unhandled.
                val listener = (target as ActionMenuView).T ?: return false
                val toolbar = (listener as ToolbarMenuListener).toolbar as Toolbar
                val hasActionBarMenuCallback = (toolbar.c0.c as CopyOnWriteArrayList<*>).any { entry ->
                    (entry as MenuProviderEntry).provider.handlesSelection()
                }
                // A registered provider that handles selection wins, and the window callback is
                // not consulted.
                if (hasActionBarMenuCallback) return true
                val callback = toolbar.e0
                return if (callback != null)
                    ((callback as ValueHolder).value as ToolbarBar).windowCallback.delegate.onMenuItemSelected(0, item)
                else false
            }
        }
    }

    override fun onMenuClosed(menu: MenuModel) {
        when (kind) {
            6 -> {
                // For kind 6 the target is the ToolbarBar whose decor toolbar and window callback
                // are used.
                val actionBar = this.target as ToolbarBar
                val menuShowing = actionBar.decor.toolbar.isMenuShowing()
                val callback = actionBar.windowCallback
                // If the toolbar menu still shows, only a panel close is reported; otherwise the
                // menu-opened event is sent only when preparing the panel succeeds.
                if (menuShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null as View?, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> {
                // Without a listener set on the menu view, the close is ignored.
                val listener = (target as ActionMenuView).O ?: return
                listener.onMenuClosed(menu)
            }
        }
    }

    fun logEvent(eventName: String?, params: String?, param: Bundle?) {
        when (kind) {
            19 -> {
                // For kind 19, an empty name records an "_err" event under origin "auto", stamped
                // with the current time.
                val empty = TextUtils.isEmpty(eventName)
                val logger = this.target as EventLogger
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                logger.logInternal("auto", "_err", param, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(eventName)
                val host = this.target as AnalyticsHost
                // With an empty name the event is dropped and an error is written to the service's
                // error log, if a service exists.
                if (empty) {
                    val service = host.service
                    if (service != null) {
                        val logHub = service.logHub
                        AnalyticsService.ensureInitialized(logHub)
                        logHub.errors.log("AppId not known when logging event", params)
                    }
                } else {
                    // Non-empty names are queued on the host's scheduler as a LogEventTask instead
                    // of being logged on the calling thread.
                    host.scheduler().post(LogEventTask(this, eventName, params, param))
                }
            }
        }
    }

    /**
     * Each field is cast to a non-null type, so a null or mistyped field throws before the
     * ComponentSet is built.
     */
    override fun buildComponentSet(): Any {
        val deps = this.target as DependencySet
        return ComponentSet(
            deps.mainDependency as Dependency, deps.secondDependency as Dependency,
            deps.thirdDependency as Dependency, deps.fourthDependency as Dependency,
            deps.firstPart as ComponentPart, deps.secondPart as ComponentPart,
            deps.settings as ComponentSettings
        )
    }

    override fun createFileFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // Used by the UriLoader that buildLoader returns for default kinds; it needs a
        // ContentResolver as target.
        return com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver)
    }

    override fun createAssetFetcher(assetManager: AssetManager, assetPath: String): com.bumptech.glide.load.data.e_2 {
        // Does not use target; the asset manager comes from the caller.
        return com.bumptech.glide.load.data.k_2(assetManager, assetPath, 1)
    }

    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        when (kind) {
            // The AssetLoader gets this object as its factory, so its fetchers come from
            // createAssetFetcher.
            7 ->
                return AssetLoader(0, target as AssetManager, this)

            8 -> {
                // For kind 8, the multi-factory supplies the Uri to AssetFileDescriptor loader
                // that the Resources-based loader delegates to.
                val resourceType = factory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                return AssetLoader(target as Resources, resourceType)
            }

            else ->
                return UriLoader(this)
        }
    }

    fun serialize(serializable: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as JsonConfig
            val encoderContext = JsonEncoderContext(
                stringWriter,
                config.encoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls
            )
            encoderContext.add(serializable)
            // Closing and then flushing pushes all pending output into stringWriter before its
            // text is read below.
            encoderContext.close()
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
        }

        return stringWriter.toString()
    }
}
