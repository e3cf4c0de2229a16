/*
 * Turns a Unicode code point into a string; invalid values throw IllegalArgumentException.
 */
package io.sellavo.commons.util;

public class EmojiUtil {

    public static String parseCode(int unicode){
        return new String(Character.toChars(unicode));
    }

}
