/*
 * Robolectric tests for OfferActivity. They cover each network's title, artwork and four offers,
 * tapping an offer to open PakageActivity, the drawer's dial actions and back handling, the length
 * checks of the balance share and card recharge dialogs, and startup with and without an
 * interstitial unit id. Helpers open the screen with an "id" extra, select drawer items, step the
 * drawer animation, and read the next dial intent. Started intents sit in a queue that each read
 * consumes, so an intent a check leaves unread would be seen by the next one.
 */
package com.norvotia.android.simpakages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.norvotia.android.simpakages.activity.OfferActivity;
import com.norvotia.android.simpakages.activity.PakageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Robolectric lets the activities be created and clicked on the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    private static OfferActivity open(int networkId) {
        // setup() drives the activity through create, start and resume to visible, so the layout,
        // toolbar, drawer and adapter exist before the test looks them up.
        return Robolectric.buildActivity(OfferActivity.class, new Intent().putExtra("id", networkId)).setup().get();
    }

    private static void select(OfferActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler directly with the menu item, as a tap in the drawer
        // would.
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        // The drawer's closing slide is finished before callers check isDrawerOpen.
        settle(activity);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private static void settle(OfferActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Twenty steps of 50 ms give one second of looper time for the slide, with computeScroll
        // advancing the drawer's scroller on each step.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    private static String dialed(OfferActivity activity) {
        // Each call takes one intent off the shadow's queue. null means nothing was started since
        // the last read, which is how the tests check that nothing was dialed.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Any started intent other than ACTION_DIAL fails the test here.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }

    private static Dialog proceed(int field, String text) {
        // Uses the most recently shown dialog and returns it, so callers can check whether it
        // stayed open after proceed.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(text);
        d.findViewById(R.id.btn_proceed).performClick();
        return d;
    }

    @Test
    public void eachNetworkShowsItsTitleArtAndOffers() {
        // Network 5 must show the same title and art as network 1. The header drawables are not in
        // network order: Zong uses header_4, Telenor header_2 and Ufone header_3.
        String[] titles = {"Jazz Offer", "Zong Offer", "Telenor Offer", "Ufone Offer", "Jazz Offer"};
        int[] headers = {R.drawable.header_1, R.drawable.header_4, R.drawable.header_2, R.drawable.header_3, R.drawable.header_1};
        int[] banners = {R.drawable.banner_jazz, R.drawable.banner_zong, R.drawable.banner_telenor, R.drawable.banner_ufone, R.drawable.banner_jazz};
        for (int networkId = 1; networkId <= 5; networkId++) {
            OfferActivity activity = open(networkId);
            assertEquals(titles[networkId - 1], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
            // getCreatedFromResId names the drawable resource the background was loaded from, so
            // the check compares resources, not pixels.
            assertEquals(headers[networkId - 1], shadowOf(activity.findViewById(R.id.iv_header).getBackground()).getCreatedFromResId());
            View navHeader = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
            assertEquals(banners[networkId - 1], shadowOf(navHeader.findViewById(R.id.network_header).getBackground()).getCreatedFromResId());

            RecyclerView rv = activity.findViewById(R.id.rv_offers);
            assertEquals(4, rv.getAdapter().getItemCount());
            for (int i = 0; i < 4; i++) {
                // Each of the four rows must have an icon drawable set from its offer's Uri.
                assertNotNull(((ImageView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_icon)).getDrawable());
            }
            // The row at position 2 is "Internet Offer". Its tap must pass the network id
            // unchanged (5 stays 5, since PakageActivity does the mapping) together with offerId
            // 3.
            View internet = rv.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Internet Offer", ((TextView) internet.findViewById(R.id.tv_name)).getText().toString());
            internet.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PakageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(networkId, intent.getIntExtra("networkId", 0));
            assertEquals(3, intent.getIntExtra("offerId", 0));
        }
    }

    @Test
    public void drawerActionsDialAndCloseTheDrawer() {
        // The drawer codes below are the ones expected for Zong, network 2.
        OfferActivity activity = open(2);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        int[] items = {R.id.nav_check_remaining_balance, R.id.nav_check_remaining_sms, R.id.nav_check_remaining_minutes,
                R.id.nav_check_remaining_internet, R.id.nav_get_advance_balance};
        // Each code pairs with the menu item at the same index.
        String[] codes = {"*222", "*102*2", "*102*3", "*102*4", "*911"};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation means each selection starts from a fully open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            select(activity, items[i]);
            // The expected data has a space after "tel:" and the final # encoded as %23; for
            // example *222 gives "tel: *222%23".
            assertEquals("tel: " + codes[i] + "%23", dialed(activity));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and the second finishes the activity.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void balanceShareNeedsTwelveCharacters() {
        // Uses Jazz's balance share dialog, where the amount is typed before the recipient number.
        OfferActivity activity = open(1);
        select(activity, R.id.nav_balance_share);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_amount)).setText("50");
        // An 11-character number must show the counter "11/12" and a toast, keep the dialog open
        // and dial nothing.
        Dialog d = proceed(R.id.et_recipient_mobile_number, "92300123456");
        assertEquals("11/12", ((TextView) d.findViewById(R.id.tv_total_number_count)).getText().toString());
        assertEquals("Mobile number must be 12 digit", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertNull(dialed(activity));
        proceed(R.id.et_recipient_mobile_number, "923001234567");
        assertFalse(d.isShowing());
        // The dialed code carries the number and then the amount: *100*<number>*<amount>#.
        assertEquals("tel: *100*923001234567*50%23", dialed(activity));

        select(activity, R.id.nav_balance_share);
        // A 13-character number must close the dialog without dialing anything.
        assertFalse(proceed(R.id.et_recipient_mobile_number, "9230012345678").isShowing());
        assertNull(dialed(activity));
    }

    @Test
    public void zongSharesBalanceThroughItsOwnDialog() {
        OfferActivity activity = open(2);
        select(activity, R.id.nav_balance_share);
        proceed(R.id.et_recipient_mobile_number, "923001234567");
        // Zong's dialog dials *828 with the number only and takes no amount.
        assertEquals("tel: *828*923001234567%23", dialed(activity));
    }

    @Test
    public void cardRechargeNeedsFourteenCharacters() {
        // Uses Telenor, network 3: 13 digits are rejected with a toast and the dialog stays open,
        // while 14 digits dial *555*<card>#.
        OfferActivity activity = open(3);
        select(activity, R.id.nav_card_recharge);
        Dialog d = proceed(R.id.et_card_number, "1234567890123");
        assertEquals("Card number must be 14 digit", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        proceed(R.id.et_card_number, "12345678901234");
        assertEquals("tel: *555*12345678901234%23", dialed(activity));
    }

    @Test
    public void adsLeaveTheScreenWorking() {
        // An empty unit id makes the interstitial load report failure, and a non-empty one makes
        // it succeed. In both cases the banner AdView must stay first in adLayout and the activity
        // must keep running.
        for (String unitId : new String[] {"", "interstitial"}) {
            Config.ApplovinInterID = unitId;
            OfferActivity activity = open(4);
            // Runs the load callback posted to the main looper before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout adLayout = activity.findViewById(R.id.adLayout);
            assertTrue(adLayout.getChildAt(0) instanceof AdView);
            assertFalse(activity.isFinishing());
        }
    }
}
