package json;

import com.google.gson.stream.JsonReader;

/**
 * Interface for objects that can read a number from a reader.
 */
public interface NumberReader {

    /**
     * Reads one number starting at the reader's current token.
     */
    Number readNumber(JsonReader reader);
}
