/*
 * Adds nothing to BaseResponse, so it carries only the fields that class declares.
 */
package io.sellavo.api.response;

public class StatusResponse extends BaseResponse {

    public StatusResponse() {
        // empty
    }

}
