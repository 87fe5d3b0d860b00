/*
 * Exercises helper types built on classes from the Play services measurement package: iterators
 * over string values, lists and map entries, memoizing and constant suppliers, an expression
 * comparator, a composite message-info factory and an unknown-field schema. Each test builds its
 * instances directly and asserts on what the helpers return or throw. The strings helper turns any
 * iterator into plain strings by reading field a of each item cast to zzat.
 */
package app.measurement

import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzau
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzii
import com.google.android.gms.internal.measurement.zzje
import com.google.android.gms.internal.measurement.zzkf
import com.google.android.gms.internal.measurement.zzmp
import com.google.android.gms.internal.measurement.zzmt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.AbstractMap.SimpleEntry

class MeasurementInternalsTest {
    /**
     * Every element must be a zzat or the cast throws; its a field is what the expectations
     * compare.
     */
    private fun strings(it: Iterator<*>) = it.asSequence().map { (it as zzat).a }.toList()

    @Test
    fun iteratorsWalkStringsAndLists() {
        // CharIterator yields one zzat per character, and once it is exhausted next throws
        // NoSuchElementException.
        val chars = CharIterator(zzat("ab"))
        assertEquals(listOf("a", "b"), strings(chars))
        assertThrows(NoSuchElementException::class.java) { chars.next() }
        // IndexIterator yields indices as strings, so a three-character value gives "0", "1", "2".
        assertEquals(listOf("0", "1", "2"), strings(IndexIterator(zzat("xyz"))))
        assertEquals(listOf("p", "q"), strings(WrappingStringIterator(listOf("p", "q").iterator())))

        // Starting at index 1, the first next returns "y" and previousIndex then reports 1; set
        // and remove are both refused.
        val readOnly = ImmutableListIterator(zzmt(listOf("x", "y", "z")), 1)
        assertEquals("y", readOnly.next())
        assertEquals(1, readOnly.previousIndex())
        assertThrows(UnsupportedOperationException::class.java) { readOnly.set("w") }
        assertThrows(UnsupportedOperationException::class.java) { readOnly.remove() }

        // Entries come from two places, the entries list and the overflowEntries map; the expected
        // order a, b, c shows the list is walked before the map.
        val map = SortedEntryMap()
        map.entries.add(SimpleEntry("a", 1))
        map.entries.add(SimpleEntry("b", 2))
        map.overflowEntries["c"] = 3
        val entries = MapEntryIterator(map)
        // Calling remove before any next throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { entries.remove() }
        assertEquals("a", (entries.next() as Map.Entry<*, *>).key)
        // Removing after the first next takes "a" out of the backing entries list, leaving only b
        // there while c stays in the overflow map.
        entries.remove()
        assertEquals(listOf("b", "c"), entries.asSequence().map { (it as Map.Entry<*, *>).key }.toList())
        assertEquals(1, map.entries.size)
    }

    @Test
    fun suppliersMemoizeOrReturnAConstant() {
        var runs = 0
        // The delegate counts its runs and returns a fresh StringBuilder each time, so assertSame
        // proves the second call reuses the stored result.
        val memo = MemoizingSupplier(object : zzii {
            override fun zza(): Any = StringBuilder("v").also { runs++ }
        })
        val first = memo.zza()
        assertSame(first, memo.zza())
        assertEquals(1, runs)
        // Once a value has been stored, toString reports it in exactly this format.
        assertEquals("Suppliers.memoize(<supplier that returned v>)", memo.toString())

        val constant = ConstantSupplier("x")
        assertEquals("x", constant.zza())
        assertEquals(ConstantSupplier("x"), constant)
        // Equality compares the held values, and two suppliers holding null are equal.
        assertFalse(ConstantSupplier(null) == constant)
        assertEquals(ConstantSupplier(null), ConstantSupplier(null))
        assertEquals("Suppliers.ofInstance(x)", constant.toString())
    }

    /**
     * Builds a zzap whose zzh returns the given number and zzi the given text, so the comparator
     * can be fed either view.
     */
    private fun value(text: String, number: Double) = object : zzap {
        override fun zzh() = number
        override fun zzi() = text
    }

