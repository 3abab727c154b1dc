
package com.a4x.tracker_core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

private lateinit var application: Application

val allThreadNodes: MutableMap<String, TrackNode> by lazy { mutableMapOf() }

/**
 * 收集用于埋点的参数信息
 *
 * 该函数负责从视图树中收集埋点所需的参数，包括当前视图及其父视图的跟踪节点
 * 同时合并额外参数，实现全面的埋点数据收集
 *
 * @receiver 触发埋点的视图对象，系统会从该视图开始向上遍历视图树
 * @param extraParams 额外的埋点参数，默认为空映射
 * @param classes 需要参与收集的线程节点类型
 * @return 合并了各视图节点参数和额外参数的映射表，包含完整的埋点数据
 */
fun View.collectTrack(
    extraParams: Map<String, Any> = emptyMap(),
    vararg classes: Class<*>
): Map<String, Any?> {
    // 创建用于存储主要埋点参数的容器
    val params = TrackParams()

    // 创建用于存储引用节点参数的容器
    val referrerParams = TrackParams()

    // 创建用于存储当前视图跟踪节点的列表
    val nodes = mutableListOf<TrackNode>()

    // 创建用于存储引用节点的列表
    val referrerNodes = mutableListOf<TrackNode>()

    // 定义一个可空的视图变量，初始化为当前视图
    var currentView: View? = this

    // 循环遍历视图树，从当前视图开始向上遍历，直到根视图
    while (currentView != null) {
        // 获取当前视图的跟踪节点并添加到列表中（如果存在）
        currentView.getTrackNode()?.let { nodes.add(it) }

        // 获取当前视图的引用节点并添加到列表中（如果存在）
        currentView.getReferrerNode()?.let { referrerNodes.add(it) }

        // 更新当前视图为其父视图（如果存在且为View类型），否则设为null结束循环
        currentView = currentView.parent as? View
    }

    // 当前视图自身带有referrer节点时，再把其父视图链上的跟踪节点加入引用节点列表
    getReferrerNode()?.let {
        // 将当前视图的引用节点添加到引用节点列表中
        referrerNodes.add(it)
        // 从被分析视图的父视图开始
        var parentView = parent as? View
        // 再次遍历视图树，收集引用节点的跟踪节点
        while (parentView != null) {
            // Parent track nodes are appended after the view's own referrer node. After reversal
            // they are filled before it, root-most first.
            parentView.getTrackNode()?.let { node -> referrerNodes.add(node) }
            parentView = parentView.parent as? View
        }
    }

    // 反向遍历跟踪节点列表，将参数填充到主参数容器中
    nodes.reversed().forEach { trackNode ->
        trackNode.fillTrackParams(params)
    }

    // 反向遍历引用节点列表，将参数填充到引用参数容器中
    referrerNodes.reversed().forEach { trackNode ->
        trackNode.fillTrackParams(referrerParams)
    }

    // 收集类型匹配的线程节点的跟踪参数到主参数容器
    val threadTrackNodes = findThreadNodes(this)?.filter { node ->
        classes.any { clazz ->
            node?.javaClass?.name == clazz.name
        }
    }
    // Thread nodes must match one of the given classes by exact class name, so subclasses do not
    // match. With no classes passed, no thread node is filled. They are filled after view nodes
    // and before extraParams.
    threadTrackNodes?.forEach { it?.fillTrackParams(params) }

    // 将额外参数填充到主参数容器中
    params.putAll(extraParams)

    // 遍历引用参数，并根据引用参数映射表将值填充到主参数容器中
    referrerParams.toMap().forEach {
        // Only referrer keys found in referrerKeyMap are copied, under the mapped key. Others are
        // dropped. They are put after extraParams.
        referrerKeyMap[it.key]?.let { realKey ->
            params.put(realKey, it.value)
        }
    }

    // 返回包含所有收集到的埋点参数的映射表
    return params.toMap()
}

