/*
 * Receives the item of a clicked list row.
 */
package ApiFlow

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
