package converter;

import app.json.MoshiProvider;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Room's converter for a map column, through the shared Moshi: String keys, values of the given
 * type (Integer for reaction counts and scores, Object for extra data).
 */
public final class MapConverter {
    public final JsonAdapter jsonAdapter;

    public MapConverter(Type valueType) {
        // Builds one Map<String, valueType> adapter per converter and reuses it for every row.
        jsonAdapter = MoshiProvider.moshi.adapter(Types.newParameterizedType(Map.class, String.class, valueType));
    }

    /**
     * Null, empty or the literal "null" give a new empty map.
     */
    public Map stringToMap(String json) {
        // Blank or "null" text gives an empty mutable map, never null, so callers need no null
        // check.
        if (json == null || json.isEmpty() || json.equals("null")) {
            return new LinkedHashMap();
        }
        try {
            return (Map) jsonAdapter.fromJson(json);
        } catch (IOException e) {
            // Malformed JSON is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public String mapToString(Map map) {
        return jsonAdapter.toJson(map);
    }
}
