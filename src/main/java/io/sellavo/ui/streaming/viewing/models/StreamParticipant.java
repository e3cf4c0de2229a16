/*
 * Pairs a Twilio video Participant with a role, which is one of VIEWER, PILOT or ME. Both values
 * are fixed at construction and only read afterwards.
 */
package io.sellavo.ui.streaming.viewing.models;

import android.support.annotation.IntDef;

import com.twilio.video.Participant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StreamParticipant {

    private Participant participantTwilio;

    @ParticipantType
    private int participentType;

    public static final int VIEWER = 0;
    public static final int PILOT = 1;
    public static final int ME = 2;


    public StreamParticipant(Participant participantTwilio, @ParticipantType final int participentType) {
        this.participantTwilio = participantTwilio;
        this.participentType = participentType;
    }

    public Participant getParticipantTwilio() {
        return participantTwilio;
    }

    public int getParticipentType() {
        return participentType;
    }

    /**
     * Lint uses this annotation to flag ints other than the three constants. It has source
     * retention only, so at runtime the constructor still accepts any int.
     */
    @IntDef({VIEWER, PILOT, ME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParticipantType {
    }
}
