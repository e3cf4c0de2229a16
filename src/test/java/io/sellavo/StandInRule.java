package io.sellavo;

import org.junit.rules.ExternalResource;

import standin.StandInServer;

/** Test support: a fresh stand-in server for each test, with the app's settings pointed at it. */
public class StandInRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        server.applySettings();
    }

    @Override
    protected void after() {
        server.stop();
        StandInServer.clearSettings();
    }

    public StandInServer server() {
        return server;
    }
}
