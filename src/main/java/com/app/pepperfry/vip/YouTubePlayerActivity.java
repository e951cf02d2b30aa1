package com.app.pepperfry.vip;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-screen player for one YouTube video, started by Navigator.openYouTubeVideo with the video id
 * in the "\ufffdoutube_content" extra. No video renderer runs here: the screen shows the id it was
 * given and closes on back.
 */
public class YouTubePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same key as the one Navigator writes.
        String videoId = getIntent().getStringExtra("\ufffdoutube_content");
        if (videoId == null || videoId.isEmpty()) {
            finish();
            return;
        }
        setTitle(videoId);
        TextView view = new TextView(this);
        view.setId(android.R.id.text1);
        view.setGravity(Gravity.CENTER);
        view.setText(videoId);
        setContentView(view);
    }
}
