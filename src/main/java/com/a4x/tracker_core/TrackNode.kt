/*
 * Single-method contract through which each node adds its tracking parameters.
 */
package com.a4x.tracker_core

/**
 * 埋点节点：挂在View/Activity/Fragment上，事件上报时由叶子到根收集，
 * 从根到叶子依次把自己的参数写进TrackParams，后写的覆盖先写的同名key
 */
interface TrackNode {
    fun fillTrackParams(params: TrackParams)
}
