/*
 * Declares no methods, so implementing it only marks a type.
 */
package io.sellavo.entity.util;

public interface Synchronizable {
}
