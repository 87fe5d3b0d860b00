package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Interface for factories that create TypeAdapters.
 */
public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
