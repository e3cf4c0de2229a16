package io.sellavo.ui;

import io.sellavo.utils.snackbar.SnackBarAction;

/**
 * One-off event a view model sends to its view through its view event subject.
 * <p>
 * Types: 0 = a view was clicked (data is the view id), 1 = an error to show (data is the message;
 * error type 101 = plain, 102 = with a snackbar action), 2 = go to the next screen, 3 = a refresh
 * has completed.
 */
public class ViewEvent {

    private static final int TYPE_VIEW_CLICKED = 0;
    private static final int TYPE_ERROR = 1;
    private static final int TYPE_GO_TO_NEXT_SCREEN = 2;
    private static final int TYPE_REFRESH_COMPLETE = 3;

    private static final int ERROR_SIMPLE = 101;
    private static final int ERROR_WITH_ACTION = 102;

    private final int viewEventType;
    private final int viewEventErrorType;
    private final Object data;
    private final SnackBarAction errorAction;

    private ViewEvent(int viewEventType, int viewEventErrorType, Object data, SnackBarAction errorAction) {
        this.viewEventType = viewEventType;
        this.viewEventErrorType = viewEventErrorType;
        this.data = data;
        this.errorAction = errorAction;
    }

    public static ViewEvent onViewClicked(int viewId) {
        return new ViewEvent(TYPE_VIEW_CLICKED, 0, viewId, null);
    }

    public static ViewEvent error(String message) {
        return new ViewEvent(TYPE_ERROR, ERROR_SIMPLE, message, null);
    }

    public static ViewEvent errorWithAction(String message, SnackBarAction action) {
        return new ViewEvent(TYPE_ERROR, ERROR_WITH_ACTION, message, action);
    }

    public static ViewEvent goToNextScreen() {
        return new ViewEvent(TYPE_GO_TO_NEXT_SCREEN, 0, null, null);
    }

    public static ViewEvent onRefreshComplete() {
        return new ViewEvent(TYPE_REFRESH_COMPLETE, 0, null, null);
    }

    public int getViewEventType() {
        return viewEventType;
    }

    public int getViewEventErrorType() {
        return viewEventErrorType;
    }

    public Object getData() {
        return data;
    }

    public SnackBarAction getErrorAction() {
        return errorAction;
    }
}
