/*
 * Adds one lazy-list item per attachment. Each item is a rounded, bordered card with a thumbnail,
 * a one-line title, an optional size line and a trailing element. The click lambda is built inside
 * each item, so onItemClick always receives that row's own attachment.
 */
package app.chat.attachment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.models.Attachment

internal fun LazyListScope.AttachmentList(
    attachments: List<Attachment>,
    onItemClick: (Attachment) -> Unit,
) {
    // No key is passed, so items are identified by position; inserting or removing an attachment
    // shifts item state to its neighbours.
    items(attachments) { attachment ->
        Surface(
            modifier = Modifier.padding(1.dp),
            shape = RoundedCornerShape(16.dp),
            color = of.a_2.a.current.f,
            border = BorderStroke(1.dp, of.a_2.a.current.d),
        ) {
            // The fixed 200 by 50 dp card has 8 dp padding on every side, which leaves 184 by 34
            // dp for the thumbnail, text column and trailing element.
            Row(
                modifier = Modifier
                    .width(200.dp)
                    .height(50.dp)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AttachmentPreview(attachment)

                // weight(1f) gives the text column only the width left after its siblings are
                // measured. A long title is cut with an ellipsis instead of pushing the trailing
                // element out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title falls back to name and then to an empty string, so a missing title
                    // and name still give one blank line.
                    Text(
                        text = attachment.title ?: attachment.name ?: "",
                        color = of.a_2.a.current.a,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = of.a_2.c_4.current.f,
                    )

                    // Readable size of the local upload, if any
                    val uploadSize = attachment.upload?.let { h0_2.O0(it.length()) }
                    // With no upload, the size line is skipped and the title sits centred on its
                    // own.
                    if (uploadSize != null) {
                        Text(
                            text = uploadSize,
                            color = of.a_2.a.current.b,
                            style = of.a_2.c_4.current.g,
                        )
                    }
                }

                lf.a_2.a(Modifier.padding(4.dp), { onItemClick(attachment) })
            }
        }
    }
}
