/*
 * Checks that ByteBufferEncoder copies every byte of a wrapped buffer into a file and reports
 * success.
 */
package app.io

import com.bumptech.glide.load.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.nio.ByteBuffer

class AdByteBufferEncoderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun encodeWritesTheBuffersBytesToTheFile() {
        val file = folder.newFile("out.bin")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // The wrapped buffer starts at position 0, so all five bytes are expected in the file.
        assertTrue(ByteBufferEncoder(0).encode(ByteBuffer.wrap(bytes), file, Options()))
        assertArrayEquals(bytes, file.readBytes())
    }
}
