/*
 * Shows a 3D view in a web view fragment that loads the URL from the "url_3d" intent extra, titled
 * with the 3D-view string resource, inside this activity's container layout.
 */
package com.app.pepperfry.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.pepperfry.R;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;

public class SketchFabActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch_fab);
        String url3D = getIntent().getStringExtra("url_3d");
        // A null or empty URL returns before any fragment is added, so the activity stays open
        // with an empty container.
        if (TextUtils.isEmpty(url3D) || savedInstanceState != null) {
            return;
        }
        final PFWebViewFragment pfWebViewFragment = new PFWebViewFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("webview_title", getString(R.string.title_3d_view));
        args.putString("LOAD_URL", url3D);
        // This flag and the two strings go to the fragment only through its arguments bundle, set
        // before the transaction adds it.
        args.putBoolean("PLAIN_URL", true);
        pfWebViewFragment.setArguments(args);
        fragmentTransaction.add(R.id.container, pfWebViewFragment);
        // The transaction runs on first creation only; on recreation the restored fragment is kept.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
