/*
 * Draws a 35 by 40 dp thumbnail for one attachment. Image attachments load their picture, cropped
 * and clipped to a theme shape. Any other type shows an icon resource chosen from its MIME type,
 * scaled to fit unclipped.
 */
package app.chat.attachment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import io.getstream.chat.android.client.models.Attachment

@Composable
fun AttachmentPreview(
    attachment: Attachment,
) {
    // Only the exact type "image" counts; any other value, including null, takes the icon path.
    val isImage = attachment.type == "image"

    val painter = if (isImage) {
        // imageUrl is used when set; otherwise upload is handed to the loader as the data.
        rememberImagePainter(data = attachment.imageUrl ?: attachment.upload)
    } else {
        // Icon resource picked by MIME type
        val drawableRes = pf.h_2.a(attachment.mimeType)
        painterResource(drawableRes)
    }

    // Only images are clipped to the theme's thumbnail shape
    val shape = if (isImage) of.a_2.d_4.current.f else null

    Image(
        modifier = Modifier
            .size(width = 35.dp, height = 40.dp)
            .let {
                if (shape != null) it.clip(shape) else it
            },
        painter = painter,
        contentDescription = null,
        contentScale = if (isImage) ContentScale.Crop else ContentScale.Fit,
    )
}
