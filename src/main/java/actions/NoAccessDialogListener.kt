package actions

/**
 * Another name of ThemeGuideBase, the base of the guide page holders.
 */
typealias NoAccessDialogListener = ThemeGuideBase
