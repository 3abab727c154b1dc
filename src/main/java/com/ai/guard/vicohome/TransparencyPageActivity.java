package com.ai.guard.vicohome;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * Container of the Flutter pages that are not opaque (AppRouteHandler opens them here instead of
 * in FlutterBoostActivity), so the page below shows through.
 */
public class TransparencyPageActivity extends FlutterBoostActivity {
}
