/*
 * Data holder pairing integer icon, name and type values with an optional name string.
 */
package actions

data class MineDataItem(var icon: Int, var name: Int, var type: Int, var nameString: String? = null)
