/*
 * Shows the details of one package passed in through intent extras and lets the user dial its
 * activation code. onCreate starts an interstitial that shows as soon as it loads, adds a banner
 * ad, and copies the extras into the labels with unit suffixes. It keeps the activation code in a
 * field, and the Activate button later reads it to build its dialer intent.
 */
package com.norvotia.android.simpakages.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.android.simpakages.Config;
import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.model.Pakage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class PakageDetailActivity extends AppCompatActivity {
    TextView tvOnnetMint, tvOffnetMint, tvSms, tvMbs, tvValidity, tvPrice, tvActivition, tvDeActivition, tvPakageName;
    Button btnActivate;
    ArrayList<Pakage> pakageList;
    Bundle bundle;
    /**
     * Kept as a field because the click listener reads it after onCreate returns; it stays null
     * when no extras arrived.
     */
    String activation;
    LinearLayout banner;
    String TAG ="Tag";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pakage_detail);

        LoadinterAd();
        banner = findViewById(R.id.adLayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(Config.ApplovinBannerID);
        banner.addView(adView);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tvOnnetMint = findViewById(R.id.tv_onnet_mint);
        tvOffnetMint = findViewById(R.id.tv_offnet_mint);
        tvSms = findViewById(R.id.tv_sms);
        tvMbs = findViewById(R.id.tv_internet_mbs);
        tvValidity = findViewById(R.id.tv_validity);
        tvPrice = findViewById(R.id.tv_price);
        tvActivition = findViewById(R.id.tv_activition);
        tvDeActivition = findViewById(R.id.tv_deactivation);
        tvPakageName = findViewById(R.id.tv_pakage_name);
        btnActivate = findViewById(R.id.btn_activate);
        pakageList = new ArrayList<>();

        bundle = getIntent().getExtras();
        // Without extras, the labels keep whatever text the layout gives them.
        if (bundle != null) {
            String name = bundle.getString("name");
            String price = bundle.getString("price");
            String validity = bundle.getString("validity");
            String onnet = bundle.getString("onnet");
            String offnet = bundle.getString("offnet");
            String sms = bundle.getString("sms");
            String mb = bundle.getString("mb");
            activation = bundle.getString("activation");
            String deactivation = bundle.getString("deactivation");

            tvPakageName.setText(name);

            // Each count gets its unit suffix unless the value is exactly "Unlimited"; for
            // example, onnet 500 shows "500 - Mints", while "Unlimited" is shown as is. The MB
            // check puts the literal first, so it calls no method on mb itself.
            if (onnet.equals("Unlimited")) {
                tvOnnetMint.setText(onnet);
            } else {
                tvOnnetMint.setText(onnet + " - Mints");
            }

            if (offnet.equals("Unlimited")) {
                tvOffnetMint.setText(offnet);
            } else {
                tvOffnetMint.setText(offnet + " - Mints");
            }

            if (sms.equals("Unlimited")) {
                tvSms.setText(sms);
            } else {
                tvSms.setText(sms + " - SMS");
            }

            if ("Unlimited".equals(mb)) {
                tvMbs.setText(mb);
            } else {
                tvMbs.setText(mb + " - MBs");
            }

            tvValidity.setText(validity);
            // The price gains an "Rs." prefix, so 100 shows Rs.100. The codes arrive without a
            // trailing # and are displayed with one appended.
            tvPrice.setText("Rs." + price);
            tvActivition.setText(activation + "#");
            tvDeActivition.setText(deactivation + "#");
        }

        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_DIAL);
                // Dials the stored code with # encoded as %23 so it stays part of the tel: URI;
                // the dialer opens prefilled and nothing is called automatically.
                i.setData(Uri.parse("tel: " + activation + Uri.encode("#")));
                startActivity(i);
            }
        });
    }

    /**
     * Follows the same pattern as the offer screen: one load, shown from onAdLoaded, logged and
     * cleared on failure, with no retry.
     */
    private void LoadinterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Config.ApplovinInterID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(PakageDetailActivity.this);
                }
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }
}
