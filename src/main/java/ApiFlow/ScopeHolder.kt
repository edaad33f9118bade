package ApiFlow

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide coroutine scopes on the main thread, one per name. */
object ScopeHolder {
    private val scopes = ConcurrentHashMap<String, CoroutineScope>()

    fun get(name: String): CoroutineScope =
        scopes.getOrPut(name) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
