/*
 * Adapts whichever platform or library object sits in `delegate` to a group of callback and compat
 * interfaces, with `type` recording which kind a secondary constructor stored. Each method casts
 * `delegate` to the kind it expects, so calling a method meant for another kind fails with a cast
 * exception instead of being ignored. Codec methods forward buffer submissions, content-info
 * methods read fields or set them through ContentInfoHelper, load callbacks report to an
 * ErrorReporter, and the insets listener dispatches to CoordinatorLayout children. The flush,
 * release, start, reset and onLoadCanceled bodies are empty.
 */
package app.compat

import support.ContentInfoHelper
import support.ContentInfoLegacyImpl
import support.ContentInfoSource
import support.FocusRunnable
import loader.LoadCallback
import loader.LoadErrorAction
import loader.LoadErrorActions
import loader.LoadEventInfo
import codec.MediaFlusher
import locks.ReentrantLockHolder
import streams.CacheKey
import streams.StreamReader
import video.DrawerAction
import video.FirstFrameRunnable
import video.VideoPlayer
import routes.RouteEntry
import threads.ThreadFactoryHolder
import runnables.AppSetIdTask
import descriptors.DescriptorKey
import viewcompat.ContentInfoBuilderCompat
import viewcompat.ContentInfoBuilderWrapper
import viewcompat.ContentInfoCommitter
import viewcompat.ContentInfoCompat
import viewcompat.ContentInfoImpl
import viewcompat.ViewCompat
import viewcompat.WindowInsetsCompat
import app.fishing.config.AdLoaderConfig
import scheduling.CacheDefaults
import viewlisteners.ViewCompatListener
import apierrors.ApiExceptionHolder
import expiring.ExpiringCache
import remote.SafeParcelable
import parcels.ParcelableData
import inputcontent.ContentInfoApi31Impl
import service.ServiceConnectionHolder
import service.ServiceProxy
import appset.AppSetIdClient
import binder.ParcelConstants
import taskimpl.TaskCompletionSource
import taskimpl.TaskImpl
import insets.ContentInsetsListener
import checks.Preconditions
import charsets.DefaultCharset
import crypto.CryptoInfoHolder
import reporting.ErrorReporter
import android.content.ClipData
import android.content.ClipDescription
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.io.InputStream
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Multi-purpose wrapper: `type` selects what `delegate` holds and which of the interface
// methods apply to it.
open class CompatWrapper(@JvmField val type: Int, @JvmField var delegate: Any?) :
    ContentInfoBuilderCompat, ContentInfoSource, MediaFlusher, LoadCallback, DrawerAction, ContentInfoImpl, ContentInfoCommitter, ContentInsetsListener, SafeParcelable, ViewCompatListener {

    /**
     * The offset passed to the codec is 0, so the encrypted sample must start at the beginning of
     * the input buffer at `index`.
     */
    override fun queueSecureInput(index: Int, buffer: CryptoInfoHolder, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = buffer.cryptoInfo
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun getClip2(): ClipData? {
        return (delegate as ContentInfo).clip
    }

    override fun build(): ContentInfoCompat {
        // The single-argument ContentInfo constructor tags the new wrapper as type 16, so its
        // toString gives the ContentInfoCompat form.
        return ContentInfoCompat(CompatWrapper((delegate as ContentInfo.Builder).build()))
    }

    override fun setParameters2(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    override fun closeDrawer(view: View): Boolean {
        val drawerLayout = delegate as DrawerLayout
        // Nothing happens and false is returned when DrawerLayout.n rejects the view or i(view)
        // yields 2; otherwise b(view, true) runs and true is returned.
        if (!DrawerLayout.n(view) || drawerLayout.i(view) == 2) {
            return false
        }
        drawerLayout.b(view, true)
        return true
    }

    /**
     * Offset 0 means `size` bytes are taken from the start of the buffer at `index`.
     */
    override fun queueInput(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun onLoadCompleted(loadEventInfo: LoadEventInfo?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        // A null delegate ends the callback with no report.
        val reporter = delegate as ErrorReporter? ?: return
        // The flag is read while holding the shared lock, so a value written under that lock by
        // another thread is seen here.
        val ready = synchronized(ReentrantLockHolder.lock) { ReentrantLockHolder.ready }
        if (!ready) {
            // When not ready, the listener gets an IOException wrapping a
            // ConcurrentModificationException and complete() is skipped.
            val error = IOException(ConcurrentModificationException())
            reporter.listener.onError(error)
            return
        }
        reporter.complete()
    }

    override fun flush() {}

    override fun release() {}

    override fun start() {}

    override fun renderFirstFrame() {
        val player = delegate as VideoPlayer
        // A missing output surface fails here before any event is posted.
        Preconditions.checkNotNull(player.outputSurface)
        val surface: Surface? = player.outputSurface
        val dispatcher = player.eventDispatcher
        val handler: Handler? = dispatcher.handler
        // Without a handler no first-frame event is posted, yet firstFrameReported is still set to
        // true below.
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameRunnable(dispatcher, surface, elapsedRealtime, 0))
        }
        player.firstFrameReported = true
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun reset() {}

    /**
     * The task is returned unchanged when d() is true, when it was canceled, or when its failure
     * is not an ApiExceptionHolder.
     */
    open fun handleAppSetIdResult(task: Task<Any?>): Task<Any?> {
        val client = delegate as AppSetIdClient
        if (task.d() || (task as TaskImpl<*>).canceled) {
            return task
        }
        val error = task.b()
        if (error !is ApiExceptionHolder) {
            return task
        }
        val code = error.status.code
        // Codes 43001, 43002, 43003 and 17 start a retry; 43000 and 15 each become a new failed
        // task carrying a readable message; any other code returns the original task. For example,
        // code 15 yields a task failed with the timed-out message.
        if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
            if (code == 43000) {
                val exception = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                val failed = TaskImpl<Any?>()
                failed.setException(exception)
                return failed
            }
            if (code != 15) {
                return task
            }
            val exception = Exception("The operation to get app set ID timed out. Please try again later.")
            val failed = TaskImpl<Any?>()
            failed.setException(exception)
            return failed
        } else {
            // The retry needs client.wrapped to be another AppSetIdClient whose own wrapped object
            // is an ExecutorService; the returned task completes only when AppSetIdTask sets the
            // completion source.
            val innerClient = client.wrapped as AppSetIdClient
            val completionSource = TaskCompletionSource<Any?>()
            val retry = AppSetIdTask(innerClient, 7, completionSource)
            (innerClient.wrapped as ExecutorService).execute(retry)
            return completionSource.task
        }
    }

    override fun restartPlayback() {
        (delegate as VideoPlayer).updateCounters(0, 1)
    }

    /**
     * The default action is returned whether or not a reporter exists, so reporting never changes
     * how the loader proceeds.
     */
    override fun onLoadError(loadEventInfo: LoadEventInfo?, error: IOException, errorCount: Int): LoadErrorAction? {
        val reporter = delegate as ErrorReporter? ?: return LoadErrorActions.defaultAction
        reporter.listener.onError(error)
        return LoadErrorActions.defaultAction
    }

    override fun onLoadCanceled(loadEventInfo: LoadEventInfo?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    override fun getFlags2(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo? {
        return delegate as ContentInfo
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun getSource2(): Int {
        return (delegate as ContentInfo).source
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = delegate as CoordinatorLayout
        var dispatched = insets
        // Insets equal to those already stored in layout.o are returned untouched, with no
        // dispatch and no requestLayout.
        if (layout.o != insets) {
            layout.o = insets
            val topInset = insets.topInset()
            // The layout stays drawable when the top inset is positive or it has a background; for
            // example, a top inset of 0 with no background sets willNotDraw to true.
            val hasInset = topInset > 0
            layout.p = hasInset
            layout.setWillNotDraw(!hasInset && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                var index = 0
                val childCount = layout.childCount
                // Each child that fits system windows and has a behavior gets the insets that the
                // previous one left; the walk stops once they are consumed.
                while (index < childCount) {
                    val childAt = layout.getChildAt(index)
                    val viewMap = ViewCompat.viewMap
                    // A child that does not fit system windows, or has no behavior, leaves
                    // `dispatched` as the previous value.
                    if (childAt.fitsSystemWindows) {
                        val behavior = (childAt.layoutParams as CoordinatorLayoutParams).behavior
                        if (behavior != null) {
                            dispatched = (behavior as CoordinatorBehavior<View>).onApplyWindowInsets(layout, childAt, dispatched)
                            if (dispatched.impl.isConsumed()) break
                        }
                        index++
                    } else {
                        index++
                    }
                }
            }
            layout.requestLayout()
        }
        // The result is the insets left by the last behavior that ran, or the input insets when
        // none ran.
        return dispatched
    }

    /**
     * The parcel carries the interface token, then 1 followed by the delegate's data, or just 0
     * when the delegate is null.
     */
    override fun writeToParcelAndTransact(client: Any, source: Any) {
        val holder = client as ServiceConnectionHolder
        @Suppress("UNCHECKED_CAST")
        val completionSource = source as TaskCompletionSource<Any?>
        val proxy = holder.q() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        val marker = ParcelConstants.marker
        val data = delegate as ParcelableData?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 is sent with flag 1, the one-way flag, and no reply parcel.
            proxy.binder.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if transact throws; in that case the exception
            // propagates and the task result is never set.
            parcel.recycle()
        }
        completionSource.task.setResult(null)
    }

    override fun setSource(source: Int) {
        ContentInfoHelper.setSource(delegate as ContentInfo.Builder, source)
    }

    override fun toString(): String {
        // Only type 16, stored by the ContentInfo constructor, gets the ContentInfoCompat text;
        // every other type uses Object.toString.
        if (type != 16) return super.toString()

        return "ContentInfoCompat{" + delegate + "}";
    }

    /**
     * With no core threads, no practical maximum, a 60-second idle timeout and a SynchronousQueue
     * hand-off, each submitted task either reuses an idle thread or starts a new one.
     */
    constructor(threadFactory: ThreadFactoryHolder) : this(19, ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory))
    constructor(type: Int, flag: Boolean) : this(type, null as Any?)  // the flag is not stored
    /**
     * Types 7, 9, 13 and 20 get a list, a 16-capacity map, a minute-based ExpiringCache and an
     * insertion-ordered set; any other type gets AdLoaderConfig(23).
     */
    constructor(type: Int) : this(type, run {
        when (type) {
            7 -> CopyOnWriteArrayList<Any?>()
            9 -> ConcurrentHashMap<Any, Any>(16)
            13 -> ExpiringCache(CacheDefaults.instance, TimeUnit.MINUTES)
            20 -> LinkedHashSet<Any?>()
            else -> AdLoaderConfig(23)
        }
    })
    constructor(data: ClipData, source: Int) : this(15, ContentInfoHelper.createBuilder(data, source)) // case 15
    /**
     * Below SDK 25 the legacy implementation is stored instead.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(24,
        if (Build.VERSION.SDK_INT >= 25) ContentInfoApi31Impl(uri, description, linkUri)
        else ContentInfoLegacyImpl(uri, description, linkUri)
    ) // case 24
    constructor(stream: InputStream) : this(10, StreamReader(stream, DefaultCharset.charset))

    /**
     * The lock is this wrapper instance, and it guards only this removal.
     */
    @Synchronized
    open fun removeRoute(route: RouteEntry) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * The lookup has two levels, descriptor to inner map and then key to value; a missing inner
     * map or key yields null.
     */
    open fun lookup(descriptor: DescriptorKey, key: CacheKey): Any? {
        val map = (delegate as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    constructor(info: ContentInfo) : this(16, info as Any)

    /**
     * On SDK 30 and above the view goes into a type-17 ContentInfoBuilderWrapper; below that it
     * goes into a nested type-17 CompatWrapper, whose hideKeyboard and requestViewFocus act on
     * that view.
     */
    constructor(view: View) : this(
        18,
        if (Build.VERSION.SDK_INT >= 30) ContentInfoBuilderWrapper(17, view).apply { this.view = view }
        else CompatWrapper(17, view)
    )

    /**
     * This form always uses the builder wrapper, with a null view and the controller set.
     */
    constructor(controller: WindowInsetsController) : this(
        18,
        ContentInfoBuilderWrapper(17, null).apply { insetsController = controller } as Any,
    )

    /**
     * A null delegate makes this a no-op; otherwise the keyboard is hidden for the view's window
     * token with flags 0.
     */
    open fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Falls back to the content view when nothing in the window has focus.
    open fun requestViewFocus() {
        val host = delegate as View? ?: return
        // An edit-mode or text-editor host takes focus itself and becomes the target; any other
        // host uses whatever currently has focus in its window.
        val focused = if (host.isInEditMode || host.onCheckIsTextEditor()) {
            host.requestFocus()
            host
        } else {
            host.rootView.findFocus()
        }
        val target = focused ?: host.rootView.findViewById<View>(android.R.id.content)
        // The FocusRunnable is posted to the target only when its window has focus; otherwise
        // nothing happens.
        if (target != null && target.hasWindowFocus()) {
            target.post(FocusRunnable(8, target))
        }
    }
}
