/*
 * Shows a result string passed in by the launching Intent under the "MatchResultShow" extra and
 * gives a back button that opens Home. onCreate sets the layout, looks up both views, then wires
 * the button and fills the text.
 */
package com.sybenor.tossguru.today;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sybenor.tossguru.Home;
import com.sybenor.tossguru.R;

public class TossShow extends AppCompatActivity {

    TextView textViewShow;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toss_show);

        textViewShow = findViewById(R.id.textview_tossshow);
        btnBack = findViewById(R.id.btn_back);
        // Must run after btnBack is assigned above, or setOnClickListener would be called on null.
        backbuttoncls();


        // If the extra is absent, getStringExtra returns null and the text view ends up empty.
        textViewShow.setText(getIntent().getStringExtra("MatchResultShow"));

    }

    private void backbuttoncls() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Home as a new activity without finishing this screen.
                Intent in = new Intent(TossShow.this, Home.class);
                startActivity(in);
            }
        });
    }
}
