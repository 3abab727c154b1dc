/*
 * Stores the constructor's language argument in the mutable targetLanguage property.
 */
package com.ai.addx.model.request

class LanguageEntry(language: String) : BaseEntry() {
    var targetLanguage = language
}
