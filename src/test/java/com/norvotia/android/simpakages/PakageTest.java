/*
 * Checks PakageActivity's filtering and hand-off and PakageDetailActivity's display. The first
 * test depends on the shipped raw data holding two packages filed under network 1 and offer 3, the
 * second being Jazz Monthly Internet with the values listed. The second test passes the nine
 * extras directly, then checks each label's formatting and the dial intent of the activate button.
 */
package com.norvotia.android.simpakages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.android.simpakages.activity.PakageActivity;
import com.norvotia.android.simpakages.activity.PakageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PakageTest {

    @Test
    public void waridListsJazzPackagesOfTheOfferAndOpensOne() {
        // Network 5 with offer 3 must list the lines keyed "1,3,".
        Intent start = new Intent().putExtra("networkId", 5).putExtra("offerId", 3);
        PakageActivity activity = Robolectric.buildActivity(PakageActivity.class, start).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_pakages);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second row, and its extras must come from the same raw line as its
        // name.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        assertEquals("Jazz Monthly Internet", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PakageDetailActivity.class.getName(), intent.getComponent().getClassName());
        String[] keys = {"name", "price", "validity", "onnet", "offnet", "sms", "mb", "activation", "deactivation"};
        // The values come back exactly as stored strings, including "0" counts and codes without
        // #.
        String[] values = {"Jazz Monthly Internet", "700", "30 Days", "0", "0", "0", "20000", "*117*31", "*117*30"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], intent.getStringExtra(keys[i]));
        }
    }

    @Test
    public void detailShowsUnitsAndDialsTheActivationCode() {
        Intent start = new Intent().putExtra("name", "Weekly").putExtra("price", "120").putExtra("validity", "7 Days")
                .putExtra("onnet", "Unlimited").putExtra("offnet", "300").putExtra("sms", "100").putExtra("mb", "500")
                .putExtra("activation", "*638").putExtra("deactivation", "*638*3");
        PakageDetailActivity activity = Robolectric.buildActivity(PakageDetailActivity.class, start).setup().get();
        int[] ids = {R.id.tv_pakage_name, R.id.tv_onnet_mint, R.id.tv_offnet_mint, R.id.tv_sms, R.id.tv_internet_mbs,
                R.id.tv_validity, R.id.tv_price, R.id.tv_activition, R.id.tv_deactivation};
        // Minutes, SMS and MBs get unit suffixes, the price gets "Rs." and codes get a trailing #,
        // while on-net "Unlimited" is shown without a suffix and validity is shown as given.
        String[] shown = {"Weekly", "Unlimited", "300 - Mints", "100 - SMS", "500 - MBs", "7 Days", "Rs.120", "*638#", "*638*3#"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        activity.findViewById(R.id.btn_activate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // Activate dials the activation code with # encoded as %23 after "tel: ".
        assertEquals("tel: *638%23", intent.getDataString());
    }
}
