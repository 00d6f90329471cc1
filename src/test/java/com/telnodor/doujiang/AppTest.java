package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnodor.doujiang.app.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Runs each test against a fresh API server stand-in, which the app reaches through its
 * "doujiang.api" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, so any state changed on the server by one test does not
        // reach the next.
        startServer(Paths.get("stubs/server/data.json"));
    }

    private void startServer(Path dataFile) throws Exception {
        server = ApiServer.start(dataFile, 0);
        // ListTest changes this property mid-test and the next request follows it, so the app
        // reads it per request.
        System.setProperty("doujiang.api", "http://127.0.0.1:" + server.port());
    }

    /**
     * Starts the stand-in again from the data file as changed.
     */
    protected void restartServer(Consumer<JsonObject> change) throws Exception {
        server.stop();
        // Rereads the original file each time, so changes never build up across calls.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        // The altered data goes to a new temporary file, leaving the shared data file untouched.
        Path changed = Files.createTempFile("data", ".json");
        Files.write(changed, data.toString().getBytes(StandardCharsets.UTF_8));
        startServer(changed);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from background threads).
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 1000 rounds of a 10 ms sleep, roughly ten seconds plus idle time.
        for (int i = 0; i < 1000; i++) {
            // Idling before each check lets replies that are already posted be handled first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    protected static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view with no
        // listener fails the test.
        assertTrue(view.performClick());
        // Runs whatever the click posted to the main thread before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The next screen the app started, checked against the class it must be.
     */
    protected static Intent nextStarted(Class<?> cls) {
        // Removes the intent from the queue, so each call sees the next one; with nothing started,
        // the next line throws NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Signs in through the sign-in screen, as a user sent there would.
     */
    protected static void signIn(String mobile, String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.mobile_edit)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        click(login.findViewById(R.id.login_btn));
        // The sign-in screen finishes itself only after a successful sign-in, so this doubles as
        // the success check.
        waitUntil(login::isFinishing);
    }
}
