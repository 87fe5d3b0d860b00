/*
 * Plain JVM unit tests for several helpers. They cover JsonPrimitive equality and conversions,
 * NullSafeTypeAdapter driven through Gson, and LineReader over a temporary file. They also cover
 * CacheControlInterceptor inside an OkHttp chain and DelegatingServiceLocator forwarding to a
 * hand-built ServiceLocator. Each test builds its own inputs, so the tests share no state and need
 * no order.
 */
package json

import app.client.DelegatingServiceLocator
import app.client.ServiceLocator
import app.http.CacheControlInterceptor
import app.io.LineReader
import com.google.gson.GsonBuilder
import com.google.gson.internal.LazilyParsedNumber
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import com.google.gson.TypeAdapter as GsonTypeAdapter

/** JSON pieces, the line reader, the cache interceptor and the service locator, without Android. */
class JsonHelpersTest {

    /**
     * Data-class equality lets lists of tags, nulls included, be compared with assertEquals.
     */
    data class Tag(val name: String)

    /** Writes a Tag as its name; fails on null, which the null-safe adapter must keep from it. */
    class TagAdapter : TypeAdapter<Tag>() {
        /**
         * A JSON null would make nextString throw, so a null must be handled before this adapter
         * is reached.
         */
        override fun read(reader: JsonReader): Tag = Tag(reader.nextString())
        override fun write(writer: JsonWriter, value: Tag) {
            writer.value(value.name)
        }
    }

    @Test
    fun primitiveComparesAndConverts() {
        // Numbers compare by value across boxed types: Integer 5 equals Long 5 and 1 equals 1.0,
        // and NaN equals NaN. The string "1" is still not equal to the number 1.
        assertEquals(JsonPrimitive(5 as Number), JsonPrimitive(5L as Number))
        assertEquals(JsonPrimitive(1 as Number), JsonPrimitive(1.0 as Number))
        assertEquals(JsonPrimitive(Double.NaN as Number), JsonPrimitive(Double.NaN as Number))
        assertNotEquals(JsonPrimitive("1"), JsonPrimitive(1 as Number))
        // Integral value 5 hashes to 5 whatever its boxed type, so equal numbers hash alike.
        assertEquals(5, JsonPrimitive(5L as Number).hashCode())
        // The string "TRUE" reads as true regardless of case, while the number 1 reads as false:
        // numbers are not treated as flags.
        assertTrue(JsonPrimitive("TRUE").readBoolean())
        assertFalse(JsonPrimitive(1 as Number).readBoolean())
        // A numeric string becomes a LazilyParsedNumber, which is converted only when asked, here
        // to 2.5.
        val number = JsonPrimitive("2.5").readNumber()
        assertTrue(number is LazilyParsedNumber)
        assertEquals(2.5, number.toDouble(), 0.0)
        assertEquals("false", JsonPrimitive(false).readString())
        // Integrality depends on the boxed type, not the value, so 2.0 as a Double is not
        // integral.
        assertFalse(JsonPrimitive.isIntegral(JsonPrimitive(2.0 as Number)))
    }

    @Test
    fun gsonReadsAndWritesNullsAroundTheDelegate() {
        // The anonymous Gson adapter below only forwards reads and writes to this wrapper, so
        // Gson's own reader and writer exercise it.
        val nullSafe = NullSafeTypeAdapter(TagAdapter())
        // Gson drives the adapter through its own reader and writer.
        val gson = GsonBuilder().registerTypeAdapter(Tag::class.java, object : GsonTypeAdapter<Any?>() {
            override fun read(reader: JsonReader): Any? = nullSafe.read(reader)
            override fun write(writer: JsonWriter, value: Any?) = nullSafe.write(writer, value)
        }).create()
        // Asking for List<Tag> makes Gson use the registered adapter for every element, including
        // the null ones.
        val type = TypeToken.getParameterized(List::class.java, Tag::class.java).type
        // Reading turns JSON strings into Tags and JSON null into a null element. Writing emits
        // null for a null element, so TagAdapter never sees one.
        assertEquals(listOf(Tag("a"), null, Tag("b")), gson.fromJson<List<Tag?>>("[\"a\",null,\"b\"]", type))
        assertEquals("[\"c\",null]", gson.toJson(listOf(Tag("c"), null), type))
    }

    @Test
    fun lineReaderReadsTheStreamLineByLine() {
        // A 9000-character line checks that nextLine returns a long line whole.
        val long = "x".repeat(9000)
        val file = File.createTempFile("lines", ".txt").apply {
            deleteOnExit()
            // The bytes mix CRLF and LF endings and end without a terminator: "ab" with CRLF, an
            // empty LF line, the long line with CRLF, then "tail".
            writeBytes("ab\r\n\n$long\r\ntail".toByteArray(StandardCharsets.UTF_8))
        }
        LineReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
            assertEquals("ab", reader.nextLine())
            // The bare LF right after the CRLF yields an empty line rather than being skipped.
            assertEquals("", reader.nextLine())
            assertEquals(long, reader.nextLine())
            // The unterminated last line ends in EOFException.
            try {
                reader.nextLine()
                // This line is reached only if nextLine returned a value, which fails the test;
                // the catch below accepts the expected exception.
                throw AssertionError("no EOFException")
            } catch (expected: EOFException) {
            }
        }
    }

    @Test
    fun interceptorSetsTheCacheHeadersOnAnOkHttpResponse() {
        // Interceptors run in the order added, so CacheControlInterceptor wraps the answering one
        // and rewrites the response it returns.
        val client = OkHttpClient.Builder()
            .addInterceptor(CacheControlInterceptor())
            // Answers in place of the network, inside the interceptor under test.
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Cache-Control", "no-store").header("ETag", "e1").body("".toResponseBody()).build()
            }
            .build()
        // localhost is never contacted, because the second interceptor builds the response without
        // calling proceed.
        client.newCall(Request.Builder().url("http://localhost/a").build()).execute().use { response ->
            assertEquals(listOf("max-age=3600,public"), response.headers("Cache-Control"))
            assertEquals("e1", response.header("ETag"))
            // The response still carries the original request unchanged.
            assertEquals("http://localhost/a", response.request.url.toString())
        }
    }

    @Test
    fun serviceLocatorForwardsToItsDelegate() {
        // These are marker objects; only their identities are checked as they pass through the
        // locator.
        val theSettings = object : ge.g_2 {}
        val theConnection = object : ge.c_2 {}
        val app = object : tg.b_2 {}
        val user = object : tg.a_2 {}
        val seen = mutableListOf<Any>()
        val delegate = object : ServiceLocator {
            override val settings get() = theSettings
            override val logger get() = TODO()
            override val preferences get() = TODO()
            override val authStore get() = TODO()
            override val networkStatus get() = TODO()
            override fun getSessionStore(applicationId: tg.b_2) = TODO()
            override fun getUserRepository(applicationId: tg.b_2) = TODO()
            override fun getConnection(applicationId: tg.b_2, userReference: tg.a_2): ge.c_2 {
                seen.addAll(listOf(applicationId, userReference))
                return theConnection
            }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(clazz: Class<T>): T? = if (clazz == String::class.java) "found" as T else null
        }
        val locator = DelegatingServiceLocator(delegate)
        assertSame(theSettings, locator.settings)
        assertSame(theConnection, locator.getConnection(app, user))
        // The arguments reach the delegate by identity and in order.
        assertEquals(listOf<Any>(app, user), seen)
        assertEquals("found", locator.get(String::class.java))
        // Int::class.java is the primitive int class, not String, so the delegate returns null.
        assertEquals(null, locator.get(Int::class.java))
    }
}
