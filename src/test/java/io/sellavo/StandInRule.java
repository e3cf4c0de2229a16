package io.sellavo;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.sellavo.data.OldDataCleanerHelper;
import io.sellavo.dashboard.content.assets.AssetsFragment;
import io.sellavo.dashboard.content.history.HistoryFragment;
import io.sellavo.data.legacy.battery.BatteryRepositoryImpl;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import standin.StandInServer;

/**
 * Test support: a fresh stand-in server for each test, with the app's settings pointed at it, and
 * the app's process-wide state as a new process has it (the tests share one JVM).
 */
public class StandInRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0);
        server.applySettings();
        clear(AssetsFragment.class, "instance", null);
        clear(HistoryFragment.class, "instance", null);
        clear(SharedPreferenceUtility.class, "sInstance", null);
        // ButterKnife ignores taps until the main looper has run after the last one.
        clear(DebouncingOnClickListener.class, "enabled", true);
        BatteryRepositoryImpl.batterySerialList.clear();
        new OldDataCleanerHelper().clearAll();
    }

    @Override
    protected void after() {
        server.stop();
        StandInServer.clearSettings();
    }

    public StandInServer server() {
        return server;
    }

    private static void clear(Class<?> owner, String field, Object value) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
