/*
 * Shows the launcher screen and ties each of its three buttons to a different activity: Today,
 * chatUser and About. openOnClick stores the target class inside the button's listener, so every
 * click builds a fresh explicit Intent from Home to that class and starts it.
 */
package com.sybenor.tossguru;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.sybenor.tossguru.Other.About;
import com.sybenor.tossguru.Other.chatUser;

/**
 * The launcher screen: one button each to Today, the feedback form and About.
 */
public class Home extends AppCompatActivity {

    Button btnToday, btnFeedback, btnAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        btnToday = findViewById(R.id.btn_today);
        btnFeedback = findViewById(R.id.btn_feedback);
        btnAbout = findViewById(R.id.btn_about);

        openOnClick(btnToday, Today.class);
        openOnClick(btnFeedback, chatUser.class);
        openOnClick(btnAbout, About.class);
    }

    /**
     * screen is final so the anonymous listener can capture it and use it on every later click.
     */
    private void openOnClick(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, screen));
            }
        });
    }
}
