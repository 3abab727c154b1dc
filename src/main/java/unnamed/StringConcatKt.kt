/*
 * Holds stateless top-level helpers that build strings by appending text, numbers and objects with
 * StringBuilder. A few one-line wrappers cover String.format, a Canvas restore, a
 * SharedPreferences boolean write, a debug log and a float expression. The helpers that take a
 * StringBuilder append to the caller's builder and so change it. JvmName makes Java callers see
 * them all as static methods of StringConcatKt.
 */
@file:JvmName("StringConcatKt")

package unnamed

import android.content.SharedPreferences
import android.graphics.Canvas
import android.net.Uri
import android.util.Log

import androidx.fragment.app.Fragment

import java.util.Arrays

/**
 * Appends value's decimal digits, e.g. "id=" and 7 give "id=7".
 */
fun appendInt(prefix: String, value: Int): String {
    return StringBuilder(prefix).append(value).toString()
}

fun concat4(a: String, b: String, c: String, d: String): String {
    return StringBuilder(a).append(b).append(c).append(d).toString()
}

/**
 * Returns the builder so callers can keep appending, e.g. ("(", 1, ",", 2, ")") holds "(1,2)".
 */
fun appendIntStrIntBuilder(prefix: String, a: Int, middle: String, b: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(a).append(middle).append(b).append(suffix)
}

fun appendIntString(prefix: String, number: Int, suffix: String): String {
    return StringBuilder(prefix).append(number).append(suffix).toString()
}

fun appendIntStrInt(prefix: String, number: Int, suffix: String, trailing: Int): String {
    return StringBuilder(prefix).append(number).append(suffix).append(trailing).toString()
}

fun appendIntStrIntStr(prefix: String, a: Int, middle: String, b: Int, suffix: String): String {
    return StringBuilder(prefix).append(a).append(middle).append(b).append(suffix).toString()
}

/**
 * Uses a as the pattern with only the first arg entries of args, e.g. [5, 9], 1, "%d" gives "5"; a
 * larger arg pads with nulls and a negative one throws.
 */
fun formatArgs(args: Array<Any?>, arg: Int, a: String, b: String): String {
    return String.format(a, *Arrays.copyOf(args, arg))
}

fun appendFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

/**
 * A null uri appends the text "null".
 */
fun appendUri(prefix: String, uri: Uri?): String {
    return StringBuilder(prefix).append(uri).toString()
}

fun appendClass(prefix: String, clazz: Class<*>): String {
    return StringBuilder(prefix).append(clazz).toString()
}

fun concat3(a: String, b: String, c: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

fun concat2(a: String, b: String): String {
    return a + b
}

/**
 * Returns the builder's whole content, not just the appended part, e.g. "w=" plus 3 and 'x' gives
 * "w=3x".
 */
fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
}

fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

fun appendIntStringTo(builder: StringBuilder, value: Int, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

fun appendStrings(builder: StringBuilder, a: String, b: String): String {
    return builder.append(a).append(b).toString()
}

fun newBuilder2(a: String, b: String): StringBuilder {
    return StringBuilder().append(a).append(b)
}

fun newBuilderIntStr(prefix: String, number: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(number).append(suffix)
}

fun newBuilder1(value: String): StringBuilder {
    return StringBuilder().append(value)
}

fun newBuilderLongStr(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * Pops every canvas save made after the count save.
 */
fun restoreCanvas(tag: Int, canvas: Canvas, save: Int, restore: Int) {
    canvas.restoreToCount(save)
}

fun newBuilder3(prefix: String, middle: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(middle).append(suffix)
}

/**
 * editor is the preference key; apply() writes asynchronously.
 */
fun putBooleanPref(prefs: SharedPreferences, editor: String, value: Boolean) {
    prefs.edit().putBoolean(editor, value).apply()
}

/**
 * format becomes the log tag and tag plus value the message.
 */
fun logInt(tag: String, value: Int, format: String) {
    Log.d(format, StringBuilder(tag).append(value).toString())
}

fun concatThree(a: String, b: String, c: String): String {
    return a + b + c
}

fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    builder.append(a).append(b).append(c).append(d)
}

fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
}

/**
 * E.g. 3, 1, 2, 4 gives (3 - 1) * 2 + 4 = 8.
 */
fun scaleOffset(factor: Float, offset: Float, value: Float, divisor: Float): Float {
    return (factor - offset) * value + divisor
}