/**
 * 创建用于引用的TrackNode的Bundle
 *
 * 此方法用于将当前View及其相关联的跟踪数据和线程节点转换为一个Bundle对象，
 * 以便于在组件间传递跟踪数据
 *
 * @receiver 当前需要引用的视图
 * @return 包含跟踪数据和线程节点的Bundle对象
 */
fun View.createTrackBundle(): Bundle = Bundle().apply {
    // If the collected map is not Serializable, the cast yields null and a null value is stored
    // under this key. No thread-node classes are passed here, so thread-node parameters are not
    // included.
    putSerializable("track_params",
        this@createTrackBundle.collectTrack() as? Serializable
    )
    // Only the class names of the thread nodes are stored, not the nodes. The names come from the
    // nearest set found by findThreadNodes.
    putSerializable("track_thread_nodes",
        findThreadNodes(this@createTrackBundle)?.map { it?.javaClass?.name }?.toTypedArray()
    )
}

/**
 * 获取Fragment关联的TrackNode
 *
 * 通过Fragment的视图标签获取存储在其中的TrackNode对象如果Fragment的视图不存在，
 * 或者TrackNode对象不存在或类型不匹配，则返回null
 *
 * @return Fragment关联的TrackNode，如果不存在或类型不匹配则返回null
 */
fun Fragment.getFragmentTrackNode() = view?.getTag(R.id.tag_track_node) as? TrackNode

/**
 * 获取引用节点
 *
 * 从给定的View对象中获取其引用节点如果该View的引用节点标签不存在或类型不匹配，
 * 则返回null
 *
 * @return 查询到的引用节点，如果不存在则为null
 */
fun View.getReferrerNode() = getTag(R.id.tag_referrer_node) as? TrackNode

/**
 * 获取当前Fragment的跟踪节点
 *
 * 该函数通过获取Fragment的View对象，然后从View中获取标记的跟踪节点
 * 如果Fragment的View不存在或者标记的跟踪节点不存在或类型不匹配，则返回null
 *
 * @return 当前Fragment的跟踪节点，如果不存在则返回null
 */
fun Fragment.getTrackNode(): TrackNode? = view?.getTrackNode()

/**
 * 获取跟踪节点
 *
 * 从给定的View对象中获取标记的跟踪节点如果View对象没有跟踪节点，或者节点类型不匹配，
 * 则返回null
 *
 * @return 返回View对象中的跟踪节点，如果没有找到则返回null
 */
fun View.getTrackNode() = getTag(R.id.tag_track_node) as? TrackNode?

/**
 * 获取视图的跟踪节点
 *
 * 从视图标签中获取存储的跟踪节点如果视图没有关联的跟踪节点，则返回null
 *
 * @return TrackNode? 返回视图关联的跟踪节点，如果视图没有关联的跟踪节点则返回null
 */
fun View.getViewTrackNode(): TrackNode? {
    // Reads the same tag that getTrackNode and setTrackNode use.
    return getTag(R.id.tag_track_node) as? TrackNode?
}

/**
 * 跟踪处理器，通过init设置，未设置时不会上报事件
 */
var trackHandler: TrackHandler? = null

/**
 * 初始化应用程序和跟踪处理器
 * 此方法用于配置应用程序和跟踪处理器之间的关联，以便于后续的跟踪事件处理
 *
 * @receiver 应用程序实例，用于上下文管理和事件处理
 * @param handler 跟踪处理器实例，负责处理所有的跟踪事件和逻辑
 */
fun Application.init(handler: TrackHandler) {
    // The application field is lateinit. If trackHandler is assigned without calling init, event
    // posting will throw when it reads the application.
    application = this
    trackHandler = handler
}

/**
 * 将Activity的埋点上下文放入Intent
 */
fun Intent.putReferrerTrackNode(activity: Activity): Intent {
    // Collection starts at the decorView, so only nodes on the decorView itself and its parents
    // are gathered.
    return putReferrerTrackNode(activity.window.decorView)
}

/**
 * 在Intent中添加引用跟踪节点信息
 *
 * 此方法用于将Fragment的引用跟踪节点信息添加到Intent的额外数据中，以便在组件间传递跟踪信息
 *
 * @param fragment 包含跟踪节点信息的Fragment
 * @return 返回添加了跟踪节点信息的Intent
 */
