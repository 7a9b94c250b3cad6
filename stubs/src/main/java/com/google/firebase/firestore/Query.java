// Stand-in for Cloud Firestore's Query, not served. get() reads the collection's JSON file
// (${selfservice.firestore_dir}/<collection>.json, an object of document id -> fields) and applies the where clauses.
// Field values: JSON strings, booleans, integers (Long), other numbers (Double), arrays (List), objects (Map), and
// {"_seconds": s, "_nanoseconds": n} for a timestamp (com.google.firebase.Timestamp).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private final String collectionPath;
    /** The query this one narrows by "field <= bound"; null for the whole collection. */
    private final Query parent;
    private final String field;
    private final Object bound;

    Query(String collectionPath, Query parent, String field, Object bound) {
        this.collectionPath = collectionPath;
        this.parent = parent;
        this.field = field;
        this.bound = bound;
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return new Query(collectionPath, this, field, value);
    }

    public Task<QuerySnapshot> get() {
        try {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> document : readCollection().entrySet()) {
                if (matches(document.getValue())) {
                    documents.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
                }
            }
            // The returned task is already complete and the file is read on the calling thread,
            // unlike Firestore's get(), whose task completes later after a server or cache read.
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private boolean matches(Map<String, Object> data) {
        for (Query query = this; query.parent != null; query = query.parent) {
            Integer order = compare(data.get(query.field), query.bound);
            if (order == null || order > 0) {
                return false;
            }
        }
        return true;
    }

    /** As Firestore orders values of one type; null when the types differ (the document does not match). */
    private static Integer compare(Object value, Object bound) {
        if (bound instanceof Date) {
            bound = new Timestamp((Date) bound);
        }
        if (value instanceof Timestamp && bound instanceof Timestamp) {
            return ((Timestamp) value).compareTo((Timestamp) bound);
        }
        if (value instanceof Number && bound instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) bound).doubleValue());
        }
        if (value instanceof String && bound instanceof String) {
            return ((String) value).compareTo((String) bound);
        }
        if (value instanceof Boolean && bound instanceof Boolean) {
            return ((Boolean) value).compareTo((Boolean) bound);
        }
        return null;
    }

    private Map<String, Map<String, Object>> readCollection() throws Exception {
        Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        String dir = System.getProperty("selfservice.firestore_dir");
        File file = dir == null ? null : new File(dir, collectionPath + ".json");
        if (file == null || !file.isFile()) {
            return documents;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> document : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                documents.put(document.getKey(), toMap(document.getValue().getAsJsonObject()));
            }
        }
        return documents;
    }

    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.size() == 2 && object.has("_seconds") && object.has("_nanoseconds")) {
                return new Timestamp(object.get("_seconds").getAsLong(), object.get("_nanoseconds").getAsInt());
            }
            return toMap(object);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            if (number.matches("-?\\d+")) {
                return Long.parseLong(number);
            }
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
