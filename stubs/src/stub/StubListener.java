/*
 * Starts the server stand-in before the first test or start runs, so that no request of the app
 * is ever made while nothing listens on the proxy port.
 */
package stub;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start();
    }
}
