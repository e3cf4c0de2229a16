/*
 * Checks EditFlightDatePresenter on a "yyyy-MM-dd HH:mm:ss" value. The view proxy stores each
 * call's first argument in last, keyed by method name. The date picker replaces only the date half
 * and the time picker only the time half, with seconds set to 00.
 */
package io.sellavo.dashboard.content.history.edit.flight.date;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Editing a flight's date and time: each picker replaces its half of the stored value. */
public class EditFlightDatePresenterTest {

    /**
     * A later call to the same view method overwrites the earlier value. A call without arguments
     * stores null.
     */
    private final Map<String, Object> last = new HashMap<>();
    private final EditFlightDatePresenter presenter = new EditFlightDatePresenter((EditFlightDateContract.View)
            Proxy.newProxyInstance(EditFlightDateContract.View.class.getClassLoader(), new Class[]{EditFlightDateContract.View.class},
                    (proxy, method, args) -> last.put(method.getName(), args == null ? null : args[0])));

    @Test
    public void untouchedPickersKeepTheValueAndEachPickerReplacesItsHalf() {
        presenter.initEditFlightDate("2023-11-14 22:13:20");
        presenter.updateFlightDate();
        assertEquals("2023-11-14 22:13:20", last.get("notifyParentOnNewFlightDate"));

        // DatePicker months start at 0.
        presenter.setFlightDate(2024, 0, 5);
        // Month 0 becomes 01, and the original time 22:13:20 is kept.
        assertEquals("2024-01-05 22:13:20", last.get("setEditTypeValue"));
        presenter.setFlightTime(9, 7);
        presenter.updateFlightDate();
        // Setting 9:07 gives 09:07:00: the picker has no seconds, so the original :20 is dropped.
        assertEquals("2024-01-05 09:07:00", last.get("notifyParentOnNewFlightDate"));
    }

    @Test
    public void aTimeAlonePairsWithTheOriginalDate() {
        presenter.initEditFlightDate("2023-11-14 22:13:20");
        presenter.setFlightTime(6, 30);
        presenter.updateFlightDate();
        // The date half still comes from the value given to initEditFlightDate.
        assertEquals("2023-11-14 06:30:00", last.get("notifyParentOnNewFlightDate"));
    }
}
