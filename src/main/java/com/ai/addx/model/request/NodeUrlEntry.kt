/*
 * Holds one required user name string.
 */
package com.ai.addx.model.request

class NodeUrlEntry(var userName: String) : BaseEntry()