    @Test
    fun comparatorPutsUndefinedValuesLast() {
        val undefined = zzau()
        val a = value("a", 2.0)
        val b = value("b", 1.0)
        // With no function, values sort by their text, "a" before "b", and the zzau value sorts
        // after both.
        assertEquals(listOf(a, b, undefined), listOf(undefined, b, a).sortedWith(ExpressionComparator(null, zzg())))
        // A function that orders by the numbers instead of the strings.
        val byNumber = object : zzai() {
            // Returns the first number minus the second: b (1.0) against a (2.0) gives -1.0, so b
            // sorts first, and the zzau value still goes last.
            override fun b(context: zzg?, arguments: List<zzap>) = value("", arguments[0].zzh() - arguments[1].zzh())
        }
        assertEquals(listOf(b, a, undefined), listOf(a, undefined, b).sortedWith(ExpressionComparator(byNumber, zzg())))
    }

    @Test
    fun messageInfoFactoriesPickTheFirstThatSupportsAType() {
        // Each factory supports exactly one class and returns a fixed MessageInfo, so the returned
        // instance shows which factory answered.
        val info = StubMessageInfo()
        fun factory(type: Class<*>, result: MessageInfo) = object : MessageInfoFactory {
            override fun isSupported(cls: Class<*>) = cls == type
            override fun messageInfoFor(cls: Class<*>) = result
        }
        val dates = StubMessageInfo()
        // NullMessageInfoFactory is listed first, yet String and Date are answered by the later
        // factories.
        val composite = CompositeMessageInfoFactory(NullMessageInfoFactory(), factory(String::class.java, info), factory(java.util.Date::class.java, dates))
        assertTrue(composite.isSupported(String::class.java))
        assertSame(info, composite.messageInfoFor(String::class.java))
        assertTrue(composite.isSupported(java.util.Date::class.java))
        assertSame(dates, composite.messageInfoFor(java.util.Date::class.java))
        assertSame(info, CompositeMessageInfoFactory(factory(String::class.java, info)).messageInfoFor(String::class.java))
        assertFalse(composite.isSupported(Int::class.java))
        // When no factory supports the class, messageInfoFor throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { composite.messageInfoFor(Int::class.java) }
        // Both factories support String; the first one listed wins.
        val first = CompositeMessageInfoFactory(factory(String::class.java, info), factory(String::class.java, StubMessageInfo()))
        assertSame(info, first.messageInfoFor(String::class.java))
    }

    @Test
    fun unknownFieldSchemaMergesSizesAndWritesItsSet() {
        val schema = UnknownFieldSetSchema()
        val message = zzkf()
        // getMutableField gives a set distinct from zzmp.f and keeps it on the message, so
        // getFieldValue returns that same object.
        val fields = schema.getMutableField(message)
        assertNotSame(zzmp.f, fields)
        assertSame(fields, schema.getFieldValue(message))
        schema.addLong(1, 5L, fields)

        val other = zzmp.b()
        // The tag packs field number 5 above three low bits set to 2: 5 shl 3 or 2 = 40 or 2 = 42.
        other.c(5 shl 3 or 2, zzje(ByteArray(3)))
        // Type id 5 with a three-byte message: 4 header bytes, tag, length and the message.
        assertEquals(9, schema.getSize(other))

        // Merging into the mutable set returns that same set, and its a is 2 afterwards.
        assertSame(fields, schema.mergeFrom(fields, other))
        assertEquals(2, fields.a)
        // Merging into zzmp.f returns a new object equal to other rather than other itself, while
        // merging zzmp.f into a set returns the set unchanged.
        val copy = schema.mergeFrom(zzmp.f, other) as zzmp
        assertNotSame(other, copy)
        assertEquals(other, copy)
        assertSame(fields, schema.mergeFrom(fields, zzmp.f))

        val written = mutableListOf<Any>()
        // The writer records each call as field number then value, with the bytes value recorded
        // by its f(), which gives 3 here; so field 1 with 5L comes first, then field 5 with 3.
        schema.writeTo(fields, object : Writer {
            override fun writeInt64(fieldNumber: Int, value: Long) { written.addAll(listOf(fieldNumber, value)) }
            override fun writeBytes(fieldNumber: Int, value: zzje) { written.addAll(listOf(fieldNumber, value.f())) }
        })
        assertEquals(listOf<Any>(1, 5L, 5, 3), written)

        // After makeImmutable, merging into the message's set throws
        // UnsupportedOperationException.
        schema.makeImmutable(message)
        assertThrows(UnsupportedOperationException::class.java) { schema.mergeFrom(fields, other) }
    }
}
