/*
 * Holds the view references for one RecyclerView item card. They are looked up once in the
 * constructor so later binding can set text and click handlers without repeated findViewById
 * calls.
 */
package com.sybenor.tossguru.today;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybenor.tossguru.R;

public class product_recycle_adopter extends RecyclerView.ViewHolder {

    public TextView textviewTitle, textviewDate, textviewDescription, textviewTime,textViewFree;
    /**
     * Only the five text views and btnPay are looked up in the constructor; these fields stay null here.
     */
    public ImageView imageViewFail,imageViewPass,imageView;
    /**
     * Only btnPay is looked up; btnWinerview stays null in this holder.
     */
    public Button btnPay,btnWinerview;
    /**
     * Never assigned in the constructor, so it stays null.
     */
    public TextView textViewResultShow;


    /**
     * itemViews must be inflated from a layout containing these ids; for any id that layout lacks,
     * findViewById returns null and that field stays null.
     */
    public product_recycle_adopter(View itemViews) {
        super(itemViews);

        textviewTitle = itemViews.findViewById(R.id.cardview_news_title);
        textviewDescription = itemViews.findViewById(R.id.cardview_news_desc);
        textviewDate = itemViews.findViewById(R.id.cardview_news_date);
        textviewTime = itemViews.findViewById(R.id.cardview_news_time);
        textViewFree = itemViews.findViewById(R.id.cardview_news_free);
        btnPay = itemViews.findViewById(R.id.btn_pay);
    }

}
