/*
 * Robolectric tests for the feedback form in chatUser: they fill the title and description fields,
 * press upload, and check the thanks dialog, the toasts and the children written under ChatNews.
 * Each test first wipes the database so counts start from zero, then reads ChatNews back through a
 * value listener that is removed at once.
 */
package com.sybenor.tossguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sybenor.tossguru.Other.chatUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatUserTest {

    private chatUser chat;
    private EditText title, desc;

    @Before
    public void openForm() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        chat = Robolectric.buildActivity(chatUser.class).setup().get();
        title = chat.findViewById(R.id.edittext_title);
        desc = chat.findViewById(R.id.edittext_desc);
    }

    private void send(String titleText, String descText) {
        title.setText(titleText);
        desc.setText(descText);
        chat.findViewById(R.id.button_upload).performClick();
        // Runs whatever the click queued on the main thread, so the dialog and toasts exist before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> chatNews() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("ChatNews");
        Map<?, ?>[] read = new Map<?, ?>[1];
        ValueEventListener listener = snapshot -> read[0] = snapshot.getValue(Map.class);
        // The read works only because the listener reports the current node before
        // addValueEventListener returns; removing it straight away keeps later writes from
        // replacing read[0].
        ref.removeEventListener(ref.addValueEventListener(listener));
        // Null when ChatNews has no children, which the empty-field test checks.
        return (Map<String, Map<String, Object>>) read[0];
    }

    @Test
    public void eachSendWritesOneChildAndThanks() {
        send("Great", "Nice tips");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Thanks!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("", title.getText().toString());
        assertEquals("", desc.getText().toString());
        // A second send after the form was cleared must add a new child rather than overwrite the
        // first, so two children are expected.
        send("Again", "More tips");

        Map<String, Map<String, Object>> news = chatNews();
        assertEquals(2, news.size());
        String[] titles = {"Great", "Again"}, descs = {"Nice tips", "More tips"};
        int i = 0;
        // Children come back in key order, and the check expects the first send before the second,
        // so keys must sort by write order; each child also stores its own key as PostId and
        // starts with PostViewCount 1.
        for (Map.Entry<String, Map<String, Object>> child : news.entrySet()) {
            assertEquals(titles[i], child.getValue().get("Title"));
            assertEquals(descs[i++], child.getValue().get("Desc"));
            assertEquals(child.getKey(), child.getValue().get("PostId"));
            assertEquals(1, child.getValue().get("PostViewCount"));
        }
    }

    @Test
    public void anEmptyFieldGivesItsToastAndWritesNothing() {
        send("", "");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Plz add Title"));
        assertTrue(ShadowToast.showedToast("Plz add Desc"));

        // Only the title is empty now, so exactly one more toast appears, three in all, and no
        // ChatNews node is ever written.
        send("", "Nice tips");
        assertEquals("Plz add Title", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(chatNews());
    }
}
