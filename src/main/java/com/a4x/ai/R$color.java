/*
 * Holds fixed integer resource ids for theme color entries, with its variants in consecutive ids
 * after res_theme_color. The private constructor blocks instantiation, so the fields are read
 * statically. They are ids, not colors, and must be resolved through Resources; they stay correct
 * only while they match the app's generated resource table.
 */
package com.a4x.ai;

public final class R$color {

	/**
	 * The private empty constructor.
	 */
	private R$color() {
		super();
	}

	/** color config  **/
	public static final int res_theme_color = 0x7f060356;

	public static final int res_theme_color_a10 = 0x7f060357;

	public static final int res_theme_color_a15 = 0x7f060358;

	public static final int res_theme_color_a30 = 0x7f060359;

	public static final int res_theme_color_a5 = 0x7f06035a;

	public static final int res_theme_color_a50 = 0x7f06035b;

	public static final int res_theme_color_a60 = 0x7f06035c;

	public static final int res_theme_color_a75 = 0x7f06035d;

	public static final int res_theme_color_a90 = 0x7f06035e;
}
