package io.sellavo.api.legacy.response.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One line of a checklist: a title and its summary. A checklist's items travel as a JSON array
 * string in which each item is the pair [title, summary], the form ChecklistItemUtil sends, for
 * example [["Props","Checked"]]. An item written as an object {"text": .., "summary": ..} is read
 * too.
 */
@JsonAdapter(ChecklistItem.PairAdapter.class)
public class ChecklistItem {

    private String title;

    private String summary;

    public ChecklistItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "ChecklistItem{" +
                "text='" + title + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }

    /**
     * Writes an item as [title, summary]. Reads that pair, or an object with "text" (or "title")
     * and "summary"; extra array elements and unknown keys are skipped, and a JSON null gives a
     * null item.
     */
    static class PairAdapter extends TypeAdapter<ChecklistItem> {

        @Override
        public void write(JsonWriter out, ChecklistItem item) throws IOException {
            if (item == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            out.value(item.title);
            out.value(item.summary);
            out.endArray();
        }

        @Override
        public ChecklistItem read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            ChecklistItem item = new ChecklistItem();
            if (token == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                int index = 0;
                while (in.hasNext()) {
                    String value = readString(in);
                    if (index == 0) {
                        item.title = value;
                    } else if (index == 1) {
                        item.summary = value;
                    }
                    index++;
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "text":
                        case "title":
                            item.title = readString(in);
                            break;
                        case "summary":
                            item.summary = readString(in);
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
            }
            return item;
        }

        // Numbers and booleans are kept as their text; anything else reads as null.
        private static String readString(JsonReader in) throws IOException {
            switch (in.peek()) {
                case STRING:
                case NUMBER:
                    return in.nextString();
                case BOOLEAN:
                    return String.valueOf(in.nextBoolean());
                default:
                    in.skipValue();
                    return null;
            }
        }
    }
}
