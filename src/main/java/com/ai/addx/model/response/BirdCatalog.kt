/*
 * Plain holder for a nullable list of name and code pairs.
 */
package com.ai.addx.model.response

class BirdCatalog {
    var data: List<BirdCatalogEntry>? = null

    class BirdCatalogEntry {
        var name: String = ""
        var code: String = ""
    }
}
