/*
 * Builds the sppid header value. The request is serialised to JSON through JsonUtil, and its
 * top-level fields, the extra map and the timestamp go into one key-sorted map. The map is joined
 * and hashed, and the timestamp is put in front of the hex digest. sign and signSecure differ only
 * in the digest algorithm.
 */
package com.zalvabex.feichang.h;

import com.android.common.utils.JsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The sppid header: "timestamp.digest", where the digest is taken over every top-level field of
 * the request, the extra parameters and the timestamp, sorted by key and joined as key+value.
 * sign uses MD5, signSecure SHA-256.
 */
public class SignUtil {

    public static String sign(Object request, Map<String, String> extra) {
        return sppid(request, extra, "MD5");
    }

    public static String signSecure(Object request, Map<String, String> extra) {
        return sppid(request, extra, "SHA-256");
    }

    private static String sppid(Object request, Map<String, String> extra, String algorithm) {
        // The time is read once, so the timestamp inside the hash and the prefix of the result are
        // the same value.
        long timestamp = System.currentTimeMillis();
        Map<String, String> sorted = new TreeMap<>();
        String json = JsonUtil.getInstance().toJson(request);
        // The request must serialise to a JSON object; a null request, or one that serialises to
        // an array or a primitive, makes getAsJsonObject throw.
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives go in as their text, so the JSON string "x" enters as x; nested objects
            // and arrays go in as their JSON text. Gson leaves out null fields by default, so
            // those fields never enter the map.
            sorted.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        if (extra != null) {
            // Extra entries overwrite request fields with the same key; an extra entry named
            // timestamp is overwritten in turn on the next line.
            sorted.putAll(extra);
        }
        sorted.put("timestamp", String.valueOf(timestamp));
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Example: fields {b: 2, a: "x"} with timestamp 1000 sort to a, b, timestamp and join
            // to "axb2timestamp1000".
            joined.append(entry.getKey()).append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lower-case hex digits, so MD5 gives 32 characters and
                // SHA-256 gives 64.
                hex.append(String.format("%02x", b));
            }
            return timestamp + "." + hex;
        } catch (Exception e) {
            // Every Java platform must provide both MD5 and SHA-256, so this branch runs only on a
            // broken runtime.
            throw new IllegalStateException(e);
        }
    }
}
