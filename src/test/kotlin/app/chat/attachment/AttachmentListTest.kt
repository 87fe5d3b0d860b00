/*
 * Renders an AttachmentList inside a LazyColumn on a Robolectric activity and checks that an
 * uploaded image and a titled file both show their text. A real PNG is first written to a
 * temporary folder, so the image entry has an upload file whose byte length can be compared with
 * the size shown on screen.
 */
package app.chat.attachment

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import io.getstream.chat.android.client.models.Attachment
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets Bitmap.compress produce real PNG bytes under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentListTest {
    /**
     * The rule is created empty because the content is set on the activity by hand, not through
     * the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun listShowsEachAttachmentWithItsPreviewAndUploadSize() {
        val photo = folder.newFile("photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val attachments = listOf(
            Attachment(type = "image", name = "photo.png", upload = photo),
            Attachment(type = "file", title = "Rules", name = "rules.pdf", mimeType = "application/pdf"),
        )
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LazyColumn { AttachmentList(attachments, {}) }
        }
        compose.onNodeWithText("photo.png").assertIsDisplayed()
        // The size label is expected as the file's byte count followed by " B", so the expected
        // text uses the PNG's exact length on disk rather than a fixed number.
        compose.onNodeWithText("${photo.length()} B").assertIsDisplayed()
        // the title wins over the name
        compose.onNodeWithText("Rules").assertIsDisplayed()
    }
}
