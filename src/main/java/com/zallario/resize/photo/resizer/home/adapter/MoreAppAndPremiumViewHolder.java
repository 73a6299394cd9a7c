/*
 * Binds one home-list row that shows up to two "more app" cards from the item's list and a premium
 * card with two overlaid layouts that cross-fade on a timer. bind(item) decides which cards are
 * visible and fills the app slots. bind() resets the fade and restarts the timer. An attach
 * listener registered in the constructor calls bind() whenever the row is attached and clears the
 * handler's queue on detach. Clicks on the cards go to the shared HomeContract.View.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.home.HomeContract;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreApp;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Row that shows up to two "more app" cards and the rotating premium card. The handler loop
 * started by bind() keeps running until the next bind() call or until the row leaves the window,
 * and starts again when the row is attached.
 */
public class MoreAppAndPremiumViewHolder extends RecyclerView.ViewHolder {

    private HomeContract.View homeView;
    /**
     * Replaced with a fresh Handler by every bind() call, and stays null until the first one.
     */
    private Handler goPremiumHandler;

    @BindView(R.id.more_app_left_card_view)
    CardView moreAppLeftCardView;

    @BindView(R.id.more_app_layout)
    LinearLayout moreAppLayout;

    @BindView(R.id.more_app_left_button_layout)
    RelativeLayout moreAppLeftButtonLayout;

    @BindView(R.id.more_app_left_image_view)
    ImageView moreAppLeftImageView;

    @BindView(R.id.more_app_left_name_text_view)
    TextView moreAppLeftNameTextView;

    @BindView(R.id.more_app_right_card_view)
    CardView moreAppRightCardView;

    @BindView(R.id.more_app_right_button_layout)
    RelativeLayout moreAppRightButtonLayout;

    @BindView(R.id.more_app_right_image_view)
    ImageView moreAppRightImageView;

    @BindView(R.id.more_app_right_name_text_view)
    TextView moreAppRightNameTextView;

    @BindView(R.id.go_premium_cardview)
    CardView premiumCardView;

    @BindView(R.id.try_free_premium_layout)
    RelativeLayout tryFreePremiumLayout;

    @BindView(R.id.go_premium_layout)
    RelativeLayout goPremiumLayout;

    public MoreAppAndPremiumViewHolder(final View itemView, HomeContract.View homeView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.homeView = homeView;
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                bind();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops every queued callback and message of this handler, so the fade loop stops
                // posting while the row is off screen; fades already started still run to the end.
                goPremiumHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void bind(MoreAppAndPremiumItem moreAppAndPremiumItem) {
        List<RandomMoreApp> randomMoreApps = moreAppAndPremiumItem.getRandomMoreApp();
        // An empty list hides the whole more-app area, whatever the premium setting.
        moreAppLayout.setVisibility(randomMoreApps.isEmpty() ? GONE : VISIBLE);

        if (moreAppAndPremiumItem.isEnableGoPremium()) {
            premiumCardView.setVisibility(VISIBLE);

            // With premium on, only the left slot is filled; the right card is not touched here.
            updateLeftApp(randomMoreApps);
        } else {
            premiumCardView.setVisibility(GONE);

            if (!randomMoreApps.isEmpty()) {
                updateLeftApp(randomMoreApps);
                updateRightApp(randomMoreApps);
            } else {
                // With premium off and no apps, the whole row is hidden; this method has no branch
                // that sets itemView back to VISIBLE.
                itemView.setVisibility(GONE);
            }
        }
    }

    /**
     * Old callbacks must be removed before a new handler is made. Otherwise the old runnable keeps
     * reposting itself on the old handler and two loops toggle the labels. The alpha reset puts
     * the go-premium layout at full opacity, so the first tick fades it out.
     */
    public void bind() {
        if (goPremiumHandler != null)
            goPremiumHandler.removeCallbacksAndMessages(null);

        resetGoPremiumState();
        startUpdateGoPremiumButton();

        premiumCardView.setOnClickListener(v -> {
            this.homeView.clickGoPremium();
        });
    }

    // Alternates the two premium button labels every 4.5 seconds
    private void startUpdateGoPremiumButton() {
        // The no-argument Handler posts to the calling thread's Looper, here the thread running
        // bind().
        goPremiumHandler = new Handler();

        final Runnable runnable = new Runnable() {
            public void run() {
                updateGoPremiumButton();

                // Reposting itself makes each tick 4500 ms after the previous one; the first tick
                // also waits 4500 ms.
                goPremiumHandler.postDelayed(this, 4500L);
            }
        };

        goPremiumHandler.postDelayed(runnable, 4500L);
    }

    private void resetGoPremiumState() {
        goPremiumLayout.setAlpha(1f);
        tryFreePremiumLayout.setAlpha(0f);
    }

    private void updateGoPremiumButton() {
        // Only a fully opaque layout counts as shown. After reset, goPremium is 1 and tryFree is
        // 0, so the first tick fades goPremium to 0 and tryFree to 1 over 800 ms. The next tick,
        // 4500 ms later, finds tryFree at 1 and swaps back. If neither is at 1, for example
        // mid-fade, the tick does nothing.
        boolean goPremiumShown = (goPremiumLayout.getAlpha() >= 1.0);
        boolean tryFreeShown = (tryFreePremiumLayout.getAlpha() >= 1.0);

        if(goPremiumShown) {
            goPremiumLayout.animate().alpha(0f).setDuration(800).start();
            tryFreePremiumLayout.animate().alpha(1f).setDuration(800).start();
        }
        else if(tryFreeShown) {
            tryFreePremiumLayout.animate().alpha(0f).setDuration(800).start();
            goPremiumLayout.animate().alpha(1f).setDuration(800).start();
        }
    }

    private void updateLeftApp(List<RandomMoreApp> randomMoreApps) {
        // The card is hidden first, so it stays hidden when the list is empty.
        moreAppLeftCardView.setVisibility(GONE);

        if (randomMoreApps.size() >= 1) {
            RandomMoreApp randomMoreApp = randomMoreApps.get(0);

            moreAppLeftCardView.setVisibility(VISIBLE);

            moreAppLeftImageView.setImageResource(randomMoreApp.getIcon());
            moreAppLeftNameTextView.setText(randomMoreApp.getAppName());
            // The lambda captures this item, so a later bind() with a new list sets a new
            // listener.
            moreAppLeftButtonLayout.setOnClickListener(v -> homeView.clickMoreApp(randomMoreApp));
        }
    }

    private void updateRightApp(List<RandomMoreApp> randomMoreApps) {
        moreAppRightCardView.setVisibility(GONE);

        // The right slot needs at least two entries and takes index 1; a one-item list leaves it
        // hidden.
        if (randomMoreApps.size() >= 2) {
            RandomMoreApp randomMoreApp = randomMoreApps.get(1);

            moreAppRightCardView.setVisibility(VISIBLE);

            moreAppRightImageView.setImageResource(randomMoreApp.getIcon());
            moreAppRightNameTextView.setText(randomMoreApp.getAppName());
            moreAppRightButtonLayout.setOnClickListener(v -> homeView.clickMoreApp(randomMoreApp));
        }
    }
}
