/*
 * Gson adapter that reads commitment info in whichever shape it arrives: a single object, an array
 * whose first element is used, or any other value, which yields an empty CommitmentInfo. Only the
 * commitEndDate string is kept, parsed by DateTimeAdapter.parseDate. Writing always produces one
 * object in the compact date format.
 */
package com.rensarel.self_service.helpers;

import com.rensarel.self_service.ws.billing.SubscriberListResponse.Subscriber.Subscription.CommitmentInfo;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

public class CommitEndDateAdapter extends TypeAdapter<CommitmentInfo> {
    @Override
    public CommitmentInfo read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                in.beginArray();
                // For an empty array, readCommitEndDate sees END_ARRAY and returns an empty
                // CommitmentInfo without consuming anything, so endArray still matches. A first
                // element that is not an object is likewise left unconsumed and skipped by the
                // loop below.
                CommitmentInfo res = readCommitEndDate(in);
                while (in.hasNext()) { // skip additional entries if any
                    in.skipValue();
                }
                in.endArray();
                return res;
            case BEGIN_OBJECT:
                return readCommitEndDate(in);
            default:
                // Null, strings and numbers are consumed so the reader stays aligned with the rest
                // of the document.
                in.skipValue();
                return new CommitmentInfo();
        }
    }

    private CommitmentInfo readCommitEndDate(JsonReader in) throws IOException {
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            return new CommitmentInfo();
        }
        Instant commitEndDate = null;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if ("commitEndDate".equals(name)) {
                if (in.peek() == JsonToken.STRING) {
                    // parseDate returns null for text that doesn't fit the compact pattern. If the
                    // key appears twice, the last value wins.
                    commitEndDate = DateTimeAdapter.parseDate(in.nextString());
                } else {
                    in.skipValue();
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        // A missing or non-string commitEndDate gives a CommitmentInfo with a null date.
        return new CommitmentInfo(commitEndDate);
    }



    @Override
    public void write(JsonWriter out, CommitmentInfo value) throws IOException {
        // A null value is written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        if (value.commitEndDate == null) {
            // A null date is written as {}, which read turns back into a CommitmentInfo with a
            // null date.
            out.beginObject().endObject();
        }
        else {
            out.beginObject().name("commitEndDate").value(DateTimeAdapter.formatDate(value.commitEndDate)).endObject();
        }
    }
}
