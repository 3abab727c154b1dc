package com.ai.addxvideo.addxvideoplay;

/**
 * Where a video view plays: a normal live view, or the monitor screen, which keeps its error tips
 * and guides as they are when the view resets.
 */
public enum ViewType {
    Normal,
    Monitor
}
