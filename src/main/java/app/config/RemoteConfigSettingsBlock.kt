/*
 * Copies the minimum fetch interval and the fetch timeout, in seconds, from two shared long
 * references into a Firebase Remote Config settings builder, reading them when the block is
 * invoked.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.jvm.internal.Ref

class RemoteConfigSettingsBlock(private val minFetchInterval: Ref.LongRef, private val fetchTimeout: Ref.LongRef) : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
        override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
            builder.setMinimumFetchIntervalInSeconds(minFetchInterval.element)
            builder.setFetchTimeoutInSeconds(fetchTimeout.element)
        }
    }
