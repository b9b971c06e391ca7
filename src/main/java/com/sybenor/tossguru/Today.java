/*
 * Lists the children of the News node of the Firebase Realtime Database in reversed order, and for
 * paid entries offers a button that opens a detail screen. onCreate secures the window and builds
 * the list after a delay. Each bound row hides the loading views and shows the pay button only
 * when the category is Paid. Tapping that button reads a saved counter from preferences and starts
 * TossShow with it. onDestroy stops the adapter's listener if the list was ever built.
 */
package com.sybenor.tossguru;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sybenor.tossguru.today.TossShow;
import com.sybenor.tossguru.today.product_recycle_adopter;

public class Today extends AppCompatActivity {
    public static final String SHARED_PREFS = "sharedPrefs";
    private static final String TAG = Today.class.getSimpleName();
    public static final String MatchResultShow = null;

    FirebaseRecyclerAdapter<quoteData, product_recycle_adopter> adapter;
    Button btnPay, buttonPayment;
    DatabaseReference databaseReference;
    RecyclerView.LayoutManager layoutManager;
    LottieAnimationView lottieAnimationView;
    FirebaseRecyclerOptions<quoteData> options;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    boolean resultshowtrue = false;
    /**
     * The last counter string read in resultPassNextCls; it stays null until a pay button is
     * tapped.
     */
    private String counter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);

        /*displaying content of today in recycler view*/

        //block screenshots and hide the content in the recent apps screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Both loading views stay visible until the first row binds, so they are never hidden if
        // News has no children.
        progressBar = findViewById(R.id.progressBar3);
        lottieAnimationView = findViewById(R.id.lottieanimationView);

        // The adapter is created on the main thread after a fixed 2000 ms, unless the activity
        // was destroyed before then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) recyclernewscls();
            }
        },2000);

    }

    private void recyclernewscls() {

        recyclerView = findViewById(R.id.recyclerview_news);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // This manager replaces the one set just above. Reverse layout with stack-from-end puts
        // the last query item on top: children A, B, C show as C, B, A from top to bottom.
        layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        // The query has no ordering clause, so children come in the database's default key order.
        databaseReference = FirebaseDatabase.getInstance().getReference("News");
        options = new FirebaseRecyclerOptions.Builder<quoteData>()
                .setQuery(databaseReference, quoteData.class)
                .build();
        // Turns each News child into a quoteData and binds it to a row; while it is listening, the
        // adapter keeps the list in step with the database.
        adapter = new FirebaseRecyclerAdapter<quoteData, product_recycle_adopter>(options) {
            @NonNull
            @Override
            public product_recycle_adopter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerviewlayout_news, parent, false);
                return new product_recycle_adopter(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull product_recycle_adopter holder, final int position, @NonNull final quoteData model) {

                String imgCategory = model.getImgCategory();

                // These calls run on every bind, but only the first bind changes anything.
                progressBar.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.GONE);

                /*binding data from firebase database to recyclerviewlayout*/
                holder.textviewTitle.setText(model.getTitle());
                holder.textviewDescription.setText(model.getDesc());
                holder.textviewDate.setText(model.getDateStamp());
                holder.textviewTime.setText(model.getTimeStamp());
                holder.textViewFree.setText(model.getImgCategory());

                // Only the exact string Paid shows the button; any other category, such as Free,
                // hides it.
                if (imgCategory.equals("Paid")){
                    holder.btnPay.setVisibility(View.VISIBLE);
                    holder.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resultPassNextCls();
                        }
                    });
                } else {
                    // Rows are recycled, so a holder that last showed a Paid item must have its
                    // button hidden again here.
                    holder.btnPay.setVisibility(View.GONE);
                }


            }


        };

        // The adapter gets no data until startListening is called, and none after onDestroy.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is created only by the delayed runnable, so it is still null if the activity
        // closes within the first 2000 ms.
        if (adapter != null) adapter.stopListening();
    }




    /**
     * Reads the string saved under countervalue in the saveData preferences, using "0" when
     * nothing is stored. It passes that string to TossShow under the MatchResultShow extra key.
     */
    private void resultPassNextCls() {
        SharedPreferences sharedPreferences = getSharedPreferences("saveData", MODE_PRIVATE);
        counter = sharedPreferences.getString("countervalue",String.valueOf(0));

        Intent intent = new Intent(Today.this, TossShow.class);
        intent.putExtra("MatchResultShow", counter);
        startActivity(intent);

    }
}