fun Intent.putReferrerTrackNode(fragment: Fragment): Intent {
    // If the fragment has no view yet, the intent is returned unchanged.
    return putReferrerTrackNode(fragment.view)
}

/**
 * 在Intent中设置引用跟踪节点。
 * 此方法用于将跟踪信息嵌入到Intent中，以便于后续的跟踪分析。
 *
 * @param view 可选的View对象，如果提供，则跟踪节点信息将从此View中获取。
 * @return 修改后的Intent对象，包含跟踪节点信息。
 */
fun Intent.putReferrerTrackNode(view: View?): Intent {
    // 如果View不为空，则从View中获取跟踪节点并添加到Intent中。
    view?.let {
        // putExtras replaces any existing "track_params" and "track_thread_nodes" extras.
        putExtras(it.createTrackBundle())
    }
    // 返回修改后的Intent对象。
    return this
}

/**
 * 从给定的Activity中获取TrackNode对象。
 *
 * 此方法通过Activity的根装饰视图来调用另一个重载的getTrackNode方法。
 *
 * @return 可能为null的TrackNode对象，代表与活动关联的跟踪节点。
 */
fun Activity.getTrackNode(): TrackNode? {
    return run { window.decorView.getTrackNode() }
}

/**
 * 设置Activity的跟踪节点
 *
 * 该方法用于将一个TrackNode对象与Activity的装饰视图绑定
 * 如果传入的trackNode为null，则清除装饰视图上的跟踪节点
 *
 * @param trackNode 要绑定或清除的跟踪节点，可以为空
 */
fun Activity.setTrackNode(trackNode: TrackNode?) {
    run { window.decorView.setTrackNode(trackNode) }
}

/**
 * 设置当前页面的跟踪节点
 *
 * 本方法用于将一个自定义的TrackNode设置为当前页面的跟踪节点，
 * 以便后续的事件跟踪能够基于该节点进行
 *
 * @param trackNode 要设置的TrackNode对象，代表页面中的一个可跟踪节点
 */
fun Activity.setPageTrackNode(trackNode: TrackNode) {
    // The given node is wrapped in a PageTrackNode and replaces any node already on the decorView.
    setTrackNode(PageTrackNode(this, trackNode))
}

/**
 * 设置Fragment视图的跟踪节点，视图为空时弹出提示
 *
 * @param trackNode 要设置的跟踪节点，可以为null
 */
fun Fragment.setFragmentTrackNode(trackNode: TrackNode?) {
    if (view == null) {
        // The toast is only a warning. With a null view nothing is stored, so this must be called
        // once the view exists.
        Toast.makeText(context, "view is null: " + javaClass.name, Toast.LENGTH_LONG).show()
    }
    view?.setTag(R.id.tag_track_node, trackNode)
}

/**
 * 设置并跟踪Fragment的跟踪节点
 *
 * 此扩展函数用于在Fragment上设置一个跟踪节点，视图为空时弹出提示
 * 它接受一个可空的TrackNode参数，如果值为null，表示取消跟踪
 *
 * @param trackNode 要设置的跟踪节点，可以为null
 */
fun Fragment.setTrackNode(trackNode: TrackNode?) {
    if (view == null){
        // Same as setFragmentTrackNode: without a view the node is silently not set apart from the
        // toast.
        Toast.makeText(context, "view is null"+this::class.java.name, Toast.LENGTH_LONG).show()
    }
    view?.setTrackNode(trackNode)
}

/**
 * 设置跟踪节点
 *
 * 将一个TrackNode对象与当前视图关联，以便于后续的追踪或日志记录
 * 如果trackNode为null，则清除当前视图的跟踪节点
 *
 * @param trackNode 要关联的TrackNode对象，可以为空
 */
fun View.setTrackNode(trackNode: TrackNode?) {
    setTag(R.id.tag_track_node, trackNode)
}

/**
 * 设置当前视图的跟踪节点
 *
 * @param trackNode 要设置的跟踪节点，可以为null
 */
