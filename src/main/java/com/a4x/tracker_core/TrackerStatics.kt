/*
 * Lets Java callers reach the tracker_core extension functions and shared state through static
 * calls. Each forwarder passes its first argument on as the receiver, or reads the package-level
 * allThreadNodes, trackHandler or trackerUrl. The object keeps no state of its own.
 */
package com.a4x.tracker_core

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.a4x.tracker_core.putReferrerTrackNode as putReferrerTrackNodeExt
import com.a4x.tracker_core.postTrack as postTrackExt

/**
 * Tracker.xxx(receiver, ...) 写法的入口（Java 和 Kotlin 调用方都用它），
 * 每个方法转给 Tracker.kt 中同名的扩展函数
 */
object Tracker {

    /** 以类名为key的全部线程节点（见 putThreadTrackNode） */
    @JvmStatic
    val allThreadNodes: MutableMap<String, TrackNode>
        get() = com.a4x.tracker_core.allThreadNodes

    /**
     * Java picks among these overloads by the declared type of the argument at compile time. A
     * caller must pass a View, Activity or Fragment reference, not a common supertype.
     */
    @JvmStatic
    fun setTrackNode(view: View, trackNode: TrackNode?) = view.setTrackNode(trackNode)

    @JvmStatic
    fun setTrackNode(activity: Activity, trackNode: TrackNode?) = activity.setTrackNode(trackNode)

    @JvmStatic
    fun setTrackNode(fragment: Fragment, trackNode: TrackNode?) = fragment.setTrackNode(trackNode)

    @JvmStatic
    fun setViewTrackNode(view: View, trackNode: TrackNode?) = view.setViewTrackNode(trackNode)

    @JvmStatic
    fun setFragmentTrackNode(fragment: Fragment, trackNode: TrackNode?) =
        fragment.setFragmentTrackNode(trackNode)

    @JvmStatic
    fun setPageTrackNode(activity: Activity, trackNode: TrackNode) = activity.setPageTrackNode(trackNode)

    @JvmStatic
    fun getTrackNode(view: View): TrackNode? = view.getTrackNode()

    @JvmStatic
    fun getTrackNode(activity: Activity): TrackNode? = activity.getTrackNode()

    @JvmStatic
    fun getTrackNode(fragment: Fragment): TrackNode? = fragment.getTrackNode()

    /**
     * The aliased import is needed. Inside this object, a plain intent.putReferrerTrackNode(view)
     * would resolve to the member extension below, which calls this method and would recurse.
     */
    @JvmStatic
    fun putReferrerTrackNode(intent: Intent, view: View?): Intent = intent.putReferrerTrackNodeExt(view)

    @JvmStatic
    fun putReferrerTrackNode(intent: Intent, activity: Activity): Intent = intent.putReferrerTrackNodeExt(activity)

    @JvmStatic
    fun putReferrerTrackNode(intent: Intent, fragment: Fragment): Intent = intent.putReferrerTrackNodeExt(fragment)

    /**
     * 供 import com.a4x.tracker_core.Tracker.putReferrerTrackNode 后以 intent.putReferrerTrackNode(view) 调用
     */
    @JvmName("putReferrerTrackNodeTo")
    fun Intent.putReferrerTrackNode(view: View?): Intent = putReferrerTrackNode(this, view)

    /**
     * The classes array is spread again with *, so it reaches the extension as varargs and not as
     * one element. The Unit? result goes back unchanged, and Java callers may ignore it.
     */
    @JvmStatic
    fun postTrack(
        view: View,
        spmType: SpmEventType,
        extraParams: Map<String, Any?>,
        vararg classes: Class<*>
    ): Unit? {
        // TrackParams keeps null values too, so the map is passed on as it is.
        @Suppress("UNCHECKED_CAST")
        return view.postTrackExt(spmType, extraParams as Map<String, Any>, *classes)
    }

    @JvmStatic
    fun postTrack(view: View, spmType: SpmEventType): Unit? = view.postTrackExt(spmType)

    @JvmStatic
    fun postTrack(fragment: Fragment, spmType: SpmEventType, vararg classes: Class<*>): Unit? =
        fragment.postTrackExt(spmType, *classes)

    @JvmStatic
    fun postTrack(activity: Activity, spmType: SpmEventType, vararg classes: Class<*>): Unit? =
        activity.postTrackExt(spmType, *classes)

    /**
     * Reads the package-level trackHandler on every call rather than caching it, so a later
     * replacement is seen.
     */
    @JvmStatic
    fun getTrackHandler(): TrackHandler? = trackHandler

    /**
     * A getter with no stored copy: each read goes to the package-level trackerUrl.
     */
    @JvmStatic
    val trackerUrl: String?
        get() = com.a4x.tracker_core.trackerUrl

    @JvmStatic
    fun updateTrackUrl(urlEndpoint: String, namespace: String) =
        com.a4x.tracker_core.updateTrackUrl(urlEndpoint, namespace)
}
