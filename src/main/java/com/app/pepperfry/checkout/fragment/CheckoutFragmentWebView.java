/*
 * Shows a payment page, supplied as an HTML string, inside a WebView and watches its cookies to
 * detect a placed order. newInstance stores the HTML and the transaction id as arguments, and
 * onCreate copies them into fields. onViewCreated then configures the WebView, wipes cookies,
 * cache and history, and loads the HTML. PaymentWebViewClient keeps navigation inside the WebView,
 * except PDF links, which go to another app. After each page finishes, it checks that page's
 * cookies for an order id and, if one is found, opens the order status for the stored transaction
 * id. The back key and the toolbar subtitle both lead to the cancel dialog instead of leaving
 * directly.
 */
package com.app.pepperfry.checkout.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CheckoutFragmentWebView extends BasePaymentFragment
{
    @BindView(R.id.title_txt) TextView toolbarTitle;
    @BindView(R.id.sub_text) TextView toolbarSubTitle;
    @BindView(R.id.paymentWebView) WebView paymentWebView;
    /**
     * Raw HTML of the payment page, loaded once in onViewCreated.
     */
    private String htmlData;

    // region initializers

    public static CheckoutFragmentWebView newInstance(String htmlData, String transactionId)
    {
        CheckoutFragmentWebView fragment = new CheckoutFragmentWebView();
        Bundle args = new Bundle();
        args.putString("data", htmlData);
        args.putString("orderId", transactionId);
        fragment.setArguments(args);
        return fragment;
    }
    // endregion

    // region lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, htmlData and the inherited transactionId keep their current values,
        // which are null on a fresh instance.
        if (getArguments() == null) return;

        htmlData = getArguments().getString("data");
        // transactionId is not declared in this class. It is the id later passed to
        // openOrderStatus, not one read from the cookies.
        transactionId = getArguments().getString("orderId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The subtitle doubles as a back link, since its click runs onBackClick, so it is shown
        // while the title is hidden.
        toolbarSubTitle.setText(getString(R.string.back_to_pepperfry));
        toolbarSubTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.GONE);
        paymentWebView.setWebViewClient(new PaymentWebViewClient());
        paymentWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> confirmJsDialog(result, dialog, which))
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> cancelJsDialog(result, dialog, which)
                        )
                        .setCancelable(false)

                        .create()
                        .show();

                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,final JsResult result)
            {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> confirmJsDialog(result, dialog, which)
                        )
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> cancelJsDialog(result, dialog, which)
                        )
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        // ------------------ enabling javascript and zoom controls ------------------
        paymentWebView.getSettings().setBuiltInZoomControls(true);
        paymentWebView.getSettings().setDisplayZoomControls (false);
        paymentWebView.getSettings().setSupportZoom(true);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        // Scale 0 leaves the initial zoom to the WebView, which, together with overview mode and a
        // wide viewport, fits the page width to the screen.
        paymentWebView.setInitialScale(0);
        paymentWebView.getSettings().setLoadWithOverviewMode(true);
        paymentWebView.getSettings().setUseWideViewPort(true);
        paymentWebView.getSettings().setAppCacheEnabled(true);
        paymentWebView.getSettings().setDomStorageEnabled(true);
        // History, cache and stored form data are cleared before loading so nothing from an
        // earlier session in this WebView is reused.
        paymentWebView.clearHistory();
        paymentWebView.clearCache(true);
        paymentWebView.requestFocusFromTouch();
        paymentWebView.clearFormData();

        paymentWebView.getSettings().setSaveFormData(true);
        CookieManager cookieManager = CookieManager.getInstance();

        // ------------------ on Lollipop or higher removing all cookies with the newer API ------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            cookieManager.removeAllCookies(null);
        }
        else
        {
            cookieManager.removeAllCookie();
        }
        cookieManager.setAcceptCookie(true);

        // loadDataWithBaseURL uses the string as the page body. The page has no base URL, so relative links
        // inside it do not resolve against a site.
        paymentWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The root view must be focused to receive key events through its OnKeyListener, so focus
        // is requested on every resume before the listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::handleKeyEvent);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_checkout_payment_webview;
    }
    // endregion

    // region custom methods
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event)
    {
        // Only the release of Back is acted on, so one press opens the cancel dialog once rather
        // than on both down and up. Returning true consumes the event, and other keys fall
        // through.
        if( (event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK) )
        {
            onBackClick(null);
            return true;
        }
        return false;
    }

    private static void confirmJsDialog(JsResult result, DialogInterface dialog, int i)
    {
        result.confirm();
        dialog.dismiss();
    }

    private static void cancelJsDialog(JsResult result, DialogInterface dialog, int i)
    {
        result.cancel();
        dialog.dismiss();
    }
    // endregion

    // region onClick methods
    @OnClick(R.id.sub_text)
    public void onBackClick(View v)
    {
        showCancelDialog();
    }

    final class PaymentWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // PDF links are handed to another app through ACTION_VIEW, while every other URL is
            // loaded in this same WebView. Returning true in both cases stops the WebView from
            // also loading the URL on its own.
            if(url.endsWith(".pdf"))
            {
                Intent browsable = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browsable);
            }
            else
            {
                WebSettings webSettings2 = view.getSettings();

                webSettings2.setJavaScriptEnabled(true);
                webSettings2.setBuiltInZoomControls(true);

                view.requestFocusFromTouch();
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();

            // getCookie returns all cookies for the finished page's URL as one string, or null
            // when there are none, in which case only onStart2 runs.
            String cookies = cookieManager.getCookie(url);
            if (cookies != null)
            {
                String orderId = "";
                try
                {
                    cookies = URLDecoder.decode(cookies, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                    view.stopLoading();
                    return;
                }

                if (cookies == null)
                {
                    view.stopLoading();
                    return;
                }

                // Splitting on '=' leaves each key joined to the previous value, so the loop takes
                // the first piece containing order_id. For example, 'a=1; order_id=55' splits into
                // 'a', '1; order_id' and '55', and the second piece is chosen.
                String[] parts = cookies.split("=");
                for (String key : parts)
                {
                    if (key.contains("order_id"))
                    {
                        orderId = key;
                        break;
                    }
                }

                // isAdded keeps the status screen from being opened once the fragment is no longer
                // attached to its activity.
                if (isAdded())
                {
                    if (orderId.contains("order_id"))
                    {
                        view.stopLoading();
                        openOrderStatus(transactionId, false);
                    }
                }
            }
            onStart2();
        }
    }
    // endregion
}
