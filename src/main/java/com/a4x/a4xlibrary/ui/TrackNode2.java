/*
 * Adds the library page's SPM keys to a tracking event. nodeType picks which keys are written, and
 * the node is serializable so it can go with intents.
 */
package com.a4x.a4xlibrary.ui;

import com.a4x.tracker_core.TrackNode;
import com.a4x.tracker_core.TrackParams;

import java.io.Serializable;

public final class TrackNode2 implements TrackNode, Serializable {
    public final int nodeType;

    @Override // com.a4x.tracker_core.TrackNode
    public final void fillTrackParams(TrackParams trackParams) {
        // SPM parameters depend on which library element this node tracks
        switch (this.nodeType) {
            // Only 0, 3 and the default branch set all three keys. Type 1 sets spmB and spmC, type
            // 2 only spmD, and type 4 only spmB.
            case 0:
                trackParams.put("spmB", "library_player_page");
                trackParams.put("spmC", "media_module");
                trackParams.put("spmD", "subscribe_cloud_banner");
                return;
            case 1:
                trackParams.put("spmB", "library_page").put("spmC", "4g_non_vip_alert");
                return;
            case 2:
                // Used by the pay button in LibraryModeClickListener, where only spmD is set by
                // this node.
                trackParams.put("spmD", "pay_button");
                return;
            case 3: {
                trackParams.put("spmB", "library_player_page").put("spmC", "media_module").put("spmD", "share");
                return;
            }
            case 4: {
                trackParams.put("spmB", "library_page");
                return;
            }
            // Any type outside 0 to 4 writes the same share parameters as type 3.
            default:
                trackParams.put("spmB", "library_player_page").put("spmC", "media_module").put("spmD", "share");
                return;
        }
    }

    public TrackNode2(int i) {
        this.nodeType = i;
    }
}
