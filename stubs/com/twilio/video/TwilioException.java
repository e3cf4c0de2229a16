package com.twilio.video;

/**
 * Stand-in for Twilio Video's TwilioException: why connecting to a room, or staying in it,
 * failed.
 */
public class TwilioException extends Exception {

    TwilioException(String message) {
        super(message);
    }
}
