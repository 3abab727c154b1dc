// Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by any registry here): the fragment that hosts a Flutter page (no Flutter engine here: it shows nothing).
package com.idlefish.flutterboost.containers;

import androidx.fragment.app.Fragment;

public class FlutterBoostFragment extends Fragment {

    /** Read by the app as a marker. */
    public static int classLoadMarker;

    /** The step that re-attaches the page to the engine (no engine here). */
    public static void performAttach(FlutterBoostFragment fragment) {
    }
}
