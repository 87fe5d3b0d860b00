package json;

import com.google.gson.JsonElement;

/**
 * Interface for objects that can provide their JSON representation as a JsonElement.
 */
public interface JsonElementProvider<T> {

    /**
     * Returns this object's JSON form as a tree element.
     */
    JsonElement toJsonElement();
}