fun View.setViewTrackNode(trackNode: TrackNode?) {
    setTag(R.id.tag_track_node, trackNode)
}

/**
 * 设置引用节点
 *
 * @param trackNode 要设置的跟踪节点，可以为null
 */
fun View.setReferrerNode(trackNode: TrackNode?) {
    // Stored under a separate tag from the track node, so a view can carry both.
    setTag(R.id.tag_referrer_node, trackNode)
}

/**
 * 向当前Activity的装饰器视图添加线程跟踪节点，并在Activity销毁时将其移除
 *
 * @param trackNode 要添加的跟踪节点，不能为null
 */
fun ComponentActivity.putThreadTrackNode(trackNode: TrackNode) {
    window.decorView.run {
        // The tagged set is copied into a new HashSet, so the set instance previously stored on
        // the tag is not changed in place.
        HashSet(getTag(R.id.tag_thread_nodes) as? Set<TrackNode?> ?: emptySet())
    }.also {
        it.add(trackNode)
    }.also {
        window.decorView.setTag(R.id.tag_thread_nodes, it)

        // The map is keyed by class name across all activities. A later node of the same class
        // replaces the earlier entry.
        allThreadNodes[trackNode.javaClass.name] = trackNode

        // Each call registers a new observer. On destroy only the map entry is removed by class
        // name, even if another activity registered that name since. The decorView tag set is left
        // as is.
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    allThreadNodes.remove(trackNode.javaClass.name)
                }
            }
        )
    }
}

/**
 * 更新Activity关联的线程跟踪节点，节点类型由泛型T确定
 *
 * @param callback 找到类型为T的节点时调用的回调
 * @return 找到节点时返回callback，否则返回null
 */
inline fun <reified T : TrackNode> Activity.updateThreadTrackNode(
    callback: TrackNodeCallback<T>
): TrackNodeCallback<T>? {
    return updateThreadTrackNode(T::class.java, callback)
}

/**
 * 更新Activity关联的线程跟踪节点
 *
 * @param clazz 需要更新的跟踪节点的类类型
 * @param callback 找到匹配节点时调用的回调
 * @return 找到节点时返回callback，否则返回null
 */
fun <T : TrackNode> Activity.updateThreadTrackNode(
    clazz: Class<T>,
    callback: TrackNodeCallback<T>
): TrackNodeCallback<T>? {
    return window.decorView.updateThreadTrackNode(clazz, callback)
}

/**
 * 更新Fragment关联的TrackNode对象。
 *
 * 它首先获取Fragment的视图，然后在线程节点中找到类型为clazz的TrackNode，并使用回调函数进行修改。
 *
 * @param clazz 需要更新的跟踪节点的类类型
 * @param callback 找到匹配节点时调用的回调，用于修改TrackNode的状态或属性。
 * @return 找到节点时返回callback，视图为空或找不到节点时返回null
 */
fun <T : TrackNode> Fragment.updateThreadTrackNode(
    clazz: Class<T>,
    callback: TrackNodeCallback<T>
): TrackNodeCallback<T>? {
    return view?.updateThreadTrackNode(clazz, callback)
}

/**
 * 更新当前视图的线程跟踪节点
 *
 * 在当前视图或最近的带有线程节点集合的祖先视图中，查找第一个类型匹配的跟踪节点，
 * 找到后通过回调函数更新它
 *
 * @param clazz 需要更新的跟踪节点的类类型
 * @param callback 如果找到匹配的跟踪节点，则调用此回调函数更新该节点
 * @return 找到节点时返回callback，否则返回null
 */
fun <T : TrackNode> View.updateThreadTrackNode(
    clazz: Class<T>,
    callback: TrackNodeCallback<T>
): TrackNodeCallback<T>? {
    // 查找第一个匹配类型的线程节点
    findThreadNodes(this)?.firstOrNull {
        // Matching is by exact class name. If several nodes share a class, which one is found
        // depends on set iteration order.
        it?.javaClass?.name == clazz.name
    }?.let {
        @Suppress("UNCHECKED_CAST")
        callback.onUpdate(it as T)
        // A non-null return means a node was found and updated. Null means nothing matched.
        return callback
    }
    return null
}

