package com.norvotia.android.simpakages.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.android.simpakages.Chose_Catagory;
import com.norvotia.android.simpakages.Config;
import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.appUpdate;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        fetchDataFromDataBase();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay runs on a background thread so the UI thread is not blocked. The
                    // Config flags are read after 5000 ms whether or not the fetch has returned,
                    // so a late reply leaves Config's earlier values in charge.
                    Thread.sleep(5000);

                    // An update prompt takes precedence, and isfreeTnternet is consulted only when
                    // appUpdate is false.
                    if(Config.appUpdate){
                        Intent intent = new Intent(SplashActivity.this, appUpdate.class);
                        startActivity(intent);
                    }
                    else{
                        if(Config.isfreeTnternet){
                            startActivity(new Intent(SplashActivity.this, Chose_Catagory.class));
                        }
                        else{
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                    }

                    // Finishing removes the splash from the back stack. An interrupt skips both
                    // navigation and this call.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }



    private void fetchDataFromDataBase(){
        // The single-value listener reads the node once and then detaches, so later remote changes
        // are not picked up here.
        FirebaseDatabase.getInstance().getReference().child(Config.firbaseRootChild).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // parseBoolean gives true only for "true" in any case. Any other text, such as
                // "yes" or "1", becomes false.
                Config.IsAppUpdated = Boolean.parseBoolean(snapshot.child("isAppUpdated").getValue().toString());
                Config.showRateUsNotification = Boolean.parseBoolean(snapshot.child("showRateUsNotification").getValue().toString());
                Config.pakageNname = String.valueOf(snapshot.child("pakageName").getValue().toString());
                Config.notiHeadline = String.valueOf(snapshot.child("notiHeadline").getValue().toString());
                Config.notiDescription = String.valueOf(snapshot.child("notiDescription").getValue().toString());
                Config.appUrl = String.valueOf(snapshot.child("appUrl").getValue().toString());
                Config.isFbBanner = Boolean.parseBoolean(snapshot.child("isFbBanner").getValue().toString());
                Config.isFbInterstitial = Boolean.parseBoolean(snapshot.child("isFbInterstitial").getValue().toString());
                Config.isfreeTnternet = Boolean.parseBoolean(snapshot.child("isfreeTnternet").getValue().toString());
                Config.appUpdate = Boolean.parseBoolean(snapshot.child("appUpdate").getValue().toString());
                Config.appUpdateUrl = String.valueOf(snapshot.child("appUpdateUrl").getValue().toString());



                //Ads
                Config.ApplovinBannerID = String.valueOf(snapshot.child("ApplovinBannerID").getValue().toString());
                Config.ApplovinInterID = String.valueOf(snapshot.child("ApplovinInterID").getValue().toString());
                Config.ApplovinNativeID = String.valueOf(snapshot.child("ApplovinNativeID").getValue().toString());




            }

            // On cancellation Config keeps whatever values it already held.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
