/*
 * Shows a splash layout, starts a one-time read of remote settings from Firebase Realtime Database
 * into static Config fields, and after a fixed five-second wait opens one of three screens. The
 * read and the timer run independently and share only Config's static fields. When the wait ends,
 * the thread reads Config.appUpdate and Config.isfreeTnternet as they stand. So if the database
 * has not answered by then, Config's existing values pick the screen.
 */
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

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The read is started before the timer so it gets the full five seconds to fill Config. A
        // single-value listener is called once and is not kept.
        fetchDataFromDataBase();

        // The wait runs off the main thread so the splash layout stays drawn. startActivity and
        // finish are then called from this background thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    // Back during the delay finishes the splash, and then nothing opens.
                    if (isFinishing()) {
                        return;
                    }

                    // The update screen takes priority. Only when appUpdate is false does
                    // isfreeTnternet choose. For example, appUpdate false and isfreeTnternet true
                    // opens Chose_Catagory, while both false opens MainActivity.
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

                    // Finishing removes the splash, so Back from the opened screen does not return
                    // here.
                    finish();
                } catch (InterruptedException e) {
                    // An interrupt skips both navigation and finish, leaving the splash on screen.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }



    private void fetchDataFromDataBase(){
        // Reads the whole subtree under Config.firbaseRootChild in one call, and each line below
        // looks up one child key of that snapshot.
        FirebaseDatabase.getInstance().getReference().child(Config.firbaseRootChild).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // parseBoolean gives true only for "true" in any case. Any other text, such as
                // "yes" or "1", becomes false. A missing or null child keeps Config's value.
                Config.IsAppUpdated = Boolean.parseBoolean(Objects.toString(snapshot.child("isAppUpdated").getValue(), String.valueOf(Config.IsAppUpdated)));
                Config.showRateUsNotification = Boolean.parseBoolean(Objects.toString(snapshot.child("showRateUsNotification").getValue(), String.valueOf(Config.showRateUsNotification)));
                // Text fields store the child's toString form, so a numeric value in the database
                // becomes its digits as text. A missing child keeps the current value.
                Config.pakageNname = Objects.toString(snapshot.child("pakageName").getValue(), Config.pakageNname);
                Config.notiHeadline = Objects.toString(snapshot.child("notiHeadline").getValue(), Config.notiHeadline);
                Config.notiDescription = Objects.toString(snapshot.child("notiDescription").getValue(), Config.notiDescription);
                Config.appUrl = Objects.toString(snapshot.child("appUrl").getValue(), Config.appUrl);
                Config.isFbBanner = Boolean.parseBoolean(Objects.toString(snapshot.child("isFbBanner").getValue(), String.valueOf(Config.isFbBanner)));
                Config.isFbInterstitial = Boolean.parseBoolean(Objects.toString(snapshot.child("isFbInterstitial").getValue(), String.valueOf(Config.isFbInterstitial)));
                Config.isfreeTnternet = Boolean.parseBoolean(Objects.toString(snapshot.child("isfreeTnternet").getValue(), String.valueOf(Config.isfreeTnternet)));
                // appUpdate and isfreeTnternet are the two values the timer thread reads. They
                // affect navigation only if this callback runs before the five seconds end.
                Config.appUpdate = Boolean.parseBoolean(Objects.toString(snapshot.child("appUpdate").getValue(), String.valueOf(Config.appUpdate)));
                Config.appUpdateUrl = Objects.toString(snapshot.child("appUpdateUrl").getValue(), Config.appUpdateUrl);



                //Ads
                Config.ApplovinBannerID = Objects.toString(snapshot.child("ApplovinBannerID").getValue(), Config.ApplovinBannerID);
                Config.ApplovinInterID = Objects.toString(snapshot.child("ApplovinInterID").getValue(), Config.ApplovinInterID);
                Config.ApplovinNativeID = Objects.toString(snapshot.child("ApplovinNativeID").getValue(), Config.ApplovinNativeID);




            }

            // On cancellation nothing is written, so every Config field keeps its earlier value
            // and the timer still navigates on those.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
