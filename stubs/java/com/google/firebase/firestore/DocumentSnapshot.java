// Stand-in for Cloud Firestore's DocumentSnapshot: the fields of one document read from the local data file.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final String id;
    private final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The field's text, or null when the document or field is missing or the field is not a plain value. */
    public String getString(String field) {
        JsonElement value = fields == null ? null : fields.get(field);
        // Numbers and booleans come back as text here; the library throws for non-strings.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
