/*
 * Builds the error, battery, compass and GPS frames, subscribes to the controller's event subject,
 * and routes each incoming event to the first frame that claims it. Each frame stores the event's
 * value and then calls back into onFrameUpdate, which logs the frame's JSON form. The subscription
 * starts as the last step of the constructor, after every frame and the handler list exist. Events
 * that no frame claims are dropped without logging.
 */
package io.sellavo.greenbox;

import io.sellavo.aircraft_sdks.controllers.interfaces.ControllerInterface;
import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.EventHandler;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;
import io.sellavo.greenbox.frames.implementations.BatteryFrame;
import io.sellavo.greenbox.frames.implementations.CompassFrame;
import io.sellavo.greenbox.frames.implementations.ErrorFrame;
import io.sellavo.greenbox.frames.implementations.GPSFrame;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class GreenBox implements BaseFrame.FrameUpdateListener {
    private List<EventHandler> eventHandlers;

    private final ControllerInterface controllerInterface;

    private final ErrorFrame errorFrame;
    private final BatteryFrame batteryFrame;
    private final CompassFrame compassFrame;
    private final GPSFrame gpsFrame;

    public GreenBox(ControllerInterface controllerInterface) {
        this.controllerInterface = controllerInterface;

        // List Event Handlers
        // These classes are all things that can handle an event. They access the source data
        // as required.

        errorFrame = new ErrorFrame(this);
        batteryFrame = new BatteryFrame(this);
        compassFrame = new CompassFrame(this);
        gpsFrame = new GPSFrame(this);

        // Order matters: dispatch stops at the first handler whose handlesEvent returns true, so
        // an event type claimed by two frames would reach only the earlier one.
        this.eventHandlers = Arrays.asList(new EventHandler[] {
                errorFrame,
                batteryFrame,
                compassFrame,
                gpsFrame
        });

        listenToControllerEvents();
    }

    private void listenToControllerEvents() {
        controllerInterface.getSubject()

                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())

                .subscribe(new Observer<BaseEvent>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseEvent baseEvent) {
                        for (EventHandler eventHandler : eventHandlers) {
                            if (eventHandler.handlesEvent(baseEvent)) {
                                // A failing handler is logged and swallowed, so one bad event does
                                // not end the subscription. For example, the IllegalStateException
                                // a frame throws for a wrong event type is caught here.
                                try {
                                    eventHandler.handleEvent(baseEvent);
                                } catch (Exception e) {
                                    Timber.e(e, "Event handler failed");
                                }
                                // Returning here means each event is handled by at most one frame.
                                return;
                            }
                        }
                    }

                    @Override public void onError(Throwable e) {
                        Timber.e(e, "Controller event stream failed");
                    }
                    @Override public void onComplete() {}
                });
    }

    @Override
    public void onFrameUpdate(BaseFrame baseFrame) {
        Timber.i(baseFrame.toJson());
    }
}
