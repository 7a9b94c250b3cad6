// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: collects the properties
// of an Indexable; build() gives a Thing that shows them (type, url, properties).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class IndexableBuilder<T extends IndexableBuilder<?>> {

    private final String type;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected IndexableBuilder(String type) {
        this.type = type;
    }

    public T setName(String name) {
        return put("name", name);
    }

    public T setUrl(String url) {
        return put("url", url);
    }

    public T setImage(String url) {
        return put("image", url);
    }

    public T setDescription(String description) {
        return put("description", description);
    }

    public T setKeywords(String... keywords) {
        return put("keywords", keywords.clone());
    }

    /**
     * Here put takes any single value and is package-private, while the Firebase class offers
     * public put overloads for string, boolean, long and Indexable values.
     */
    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        properties.put(key, value);
        return (T) this;
    }

    public final Indexable build() {
        Map<String, Object> built = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof IndexableBuilder) {
                value = ((IndexableBuilder<?>) value).build();
            } else if (value instanceof IndexableBuilder[]) {
                List<Indexable> nested = new ArrayList<>();
                for (IndexableBuilder<?> builder : (IndexableBuilder<?>[]) value) {
                    nested.add(builder.build());
                }
                value = nested;
            } else if (value instanceof String[]) {
                value = Arrays.asList((String[]) value);
            }
            built.put(entry.getKey(), value);
        }
        return new Thing(type, Collections.unmodifiableMap(built));
    }

    /** Stand-in only: a built Indexable. */
    public static final class Thing implements Indexable {
        private final String type;
        private final Map<String, Object> properties;

        Thing(String type, Map<String, Object> properties) {
            this.type = type;
            this.properties = properties;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return (String) properties.get("url");
        }

        public Map<String, Object> getProperties() {
            return properties;
        }

        @Override
        public String toString() {
            return type + properties;
        }
    }
}
