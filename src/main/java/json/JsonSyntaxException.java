/*
 * Subtypes JsonParseException with three constructors, which pass a message, a message and cause,
 * or a cause alone straight to the superclass.
 */
package json;

import com.google.gson.JsonParseException;

public final class JsonSyntaxException extends JsonParseException {
    public JsonSyntaxException(String str) {
        super(str);
    }

    public JsonSyntaxException(String str, Exception exc) {
        super(str, exc);
    }

    public JsonSyntaxException(Exception exc) {
        super(exc);
    }
}
