/*
 * Splits a multipart/form-data body on the boundary named in the content type, then splits each
 * part at its first blank line into headers and content. A part with a filename becomes the file,
 * and a later file part replaces an earlier one. Other named parts become text fields. A content
 * type that is not multipart, or that has no boundary, gives null.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for nothing outside: reads the multipart/form-data body of the telemetry upload
 * (import-file: a "type" field and a "file" part).
 */
final class Multipart {

    final Map<String, String> fields = new LinkedHashMap<>();
    byte[] file;
    String fileName;

    private Multipart() {
    }

    /** The parts of a multipart body, or null when the body is not multipart. */
    static Multipart parse(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!contentType.toLowerCase().startsWith("multipart/") || !m.find()) {
            return null;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Multipart out = new Multipart();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            out.part(Arrays.copyOfRange(body, start, Math.max(start, end)));
            pos = next;
        }
        return out;
    }

    private void part(byte[] part) {
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(part, separator, 0);
        int skip = 4;
        if (split < 0) {
            split = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            skip = 2;
        }
        if (split < 0) {
            return;
        }
        String headers = new String(part, 0, split, StandardCharsets.ISO_8859_1);
        byte[] content = Arrays.copyOfRange(part, split + skip, part.length);
        Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
        Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        if (filename.find()) {
            file = content;
            fileName = filename.group(1);
        } else if (name.find()) {
            fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
