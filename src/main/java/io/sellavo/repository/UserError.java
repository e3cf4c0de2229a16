/*
 * An Error whose message always says no signed-in user was found.
 */
package io.sellavo.repository;

public class UserError extends Error {
    @Override
    public String getMessage() {
        return "Error: no signed in user found";
    }
}
