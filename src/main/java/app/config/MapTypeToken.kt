/*
 * Gives Gson the Map type that getConfigValue parses JSON into.
 */
package app.config

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<*, *>>()
