package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Twilio Video's VideoView: the view a video track is shown in. Only microphone
 * audio is published through this stand-in, so it shows no video; it is a plain View.
 */
public class VideoView extends View {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
