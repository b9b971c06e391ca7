/*
 * Shows a fixed about screen by inflating its layout; it keeps no state and handles no input.
 */
package com.sybenor.tossguru.Other;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sybenor.tossguru.R;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

    }
}
