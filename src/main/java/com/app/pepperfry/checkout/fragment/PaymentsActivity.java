package com.app.pepperfry.checkout.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.payu.india.Model.PayuConfig;

import java.nio.charset.StandardCharsets;

/**
 * PayU payment host: posts the PayU form data ("payuConfig") to the gateway in a web view. The
 * gateway's pages report the outcome through the "PayU" script interface; that answer goes back
 * to the starting screen under "payu_response". Back leaves with RESULT_CANCELED.
 */
public class PaymentsActivity extends AppCompatActivity {
    TextView toolbarTitle;
    TextView toolbarSubTitle;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        ButterKnife.bind(this);
        toolbarTitle.setText(getIntent().getStringExtra("PAYU_TITLE"));
        toolbarSubTitle.setText(R.string.back_to_pepperfry);
        PayuConfig payuConfig = getIntent().getParcelableExtra("payuConfig");
        if (payuConfig == null || payuConfig.getData() == null) {
            onBackClick(null);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PayuAnswer(), "PayU");
        webView.setWebViewClient(new WebViewClient());
        // Environment 0 is the live gateway; any other value is PayU's test gateway.
        String url = payuConfig.getEnvironment() == 0 ? "https://secure.payu.in/_payment" : "https://test.payu.in/_payment";
        webView.postUrl(url, payuConfig.getData().getBytes(StandardCharsets.UTF_8));
    }

    public void onBackClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackClick(null);
    }

    private void finishWith(String payuResponse) {
        runOnUiThread(() -> {
            Intent data = new Intent();
            data.putExtra("payu_response", payuResponse);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /** Called by the gateway's result pages with the transaction details as JSON. */
    final class PayuAnswer {
        @JavascriptInterface
        public void onSuccess(String result) {
            finishWith(result);
        }

        @JavascriptInterface
        public void onFailure(String result) {
            finishWith(result);
        }
    }
}
