/*
 * Shared Moshi instance, built once, with the chat client's DateAdapter registered for
 * java.util.Date.
 */
package app.json

import com.squareup.moshi.Moshi
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal object MoshiProvider {

    @JvmField
    val moshi: Moshi = Moshi.Builder()
            .add(
                typeOf<Date>().javaType,
                DateAdapter()
            )
            .build()

}
