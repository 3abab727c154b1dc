/*
 * Holds one required apRuleText string.
 */
package com.ai.addx.model.request

class UserSnEntry(var apRuleText: String) : BaseEntry()
