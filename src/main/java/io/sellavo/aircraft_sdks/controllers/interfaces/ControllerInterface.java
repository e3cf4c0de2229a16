/*
 * Exposes one event stream through getSubject; an interface field is implicitly static final, so
 * all implementers share this single subject.
 */
package io.sellavo.aircraft_sdks.controllers.interfaces;

import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.reactivex.subjects.PublishSubject;

public interface ControllerInterface {

    PublishSubject<BaseEvent> eventPublishSubject = PublishSubject.create();

    default PublishSubject<BaseEvent> getSubject(){
        return eventPublishSubject;
    }
}
