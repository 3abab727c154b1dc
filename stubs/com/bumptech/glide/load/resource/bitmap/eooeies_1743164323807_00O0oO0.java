// Stand-in for an obfuscated Glide class (the transformation callers pair with a rounded-corner transform): Glide's CenterCrop under the name those callers use.
package com.bumptech.glide.load.resource.bitmap;

public class eooeies_1743164323807_00O0oO0 extends CenterCrop {
}
