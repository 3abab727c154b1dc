package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.CloudServer;

/**
 * The README's start command: starts the cloud stand-in on this machine, then runs the app under
 * Robolectric from the manifest's launcher (see {@link AppRun}) and applies the steps given as
 * arguments.
 * <pre>mvn -q test-compile exec:java -Dexec.mainClass=start.AppStart -Dexec.classpathScope=test \
 *     -Dexec.args="click:Agree wait:2000 shot:target/screen.png"</pre>
 */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) throws Exception {
        CloudServer server = new CloudServer(0).start();
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("start.baseUrl", server.baseUrl());
        // the step code:ID=ACCOUNT asks it for the last code it sent (AppRun runs in Robolectric's class loader)
        System.getProperties().put("start.server", server);
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[start] failed: " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
