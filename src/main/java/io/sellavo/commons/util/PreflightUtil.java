/*
 * Declares a utility class with no members.
 */
package io.sellavo.commons.util;

public class PreflightUtil {

}
