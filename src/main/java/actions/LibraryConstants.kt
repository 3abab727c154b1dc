package actions

/**
 * The library mode numbers of ThemeLibraryBase, for the callers that read them from here.
 */
class LibraryConstants {
    object ThemeLibraryBase {
        val LIBRARY_SD_REVIEW = actions.ThemeLibraryBase.LIBRARY_SD_REVIEW
    }

    companion object {
        val LIBRARY_SD_REVIEW = actions.ThemeLibraryBase.LIBRARY_SD_REVIEW
    }
}
