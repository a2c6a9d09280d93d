/*
 * Shows the offer-category screen for one mobile network, with a drawer of USSD shortcuts for that
 * network. onCreate reads the network id from the launching intent and themes the toolbar and
 * headers for it. It then fills a fixed four-item offer list and, when an item is tapped, opens
 * PakageActivity with the network and offer ids. Drawer items go through onNavigationItemSelected
 * to helpers that pick a code by networkId and hand it to processUSSD, which opens the dialer
 * prefilled instead of placing the call. Two dialogs first collect a recipient number and amount,
 * or a card number, while a banner and an interstitial ad load alongside.
 */
package com.norvotia.android.simpakages.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.android.simpakages.Config;
import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.adapter.OffersAdapter;
import com.norvotia.android.simpakages.model.Offer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class OfferActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    RecyclerView rvOffers;
    ArrayList<Offer> offerList;
    OffersAdapter offersAdapter;
    /**
     * Filled from the "id" extra and defaults to 1. Every branch below tests it: 1 and 5 are
     * always handled the same way, and any other value matches no branch, so nothing is themed or
     * dialed for it.
     */
    int networkId;
    LinearLayout ivHeader;
    Toolbar toolbar;
    LinearLayout banner;
    String TAG ="Tag";
    /**
     * Hold the last values read from the share and recharge dialogs; each Proceed click overwrites
     * them before building a code.
     */
    String cardNumber="",mobile="",amount="";
    /**
     * Set only from the load callback and reset to null when loading fails.
     */
    private InterstitialAd mInterstitialAd;
    int counter=1;
    int fbCounter=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);

        rvOffers = findViewById(R.id.rv_offers);
        offerList = new ArrayList<>();
        ivHeader = findViewById(R.id.iv_header);
        toolbar = findViewById(R.id.toolbar);

        // The interstitial load starts before the views are wired, and its callback shows the ad
        // as soon as it arrives, so it can appear over this screen at any time after onCreate.
        LoadinterAd();
        banner = findViewById(R.id.adLayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(Config.ApplovinBannerID);
        banner.addView(adView);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        networkId = getIntent().getIntExtra("id", 1);

        // Ids 1 and 5 share the same title and artwork; both the drawer header's background and
        // the page header switch with the network.
        if (networkId == 1 || networkId == 5) {
            toolbar.setTitle("Jazz Offer");
            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);
            LinearLayout header = headerView.findViewById(R.id.network_header);
            header.setBackgroundResource(R.drawable.banner_jazz);
            ivHeader.setBackgroundResource(R.drawable.header_1);
        } else if (networkId == 2) {
            toolbar.setTitle("Zong Offer");
            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);
            LinearLayout header = headerView.findViewById(R.id.network_header);
            header.setBackgroundResource(R.drawable.banner_zong);
            ivHeader.setBackgroundResource(R.drawable.header_4);
        } else if (networkId == 3) {
            toolbar.setTitle("Telenor Offer");
            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);
            LinearLayout header = headerView.findViewById(R.id.network_header);
            header.setBackgroundResource(R.drawable.banner_telenor);
            ivHeader.setBackgroundResource(R.drawable.header_2);
        } else if (networkId == 4) {
            toolbar.setTitle("Ufone Offer");
            NavigationView navigationView = findViewById(R.id.nav_view);
            View headerView = navigationView.getHeaderView(0);
            LinearLayout header = headerView.findViewById(R.id.network_header);
            header.setBackgroundResource(R.drawable.banner_ufone);
            ivHeader.setBackgroundResource(R.drawable.header_3);
        }

        offerList.add(new Offer(1, "Call Offer",
                Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ic_call_offer)));
        offerList.add(new Offer(2, "SMS Offer",
                Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ic_sms_offer)));
        offerList.add(new Offer(3, "Internet Offer",
                Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ic_internet_offer)));
        offerList.add(new Offer(4, "Other Offer",
                Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ic_other_offer)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOffers.setLayoutManager(layoutManager);
        // The listener gets the adapter position, which indexes offerList directly because this
        // class never changes the list after filling it.
        offersAdapter = new OffersAdapter(offerList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // PakageActivity receives the network under "networkId", a different key from the
                // "id" this screen reads.
                Intent intent = new Intent(OfferActivity.this, PakageActivity.class);
                intent.putExtra("networkId", networkId);
                intent.putExtra("offerId", offerList.get(position).id);
                startActivity(intent);
            }
        });
        rvOffers.setAdapter(offersAdapter);

        // Installs the toolbar as the action bar and hooks up the drawer toggle; the toolbar title
        // has already been set by this point.
        setUpDrawer();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does back leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void setUpDrawer() {
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer events so the toolbar icon tracks the drawer, and syncState
        // aligns the icon with the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int ID = item.getItemId();

        if (ID == R.id.nav_check_remaining_balance) {
            checkBalance();
        } else if (ID == R.id.nav_check_remaining_sms) {
            checkSMS();
        } else if (ID == R.id.nav_check_remaining_minutes) {
            checkMinutes();
        } else if (ID == R.id.nav_check_remaining_internet) {
            checkInternet();
        } else if (ID == R.id.nav_get_advance_balance) {
            getAdvance();
        } else if (ID == R.id.nav_balance_share) {
            balanceShare();
        } else if (ID == R.id.nav_card_recharge) {
            cardRechargeDialog();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Builds the share dialog but shows it only for networks other than 2; network 2 gets the
     * separate one-field dialog from zongBalanceShare instead.
     */
    private void balanceShare() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setContentView(R.layout.share_balance_dialog);
        final TextView mobileNumberCount = d.findViewById(R.id.tv_total_number_count);
        final EditText etRecipientMobile = d.findViewById(R.id.et_recipient_mobile_number);
        final EditText etAmount = d.findViewById(R.id.et_amount);

        etRecipientMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live counter against 12 characters; for example, 5 typed characters show "5/12".
                mobileNumberCount.setText(s.length() + "/12");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btnProceed = d.findViewById(R.id.btn_proceed);
        Button btnCancel = d.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked. Under 12 characters shows a toast and keeps the
                // dialog open, exactly 12 dismisses it and dials, and anything longer only
                // dismisses it. The amount is not checked.
                mobile = etRecipientMobile.getText().toString();
                amount = etAmount.getText().toString();

                if (mobile.length() < 12) {
                    Toast.makeText(OfferActivity.this, "Mobile number must be 12 digit",
                            Toast.LENGTH_SHORT).show();
                } else if (mobile.length() == 12) {
                    d.dismiss();

                    // Example: network 3, mobile 123456789012 and amount 50 give
                    // *1*1*123456789012*50%23. Network 4's code carries no amount, and network 2
                    // never reaches this dialog.
                    if (networkId == 1 || networkId == 5) {
                        processUSSD("*100*" + mobile + "*" + amount + Uri.encode("#"));
                    } else if (networkId == 3) {
                        processUSSD("*1*1*" + mobile + "*" + amount + Uri.encode("#"));
                    } else if (networkId == 4) {
                        processUSSD("*123*" + mobile + Uri.encode("#"));
                    }
                } else {
                    d.dismiss();
                }
            }
        });

        if (networkId == 2) {
            zongBalanceShare();
        } else {
            d.show();
        }
    }

    /**
     * Dials the Zong share code with the number entered in this dialog.
     */
    private void zongBalanceShare() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setContentView(R.layout.zong_balance_share);
        final EditText etRecipientMobile = d.findViewById(R.id.et_recipient_mobile_number);

        Button btnProceed = d.findViewById(R.id.btn_proceed);
        Button btnCancel = d.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the share dialog, the number is not length-checked: whatever was typed is
                // dialed and the dialog closes.
                mobile = etRecipientMobile.getText().toString();
                processUSSD("*828*" + mobile + Uri.encode("#"));
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Uses the same length rules as balance share but against 14 characters, and network 2 is
     * handled here too. Networks 1, 5 and 4 use the same *123* prefix.
     */
    private void cardRechargeDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setContentView(R.layout.card_recharge_dialog);
        final TextView cardNumberCount = d.findViewById(R.id.tv_total_number_count);
        final EditText etCardNumber = d.findViewById(R.id.et_card_number);

        // set character count
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardNumberCount.setText(s.length() + "/14");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btnProceed = d.findViewById(R.id.btn_proceed);
        Button btnCancel = d.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cardNumber = etCardNumber.getText().toString();
                // For example, 13 characters show the toast and keep the dialog open, 14 close it
                // and dial prefix plus card plus %23, and 15 close it without dialing.
                if (cardNumber.length() < 14) {
                    Toast.makeText(OfferActivity.this, "Card number must be 14 digit",
                            Toast.LENGTH_SHORT).show();
                } else if (cardNumber.length() == 14) {
                    d.dismiss();

                    if (networkId == 1 || networkId == 5) {
                        processUSSD("*123*" + cardNumber + Uri.encode("#"));
                    } else if (networkId == 2) {
                        processUSSD("*101*" + cardNumber + Uri.encode("#"));
                    } else if (networkId == 3) {
                        processUSSD("*555*" + cardNumber + Uri.encode("#"));
                    } else if (networkId == 4) {
                        processUSSD("*123*" + cardNumber + Uri.encode("#"));
                    }
                } else {
                    d.dismiss();
                }
            }
        });

        d.show();
    }

    /**
     * This method, the other three check helpers and getAdvance only pick a fixed code per
     * network. Several networks reuse one code across helpers; for example, 1 and 5 send *110# for
     * SMS, minutes and internet, and 3 sends *444# for both balance and SMS.
     */
    private void checkBalance() {
        if (networkId == 1 || networkId == 5) {
            processUSSD("*111" + Uri.encode("#"));
        } else if (networkId == 2) {
            processUSSD("*222" + Uri.encode("#"));
        } else if (networkId == 3) {
            processUSSD("*444" + Uri.encode("#"));
        } else if (networkId == 4) {
            processUSSD("*124" + Uri.encode("#"));
        }
    }

    private void checkSMS() {
        if (networkId == 1 || networkId == 5) {
            processUSSD("*110" + Uri.encode("#"));
        } else if (networkId == 2) {
            processUSSD("*102*2" + Uri.encode("#"));
        } else if (networkId == 3) {
            processUSSD("*444" + Uri.encode("#"));
        } else if (networkId == 4) {
            processUSSD("*124" + Uri.encode("#"));
        }
    }

    private void checkMinutes() {
        if (networkId == 1 || networkId == 5) {
            processUSSD("*110" + Uri.encode("#"));
        } else if (networkId == 2) {
            processUSSD("*102*3" + Uri.encode("#"));
        } else if (networkId == 3) {
            processUSSD("*222" + Uri.encode("#"));
        } else if (networkId == 4) {
            processUSSD("*707" + Uri.encode("#"));
        }
    }

    private void checkInternet() {
        if (networkId == 1 || networkId == 5) {
            processUSSD("*110" + Uri.encode("#"));
        } else if (networkId == 2) {
            processUSSD("*102*4" + Uri.encode("#"));
        } else if (networkId == 3) {
            processUSSD("*999" + Uri.encode("#"));
        } else if (networkId == 4) {
            processUSSD("*706" + Uri.encode("#"));
        }
    }

    private void getAdvance() {
        if (networkId == 1 || networkId == 5) {
            processUSSD("*112" + Uri.encode("#"));
        } else if (networkId == 2) {
            processUSSD("*911" + Uri.encode("#"));
        } else if (networkId == 3) {
            processUSSD("*0" + Uri.encode("#"));
        } else if (networkId == 4) {
            processUSSD("*456" + Uri.encode("#"));
        }
    }

    /**
     * Opens the dialer prefilled with the code rather than calling, so no call permission is
     * needed. Callers pass "#" as Uri.encode("#"), which is %23, because a raw # would start the
     * URI fragment and be dropped from the number. For example, *111%23 becomes tel: *111%23,
     * which the dialer shows as *111#.
     */
    private void processUSSD(String ussd) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel: " + ussd));
        startActivity(i);
    }

    /**
     * Requests one interstitial and shows it from onAdLoaded, that is, as soon as it loads; a
     * failure is logged and clears the field, with no retry.
     */
    private void LoadinterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Config.ApplovinInterID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(OfferActivity.this);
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
