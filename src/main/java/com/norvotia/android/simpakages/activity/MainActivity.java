/*
 * Shows five network buttons and opens OfferActivity with the chosen network's 1-based index in
 * the "id" extra. The order of the buttons array fixes which number each network gets.
 */
package com.norvotia.android.simpakages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.android.simpakages.R;

/**
 * The network chooser. Each button opens OfferActivity with its network's id, 1 Jazz to 5 Warid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] buttons = {R.id.btn_jazz, R.id.btn_zong, R.id.btn_telenor, R.id.btn_ufone, R.id.btn_warid};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local on each pass because the anonymous listener can only
            // capture final values. Since i is 0-based, index 4 (btn_warid) sends 5.
            final int networkId = i + 1;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, OfferActivity.class);
                    intent.putExtra("id", networkId);
                    startActivity(intent);
                }
            });
        }
    }
}
