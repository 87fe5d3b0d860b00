@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.platform

import kotlin.random.Random
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.jdk8.PlatformThreadLocalRandom
import kotlin.internal.jdk7.JDK7PlatformImplementations

open class SdkAwareFactory : JDK7PlatformImplementations() {

    // Below SDK 34 the legacy delegate is used; on newer Android or off Android the modern one
    final override fun defaultPlatformRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        // SDK 33 gets FallbackThreadLocalRandom, while 34 and above get PlatformThreadLocalRandom; a null level also
        // yields PlatformThreadLocalRandom.
        return if (sdkInt != null && sdkInt < 34) FallbackThreadLocalRandom() else PlatformThreadLocalRandom()
    }

    object SdkVersion {
        // Android SDK level read by reflection; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            val value = field.get(null)
            (value as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            // Any failure, such as a missing class or field off Android, leaves the level null.
            null
        }
    }
}
