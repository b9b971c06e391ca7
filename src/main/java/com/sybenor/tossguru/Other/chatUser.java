/*
 * Collects a feedback title and description and writes them as one new record under the ChatNews
 * node of the Firebase Realtime Database. The click handler reads both fields, gets a fresh push
 * key and checks that neither field is empty. Only then does it hand everything to sendFeedback.
 * That method builds the record map, writes it, and reports the result with a dialog on success or
 * a toast on failure.
 */
package com.sybenor.tossguru.Other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sybenor.tossguru.R;

import java.util.HashMap;

public class chatUser extends AppCompatActivity {

    //firebase connectivity variables
    private static final int REQUEST_CODE_IMAGE = 101;
    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;
    private EditText editTextTitle, editTextDesc, editTextCharge, editTextWinner;
    private Button buttonFirestore;
    private Button buttonUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_user);

        /*user can send feedback through this activity*/

        buttonUpload = findViewById(R.id.button_upload);
        editTextTitle = findViewById(R.id.edittext_title);
        editTextDesc = findViewById(R.id.edittext_desc);

        // Every feedback record is a child of ChatNews, named by the push key taken at click time.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("ChatNews");

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fetchTitle = editTextTitle.getText().toString();
                String fetchDesc = editTextDesc.getText().toString();
                // push() gives a new unique child key on each click. Nothing is written here; the
                // key only names the record that sendFeedback writes later.
                String fetchPostId = databaseReference.push().getKey();
                // The number of lines the title field wraps to on screen; it is stored as the
                // record's PostViewCount.
                int titleLineCount = editTextTitle.getLineCount();


                // The two checks run independently. If both fields are empty, both toasts appear;
                // if only the title is empty, the first toast shows and the else-if below skips
                // sending.
                if (TextUtils.isEmpty(fetchTitle)) {
                    Toast.makeText(chatUser.this, "Plz add Title", Toast.LENGTH_SHORT).show();
                }
                // Sending needs both fields non-empty: title "Hi" with desc "Ok" passes both
                // checks and reaches sendFeedback.
                if (TextUtils.isEmpty(fetchDesc)) {
                    Toast.makeText(chatUser.this, "Plz add Desc", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(fetchTitle)) {
                    sendFeedback(fetchTitle, fetchDesc, fetchPostId, titleLineCount);
                }

            }
        });

    }

    /**
     * Builds a map with keys Title, Desc, PostId and PostViewCount, then writes it as the whole
     * value of the child named by fetchPostId, replacing anything already stored there.
     */
    private void sendFeedback(String fetchTitle, String fetchDesc, String fetchPostId, final int titleLineCount) {
        HashMap hp = new HashMap();
        hp.put("Title", fetchTitle);
        hp.put("Desc", fetchDesc);
        hp.put("PostId", fetchPostId);
        // Stored as an int, while the other three values are strings.
        hp.put("PostViewCount", titleLineCount);

        // If the write fails, a toast says so and the fields keep their
        // text. On success, the fields are cleared only after the write is confirmed.
        databaseReference.child(fetchPostId).setValue(hp).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Runs once the database confirms the write, using the activity as the dialog's
                // context.
                AlertDialog.Builder builder = new AlertDialog.Builder(chatUser.this);
                builder.setTitle("Thanks!");
                builder.setMessage("Your Feedback Sent Sucess");
                builder.setPositiveButton("Ok", null);
                AlertDialog dialog = builder.create();
                dialog.show();
                editTextTitle.setText("");
                editTextDesc.setText("");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(chatUser.this, "Feedback not sent", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
