/*
 * Two recursive helpers that move byte arrays out of a JSON tree and back. extractBinaries builds
 * a new tree in which each byte[] becomes an object {"_placeholder": true, "num": n}, where n is
 * the array's index in the list it appends to. reconstructBinaries walks a tree in place and swaps
 * each such object for binaries[num]. Both log a warning and return null when org.json throws
 * JSONException.
 */
package net.ixvevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketBinaries {
    public static final Logger log = Logger.getLogger(PacketBinaries.class.getName());

    /**
     * Replaces the binary data in {@code data} with placeholders and collects it in {@code binaries}.
     */
    public static Object extractBinaries(Object data, ArrayList<byte[]> binaries) {
        if (data == null)
            return null;
        // Example: starting with an empty list, ["a", B0, {"f": B1}] becomes ["a",
        // {"_placeholder":true,"num":0}, {"f":{"_placeholder":true,"num":1}}], and the list
        // becomes [B0, B1]. Numbering follows the walk order; for object members, that is the
        // order keys() returns.
        if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is read before the array is added, so it equals the index the array is about
                // to take.
                placeholder.put("num", binaries.size());
            } catch (JSONException e) {
                log.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
            binaries.add((byte[]) data);
            return placeholder;
        } else if (data instanceof JSONArray) {
            JSONArray newData = new JSONArray();
            JSONArray _data = (JSONArray) data;
            int len = _data.length();
            try {
                for (int i = 0; i < len; i++) {
                    // A nested failure is logged inside the recursive call and comes back as null.
                    // That null is stored here and the walk goes on.
                    newData.put(i, extractBinaries(_data.get(i), binaries));
                }
            } catch (JSONException e) {
                log.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                return null;
            }
            return newData;
        } else if (data instanceof JSONObject) {
            JSONObject newData = new JSONObject();
            JSONObject _data = (JSONObject) data;
            for (Iterator<String> iterator = _data.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                try {
                    // JSONObject.put with a null value removes the key, so a member whose nested
                    // conversion failed is dropped from the copy.
                    newData.put(key, extractBinaries(_data.get(key), binaries));
                } catch (JSONException e) {
                    log.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
            return newData;
        } else
            return data;
    }

    /**
     * Replaces the binary data placeholders in {@code data} with the actual binary data.
     */
    public static Object reconstructBinaries(Object data, byte[][] binaries) {
        // Unlike extraction, this changes the given containers in place.
        if (data instanceof JSONArray) {
            JSONArray _data = (JSONArray) data;
            int len = _data.length();
            try {
                for (int i = 0; i < len; i++) {
                    _data.put(i, reconstructBinaries(_data.get(i), binaries));
                }
            } catch (JSONException e) {
                log.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                return null;
            }
        } else if (data instanceof JSONObject) {
            JSONObject _data = (JSONObject) data;
            // optBoolean gives false when the key is missing, so ordinary objects fall through to
            // the member walk.
            if (_data.optBoolean("_placeholder")) {
                int num = _data.optInt("num", -1);
                // A missing num defaults to -1 and yields null, as does any index at or past
                // binaries.length; with two binaries, num 2 gives null.
                return num >= 0 && num < binaries.length ? binaries[num] : null;
            }
            for (Iterator<String> iterator = _data.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                try {
                    // Each put replaces the value of a key that already exists, so placeholders
                    // nested at any depth are swapped for their byte arrays.
                    _data.put(key, reconstructBinaries(_data.get(key), binaries));
                } catch (JSONException e) {
                    log.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
        }
        // Arrays and non-placeholder objects come back as the same, now changed, instance; other
        // values are returned as given.
        return data;
    }
}
