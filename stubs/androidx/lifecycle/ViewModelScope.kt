// Stand-in for viewModelScope from lifecycle-viewmodel-ktx (not served here): a coroutine scope
// kept in the ViewModel's tag bag, so the ViewModel closes it, cancelling its work, when cleared.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

private const val SCOPE_KEY = "androidx.lifecycle.viewModelScope"

private class ClearedWithViewModel(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() = coroutineContext.cancel()
}

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag<CoroutineScope>(SCOPE_KEY)
        ?: setTagIfAbsent(SCOPE_KEY, ClearedWithViewModel(SupervisorJob() + Dispatchers.Main))
