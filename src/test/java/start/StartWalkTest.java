package start;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.AppPrefs;
import server.CloudServer;

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the first-run pages, sign-up and sign-in, then the
 * home's tabs and the Mine page's first rows. On each screen every text and control has a size, lies on the screen
 * (or in a list's reach), is not covered and stands out from its background; each touch reaches the view it aims at.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartWalkTest extends AppRun {
    private static final String[] WALK = {
        "views", "click:tv_right", "views", "click:Skip", "views", "click:Sign up", "views", "back",
        "click:Sign in", "views", "click:Forgot password?", "views", "back",
        "type:text_login_account=demo@example.com", "type:text_login_password=Demo1234", "click:tv_login_btn", "wait:3000", "views",
        "click:tv_all_camera", "views", "back", "click:iv_not_disturb", "views", "back", "click:iv_setting", "views", "back",
        "click:Gallery", "wait:2000", "views", "click:Explore", "views",
        "click:Mine", "views", "click:Device manager", "wait:1000", "views", "back", "click:Add a friend's camera", "views", "back",
        "click:iv_account_setting", "views", "back",
    };

    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        // the app's first run, signed out (its singletons outlive one test's Application here)
        AppPrefs.getInstance(ApplicationProvider.getApplicationContext()).setShowGuide(false);
        AccountManager.getInstance().clearInfo();
        server = new CloudServer(0).start();
        System.setProperty("start.baseUrl", server.baseUrl());
        System.getProperties().put("start.server", server);
        System.setProperty("start.steps", String.join("\n", WALK));
    }

    @After
    public void stopCloud() {
        server.stop();
        System.clearProperty("start.baseUrl");
        System.getProperties().remove("start.server");
        System.clearProperty("start.steps");
    }
}
