/*
 * Exposes the coroutine-based TopicsManager through a Guava ListenableFuture for callers that
 * cannot use suspend functions.
 */
package topics.futures

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(private val manager: TopicsManager) : TopicsManagerFutures() {
        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call starts a fresh main-thread scope that is not tied to any lifecycle;
            // cancelling the returned future cancels the request.
            return CoroutineScope(Dispatchers.Main).async {
                manager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
