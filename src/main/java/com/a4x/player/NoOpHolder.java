/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.a4x.player;

public final class NoOpHolder
{
}
