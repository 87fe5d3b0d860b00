/*
 * Represents a JSON scalar holding one non-null Boolean, Number or String, checked by each
 * constructor. The read methods convert between these kinds: readString renders numbers and
 * booleans as text, readNumber wraps a string for lazy parsing, and readBoolean parses text.
 * equals and hashCode compare integral numbers by long value and other numbers by double value, so
 * numbers of different boxed types can match.
 */
package json;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float, BigDecimal
     * and LazilyParsedNumber do not, even for a whole value such as 3.0.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    public final boolean readBoolean() {
        Serializable serializable = this.value;
        // A non-Boolean value goes through readString and then Boolean.parseBoolean. So only the
        // text true, ignoring case, yields true, and the number 1 yields false.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(readString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value != null) {
            // Two integral values compare by longValue, so Integer 5 equals Long 5.
            if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                if (readNumber().longValue() != jsonPrimitive.readNumber().longValue()) {
                    return false;
                }
            } else {
                Serializable serializable = this.value;
                if ((serializable instanceof Number) && (jsonPrimitive.value instanceof Number)) {
                    double doubleValue = readNumber().doubleValue();
                    double doubleValue2 = jsonPrimitive.readNumber().doubleValue();
                    // Any other pair of numbers compares as doubles, with NaN equal to NaN. So
                    // Integer 1 equals Double 1.0 through this branch.
                    if (doubleValue != doubleValue2 && (!Double.isNaN(doubleValue) || !Double.isNaN(doubleValue2))) {
                        return false;
                    }
                } else {
                    // Mixed kinds, such as the string "1" and the number 1, fall through to the
                    // value's own equals and are unequal.
                    return serializable.equals(jsonPrimitive.value);
                }
            }
            return true;
        }
        return jsonPrimitive.value == null;
    }

    public final Number readNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) this.value;
        }
        if (serializable instanceof String) {
            // The string is wrapped as a LazilyParsedNumber without being parsed here. A malformed
            // string fails only when a numeric value is requested from the wrapper.
            return new LazilyParsedNumber((String) this.value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String readString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return readNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        // The constructors accept only String, Number and Boolean, so this line is not reached
        // through them.
        throw new AssertionError("Unexpected value type: " + this.value.getClass());
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        if (this.value == null) {
            return 31;
        }
        // The hash folds a 64-bit value into 32 bits by XOR-ing its halves. Integral values use
        // longValue, so 5 hashes to 5, and other numbers use the bits of their double.
        if (isIntegral(this)) {
            doubleToLongBits = readNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(readNumber().doubleValue());
        }
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    /**
     * Gson's JsonElement asks for a deep copy; the held value is immutable, so this instance is
     * its own copy.
     */
    @Override
    public final JsonPrimitive deepCopy() {
        return this;
    }
}
