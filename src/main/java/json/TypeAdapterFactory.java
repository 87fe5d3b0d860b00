package json;

import jsonreflect.TypeToken;

/**
 * Interface for factories that create TypeAdapters.
 */
public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
