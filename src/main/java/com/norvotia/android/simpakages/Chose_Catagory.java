package com.norvotia.android.simpakages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.android.simpakages.activity.MainActivity;

/**
 * Lets the user choose the category to browse. The SIM packages are the app's one category.
 */
public class Chose_Catagory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_catagory);

        findViewById(R.id.btn_sim_packages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Chose_Catagory.this, MainActivity.class));
            }
        });
    }
}
