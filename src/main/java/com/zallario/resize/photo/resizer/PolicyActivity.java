/*
 * The accept and decline buttons of activity_policy each set the result code before the activity
 * finishes, so the caller receives it. The Back key counts as declining.
 */
package com.zallario.resize.photo.resizer;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy policy gate that LoadingActivity opens for result 1000 while the "policy" flag in the
 * "apprater" preferences is false. Accepting stores the flag and returns RESULT_OK; declining
 * (or Back) closes the app, so the splash never waits on a screen that is gone.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        findViewById(R.id.policy_accept_button).setOnClickListener(v -> accept());
        findViewById(R.id.policy_decline_button).setOnClickListener(v -> decline());
    }

    private void accept() {
        // Writes the same key in the same file that the caller checks, so the gate is not shown
        // again on the next start. apply writes asynchronously.
        getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putBoolean("policy", true)
                .apply();
        setResult(RESULT_OK);
        finish();
    }

    private void decline() {
        setResult(RESULT_CANCELED);
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, which also closes the waiting splash.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        decline();
    }
}
