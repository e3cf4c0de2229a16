/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package io.sellavo.dashboard.components;

public interface NonTabInterface {

}
