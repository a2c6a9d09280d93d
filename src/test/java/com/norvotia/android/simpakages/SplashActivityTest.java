/*
 * Checks which screen SplashActivity opens after reading its settings from the database. A run
 * starts the splash and idles the main looper so the database answer is delivered, then waits up
 * to ten seconds of real time for the splash to finish and returns the class it started. The data
 * comes from stubs/database.json or, while the system property firebase.database.file is set, from
 * the file it names. route(appUpdate, isfreeTnternet) writes a temporary copy with those two
 * settings replaced.
 */
package com.norvotia.android.simpakages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvotia.android.simpakages.activity.MainActivity;
import com.norvotia.android.simpakages.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void useShippedData() {
        // Clearing the property after each test makes the next test read the shipped file again.
        System.clearProperty("firebase.database.file");
    }

    /** Starts the splash, lets the database answer, and returns the screen it opens after 5 s. */
    private String route() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Up to 100 sleeps of 100 ms each; the loop stops as soon as the splash is finishing.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private String route(String appUpdate, String isfreeTnternet) throws Exception {
        JSONObject db = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), "UTF-8"));
        // Settings are stored as strings. JSONObject.put with a null value removes the key, so
        // route(null, ...) drops appUpdate from the settings node entirely.
        db.getJSONObject(Config.firbaseRootChild).put("appUpdate", appUpdate).put("isfreeTnternet", isfreeTnternet);
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), db.toString().getBytes("UTF-8"));
        // The database reads this property each time a listener is added, so setting it before
        // route() redirects that read.
        System.setProperty("firebase.database.file", file.getPath());
        return route();
    }

    @Test
    public void shippedDataOpensTheNetworkChooser() throws Exception {
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void updateComesBeforeTheCategories() throws Exception {
        // With appUpdate "true" the update screen wins even though free internet is also on, and
        // the update URL must come from the file's data.
        assertEquals(appUpdate.class.getName(), route("true", "true"));
        assertEquals("https://play.google.com/store/apps/details?id=com.norvotia.android.simpakages", Config.appUpdateUrl);
    }

    @Test
    public void freeInternetOpensTheCategories() throws Exception {
        // The uppercase "TRUE" must still count as true and select the category screen.
        assertEquals(Chose_Catagory.class.getName(), route("false", "TRUE"));
    }

    @Test
    public void missingSettingKeepsItsValue() throws Exception {
        // Config.appUpdate is set to false first because the static may hold a value from an
        // earlier run. With the key removed, that false must stay, so free internet decides the
        // route.
        Config.appUpdate = false;
        assertEquals(Chose_Catagory.class.getName(), route(null, "true"));
    }
}
