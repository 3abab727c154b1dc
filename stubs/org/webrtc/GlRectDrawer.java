// Stand-in for org.webrtc (not served by any registry here): draws frames as GL rectangles.
package org.webrtc;

public class GlRectDrawer implements RendererCommon.GlDrawer {
}
