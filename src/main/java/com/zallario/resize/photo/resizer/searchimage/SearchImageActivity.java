/*
 * Shows a portrait screen with two controls whose clicks go to a SearchImagePresenter, which calls
 * back into close or launchSearchImage here. It reuses the view ids of the more-conversions
 * screen, so activity_search_image must contain download_image_converter and more_conversions_no.
 * On Lollipop and later the window has FLAG_LAYOUT_NO_LIMITS from onCreate until onDestroy, and
 * both entering and leaving use a fade.
 */
package com.zallario.resize.photo.resizer.searchimage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.resize.photo.resizer.R;
import com.zenvafen.helper.Helper;

public class SearchImageActivity extends AppCompatActivity implements SearchImageContract.View {

    private SearchImageContract.Presenter presenter;

    @BindView(R.id.download_image_converter)
    Button button_download_ic;

    @BindView(R.id.more_conversions_no)
    TextView tv_no_thanks;

    @Override
    public void setPresenter(SearchImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The fade applies to this launch only because it is requested right after startActivity.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchImageActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_image);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs after setContentView so the bound fields are set before the listeners below use
        // them.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        presenter = new SearchImagePresenter(this);

        tv_no_thanks.setOnClickListener(view -> presenter.onClickedClose());

        button_download_ic.setOnClickListener(view -> presenter.onClickedSearchImage());
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the fade override must come right after that to take
        // effect.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void close() {
        // Routed through onBackPressed so closing shares the back key's fade.
        onBackPressed();
    }

    @Override
    public void launchSearchImage() {
        Helper.showPlayStoreForApp(this, "com.applifex.search.images.photo.recognition");
    }
}
