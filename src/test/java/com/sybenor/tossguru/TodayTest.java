/*
 * Robolectric tests for the Today news list and the TossShow screen its pay button opens. Each
 * test clears the database, writes rows under News, opens Today and advances the main looper two
 * seconds, after which the list must have its adapter; cards are read from view holders by adapter
 * position. The tall-screen qualifier keeps both cards laid out, since
 * findViewHolderForAdapterPosition gives null for a position not in the layout.
 */
package com.sybenor.tossguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.sybenor.tossguru.today.TossShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** A screen tall enough for two cards. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    private ActivityController<Today> controller;
    private Today today;

    @Before
    public void clearDatabase() {
        // Writing null at the root removes every node, so rows from another test can't appear as
        // cards.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /**
     * Each text field is derived from title, so a card shows which row it holds: title Second
     * gives Second desc, Second date and Second time.
     */
    private static void putNews(String key, String title, String category) {
        Map<String, Object> row = new HashMap<>();
        row.put("Title", title);
        row.put("Desc", title + " desc");
        row.put("DateStamp", title + " date");
        row.put("TimeStamp", title + " time");
        row.put("ImgCategory", category);
        FirebaseDatabase.getInstance().getReference("News").child(key).setValue(row);
    }

    private RecyclerView openToday() {
        today = (controller = Robolectric.buildActivity(Today.class).setup()).get();
        RecyclerView list = today.findViewById(R.id.recyclerview_news);
        // The adapter must still be unset right after setup; it is expected only once the delayed
        // work below has run.
        assertNull(list.getAdapter());
        // Moves the looper clock forward two seconds, running anything posted with a delay up to
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list;
    }

    private static View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private int loadingVisibility(int id) {
        return today.findViewById(id).getVisibility();
    }

    @Test
    public void listsNewsWithTheLastKeyOnTop() {
        // Key b is written before a, yet position 0 holds First (key a) because rows come in key
        // order, and position 1 is drawn above it, so the last key shows on top.
        putNews("b", "Second", "Paid");
        putNews("a", "First", "Free");
        RecyclerView list = openToday();

        View first = card(list, 0), second = card(list, 1);
        assertEquals("First", text(first, R.id.cardview_news_title));
        assertEquals("Second", text(second, R.id.cardview_news_title));
        assertEquals("Second desc", text(second, R.id.cardview_news_desc));
        assertEquals("Second date", text(second, R.id.cardview_news_date));
        assertEquals("Second time", text(second, R.id.cardview_news_time));
        assertEquals("Paid", text(second, R.id.cardview_news_free));
        assertTrue(second.getTop() < first.getTop());
        // Once rows arrive, both loading views are hidden.
        assertEquals(View.GONE, loadingVisibility(R.id.progressBar3));
        assertEquals(View.GONE, loadingVisibility(R.id.lottieanimationView));
    }

    @Test
    public void emptyNewsKeepsTheLoadingViews() {
        RecyclerView list = openToday();

        // With no rows the adapter exists but is empty, and both loading views stay visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, loadingVisibility(R.id.progressBar3));
        assertEquals(View.VISIBLE, loadingVisibility(R.id.lottieanimationView));
    }

    @Test
    public void payOnAPaidRowOpensTossShowWithTheSavedResult() {
        putNews("a", "Match", "Free");
        putNews("b", "Final", "Paid");
        RecyclerView list = openToday();

        // Only the Paid row shows the pay button; the Free row at position 0 hides it.
        assertEquals(View.GONE, card(list, 0).findViewById(R.id.btn_pay).getVisibility());
        View pay = card(list, 1).findViewById(R.id.btn_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());

        pay.performClick();
        Intent started = shadowOf(today).getNextStartedActivity();
        assertEquals(TossShow.class.getName(), started.getComponent().getClassName());
        assertEquals("0", started.getStringExtra("MatchResultShow"));

        // With nothing saved the extra is 0; after countervalue 7 is committed to saveData the
        // next click sends 7, so the value is read at click time, not when the card was bound.
        today.getSharedPreferences("saveData", Context.MODE_PRIVATE).edit().putString("countervalue", "7").commit();
        pay.performClick();
        assertEquals("7", shadowOf(today).getNextStartedActivity().getStringExtra("MatchResultShow"));

        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        // Rebinding the same holder to the Free row must hide its pay button again, so a reused
        // card keeps no leftover button.
        assertEquals(View.GONE, pay.getVisibility());
    }

    @Test
    public void closedTodayStopsListening() {
        // Destroyed right after setup; openToday's two-second idle below also runs any work this
        // instance queued, and its adapter must still stay null.
        Today closedEarly = Robolectric.buildActivity(Today.class).setup().destroy().get();
        RecyclerView list = openToday();
        controller.destroy();
        // Written after destroy, this row must not reach the list, so Today stops listening once
        // destroyed.
        putNews("a", "Late", "Free");

        assertNull(closedEarly.adapter);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tossShowShowsTheResultAndGoesBackHome() {
        TossShow show = Robolectric.buildActivity(TossShow.class,
                new Intent().putExtra("MatchResultShow", "Heads")).setup().get();

        // TossShow shows the MatchResultShow extra as its text, and its back button starts Home.
        assertEquals("Heads", ((TextView) show.findViewById(R.id.textview_tossshow)).getText().toString());
        show.findViewById(R.id.btn_back).performClick();
        assertEquals(Home.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
    }
}
