package com.welnovo

import org.json.JSONObject

// Helper to fix the "No value for key" crash
fun JSONObject.safeString(key: String, defaultValue: String = ""): String {
    // getString throws when the key is missing, so the default is returned instead.
    try { getString(key) } catch (e: Exception) { return defaultValue }
    return optString(key, defaultValue)
}
