package json;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * Converts between values of T and a streaming JSON reader or writer.
 */
public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader reader);

    public abstract void write(JsonWriter writer, T value);
}
