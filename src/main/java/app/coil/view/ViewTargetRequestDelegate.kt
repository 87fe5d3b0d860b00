package app.coil.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.ViewTarget
import kotlinx.coroutines.Job

/**
 * A request that loads into a view: what the view's request manager restarts when the view comes
 * back and tears down when it leaves. It observes the lifecycle it was started under.
 */
class ViewTargetRequestDelegate(
    val imageLoader: ImageLoader,
    val initialRequest: ImageRequest,
    val target: ViewTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : DefaultLifecycleObserver
