/*
 * Checks the three screens that only route on a button: appUpdate opens Config.appUpdateUrl in a
 * view intent, the category screen opens MainActivity, and each MainActivity button opens
 * OfferActivity with its 1-based id. The click helper performs the tap and returns the next
 * started intent.
 */
package com.norvotia.android.simpakages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvotia.android.simpakages.activity.MainActivity;
import com.norvotia.android.simpakages.activity.OfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Consumes the intent from the shadow's queue, so consecutive clicks on one activity each
        // see their own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void updateOpensTheUpdateUrl() {
        // appUpdate reads this static when the button is clicked, so it only has to be set before
        // the click.
        Config.appUpdateUrl = "https://example.com/update";
        Intent intent = click(Robolectric.buildActivity(appUpdate.class).setup().get(), R.id.btn_update);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/update", intent.getDataString());
    }

    @Test
    public void categoryOpensTheNetworkChooser() {
        Intent intent = click(Robolectric.buildActivity(Chose_Catagory.class).setup().get(), R.id.btn_sim_packages);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachNetworkOpensItsOffers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_jazz, R.id.btn_zong, R.id.btn_telenor, R.id.btn_ufone, R.id.btn_warid};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(main, buttons[i]);
            assertEquals(OfferActivity.class.getName(), intent.getComponent().getClassName());
            // The buttons are checked in the same order as MainActivity's array, so index 0 must
            // send id 1 and btn_warid must send 5.
            assertEquals(i + 1, intent.getIntExtra("id", 0));
        }
    }
}