/**
 * 更新视图的线程跟踪节点，节点类型由泛型T确定
 *
 * @param callback 如果找到匹配的跟踪节点，则调用此回调函数进行更新
 * @return 找到节点时返回callback，否则返回null
 */
inline fun <reified T : TrackNode> View.updateThreadTrackNode(
    callback: TrackNodeCallback<T>
): TrackNodeCallback<T>? {
    return updateThreadTrackNode(T::class.java, callback)
}


/**
 * 向上查找线程节点
 * 从指定视图开始，向上遍历视图层次，返回第一个带有线程节点集合的视图上的集合
 *
 * @param view 初始视图
 * @return 返回找到的线程节点，如果没有找到则返回null
 */
@Suppress("UNCHECKED_CAST")
private fun findThreadNodes(view: View): Set<TrackNode?>? {
    // The nearest view carrying the tag wins. Sets on higher ancestors are not merged in.
    // Recursion depth equals the view's depth in the tree.
    return view.getTag(R.id.tag_thread_nodes) as? Set<TrackNode?> ?: (view.parent as? View)?.run { findThreadNodes(this) }
}

fun updateTrackUrl(urlEndpoint: String, namespace: String) {
    trackHandler?.updateTrackUrl(urlEndpoint, namespace)
}

val trackerUrl: String?
    get() {
        return trackHandler?.trackerUrl
    }

fun postSelfEventTrack(eventKey: String, params: HashMap<String, Any>) {
    // This does nothing while trackHandler is null.
    trackHandler?.onEvent(application, SpmEventType.SELF_EVENT, eventKey, params)
}

/**
 * 发布跟踪事件
 * @receiver 页面活动，通过其视图树查找追踪节点
 * @param spmType 事件类型，定义追踪事件的种类
 * @param classes 需要参与收集的线程节点类型
 */
fun Activity.postTrack(
    spmType: SpmEventType,
    vararg classes: Class<*>
): Unit? = window.decorView.postTrack(spmType, emptyMap(), *classes)

/**
 * 设置页面跟踪节点并发布页面PV事件
 *
 * @param spmB 应用程序的SPM B位标识符
 * @param params 可变参数列表，允许传入任意数量的键值对作为页面节点参数
 */
fun Activity.postTrack(
    spmB: String,
    vararg params: Pair<String, Any>
) {
    // 用spmB和传入的键值对创建页面跟踪节点
    setPageTrackNode(TrackNode("spmB" to spmB, *params))
    // The PV event is posted with no thread-node classes, so only view and page nodes contribute.
    window.decorView.postTrack(SpmEventType.PV)
}

/**
 * 根据Fragment和事件类型发布跟踪事件
 * @param spmType 事件类型
 * @param classes 需要参与收集的线程节点类型
 * @return 视图为空或未设置跟踪处理器时返回null
 */
fun Fragment.postTrack(
    spmType: SpmEventType,
    vararg classes: Class<*>
): Unit? = view?.postTrack(spmType, emptyMap(), *classes)

/**
 * 发布追踪事件
 * 本函数尝试通过预定义的追踪处理器发布事件到分析平台
 * 在使用前，需要确保追踪处理器(trackHandler)已被成功初始化
 *
 * @receiver 需要发布追踪事件的视图，用于收集事件参数
 * @param spmType 事件的类型这直接影响事件如何被处理和在分析平台中的分类
 * @param extraParams 额外的埋点参数
 * @param classes 需要参与收集的线程节点类型
 * @return 未设置跟踪处理器时返回null
 */
fun View.postTrack(
    spmType: SpmEventType,
    extraParams: Map<String, Any> = emptyMap(),
    vararg classes: Class<*>
): Unit? =
    // 如果追踪处理器已初始化，则处理该事件
    trackHandler?.onEvent(
        app = application,
        eventType = spmType,
        eventCode = "",
        event = collectTrack(extraParams, *classes)
    )
