package json;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

/**
 * Handles null on both sides, so the delegate never reads a JSON null and is never asked to write
 * a null object.
 */
public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) {
        // 9 is the token code for a JSON null
        if (reader.peek() == 9) {
            // The null token is consumed so the reader moves past it.
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) {
        if (obj == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, obj);
        }
    }
}
