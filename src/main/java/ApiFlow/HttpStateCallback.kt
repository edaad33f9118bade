/*
 * Reports a result: changed data, which is null by default, or a failure.
 */
package ApiFlow

interface HttpStateCallback<T> {
    fun onDataChanged(data: T? = null)
    fun fail()
}
