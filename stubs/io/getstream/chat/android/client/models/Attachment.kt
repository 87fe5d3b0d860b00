// Stand-in for Stream Chat's attachment model (v5 API), which is not served here: the fields the app reads.
package io.getstream.chat.android.client.models

import java.io.File

data class Attachment(
    var type: String? = null,
    var title: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var mimeType: String? = null,
    var upload: File? = null,
)
