/*
 * Reads the packages for one network and offer from a comma-separated raw resource and shows them
 * in a RecyclerView through PakagesAdapter. A tap opens PakageDetailActivity with the package's
 * nine fields as string extras. The "networkId" and "offerId" extras both default to 1. The list
 * is built once in onCreate and shared by reference with the adapter and the click listener, so a
 * position from the adapter indexes the same list.
 */
package com.norvotia.android.simpakages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.android.simpakages.R;
import com.norvotia.android.simpakages.adapter.PakagesAdapter;
import com.norvotia.android.simpakages.model.Pakage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the packages of one network and offer category. Network 5 is handled like 1.
 */
public class PakageActivity extends AppCompatActivity {
    RecyclerView rvPakages;
    ArrayList<Pakage> pakageList;
    PakagesAdapter pakagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pakage);

        // With networkId 5 and offerId 3 the key built below becomes "1,3,", so Warid is served
        // from Jazz's lines.
        int networkId = getIntent().getIntExtra("networkId", 1);
        if (networkId == 5) {
            networkId = 1;
        }
        // The trailing comma makes the prefix match whole ids: "1,3," does not match a line
        // starting "1,30,", while "1,3" would.
        String key = networkId + "," + getIntent().getIntExtra("offerId", 1) + ",";

        // Each line of res/raw/pakages is the network id, the offer id, then the nine values of a
        // package.
        pakageList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.pakages)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    // Splitting gives the two ids followed by the values, and copyOfRange keeps
                    // indexes 2 to 10, the nine values Pakage reads in order. A matching line with
                    // fewer than eleven fields, or one whose trailing values are empty (split
                    // drops trailing empty strings), gets nulls padded into the copy for the
                    // missing places.
                    pakageList.add(new Pakage(Arrays.copyOfRange(line.split(","), 2, 11)));
                }
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so the activity fails to start rather than
            // showing a partial list.
            throw new RuntimeException(e);
        }

        rvPakages = findViewById(R.id.rv_pakages);
        rvPakages.setLayoutManager(new LinearLayoutManager(this));
        pakagesAdapter = new PakagesAdapter(pakageList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position comes from PakagesAdapter, which indexes this same pakageList.
                Pakage pakage = pakageList.get(position);
                Intent intent = new Intent(PakageActivity.this, PakageDetailActivity.class);
                intent.putExtra("name", pakage.name);
                intent.putExtra("price", pakage.price);
                intent.putExtra("validity", pakage.validity);
                intent.putExtra("onnet", pakage.onnet);
                intent.putExtra("offnet", pakage.offnet);
                intent.putExtra("sms", pakage.sms);
                intent.putExtra("mb", pakage.mb);
                intent.putExtra("activation", pakage.activation);
                intent.putExtra("deactivation", pakage.deactivation);
                startActivity(intent);
            }
        });
        rvPakages.setAdapter(pakagesAdapter);
    }
}
