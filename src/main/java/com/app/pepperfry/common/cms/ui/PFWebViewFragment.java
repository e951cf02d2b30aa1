/*
 * Shows web content in a WebView inside a toolbar screen, taking its source from the arguments.
 * The source is a form POST of post_data to a payment URL, CMS HTML fetched through CmsPresenter,
 * a direct URL, or the cms_tag string rendered as HTML. WebClient routes the links a page follows:
 * mail, phone and PDF links go to other apps, some paths open native screens, and the rest load in
 * place. Page start and finish call onFinish and onStart2, and load errors open the network error
 * screen. A page's file chooser request is answered through onActivityResult.
 */
package com.app.pepperfry.common.cms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.cms.presenter.CmsPresenter;
import com.app.pepperfry.common.cms.view.CmsView;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.giftcard.fragment.GiftCardFragment;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.support.ui.WriteToUsFragment;
import com.app.pepperfry.user.AccountFragment;
import com.app.pepperfry.your_orders.ui.OrdersFragment;
import com.bugsnag.android.Bugsnag;

import org.json.JSONException;
import org.json.JSONObject;

public class PFWebViewFragment extends ToolbarFragment implements CmsView {
    @BindView(R.id.common_webview)
    WebView common_webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the page's file-chooser callback between onShowFileChooser and onActivityResult. It is
     * set back to null once it has been answered.
     */
    protected ValueCallback<Uri[]> filePathCallback;
    /**
     * Created with this fragment as its view, so network results arrive through onSuccess and
     * onError.
     */
    private CmsPresenter presenter = new CmsPresenter(this);
    private String title;
    private String postData;
    /**
     * True only when the arguments set PLAIN_URL. Links that fall through WebClient's routing then
     * load under the stored title with the platform parameter.
     */
    private boolean plainUrl = false;
    /**
     * The request code matched in onActivityResult. acceptType is the MIME filter for the chooser,
     * and both fields are protected, so a subclass can set them.
     */
    protected int fileChooserRequestCode = 1991;
    protected String acceptType = "*/*";

    /**
     * Static entry used by WebClient's onReceivedError.
     */
    static void showNetworkError(){
        openNetworkErrorScreen();
    }


    /**
     * The arguments decide the source: post_data, webview_data with cms_tag, LOAD_URL, or cms_tag
     * alone, plus an optional webview_title.
     */
    public static PFWebViewFragment newInstance(Bundle bundle) {
        PFWebViewFragment webViewFragment = new PFWebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Builds arguments for a plain URL load. PLAIN_URL makes WebClient keep the given title on
     * followed links.
     */
    public static PFWebViewFragment newUrlInstance(String title,String url){
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", title);
        bundle.putString("LOAD_URL", url);
        bundle.putBoolean("PLAIN_URL", true);
        PFWebViewFragment webViewFragment = new PFWebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set, because this read sits outside the try block and a null bundle
        // throws from onViewCreated.
        postData = getArguments().getString("post_data");

        // The label lets the contact-us case leave the try block early with break. That skips the
        // toolbar, data loading and onStart2, but the lines after the block still run.
        setup:
        try {
            common_webview.setWebViewClient(new WebClient());
            common_webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Asks the user before giving the page its location, and cancelling the dialog
                    // also denies. The final false means the choice is not retained.
                    new AlertDialog.Builder(hostActivity)
                            .setMessage(origin + " wants to use your device location.")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                            .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                            .show();
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // A chooser still waiting is answered with null first, which cancels it,
                    // before the new callback replaces it.
                    if (PFWebViewFragment.this.filePathCallback != null) {
                        PFWebViewFragment.this.filePathCallback.onReceiveValue(null);
                    }
                    PFWebViewFragment.this.filePathCallback = filePathCallback;
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent1.addCategory(Intent.CATEGORY_OPENABLE);
                    intent1.setType(acceptType);
                    // The result comes back in onActivityResult under fileChooserRequestCode.
                    // Returning true tells the WebView the callback will be answered.
                    PFWebViewFragment.this.startActivityForResult(Intent.createChooser(intent1, "Choose File"),fileChooserRequestCode);
                    return true;
                }

            });

            WebSettings webSettings = common_webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            title = getArguments().getString("webview_title");
            String webView_data = getArguments().getString("webview_data");
            String cmsTag = getArguments().getString("cms_tag");
            String load_Url = getArguments().getString("LOAD_URL");
            plainUrl = getArguments().getBoolean("PLAIN_URL", false);

            // A known page in LOAD_URL overrides the title from the arguments. The first substring
            // match wins, so the order matters for a URL that matches more than one.
            if(!TextUtils.isEmpty(load_Url)){
                if(load_Url.contains("furniture-exchange.html")){
                    title = getString(R.string.furniture_exchange);
                } else if(load_Url.contains("bulkorder.html")){
                    title = getString(R.string.bulk_order);
                } else if(load_Url.contains("bonhomie.shop.example")) {
                    title = getString(R.string.our_blog);
                } else if(load_Url.contains("buyingguides.html")) {
                    title = getString(R.string.buying_guides);
                } else if(load_Url.contains("celebrities-pick.html")) {
                    title = getString(R.string.celebrities_pick);
                } else if(load_Url.contains("promotions.html")) {
                    title = getString(R.string.app_name);
                } else if(load_Url.contains("contact-us.html")) {
                    title = getString(R.string.contact_us);
                    loadUrlWithTitle(load_Url, title);
                    break setup;
                }
            }

            if (TextUtils.isEmpty(title))
                setupToolbarWithTitle(toolbar, "", null);
            else setupToolbarWithTitle(toolbar, title, null);

            // post_data takes priority over every other source. It is sent as the body of a POST
            // to a fixed payment URL, using getBytes with the platform default charset.
            if (!TextUtils.isEmpty(postData)) {
                common_webview.postUrl("https://secure.payu.in/_payment", postData.getBytes());
            } else {
                // Next comes CMS data. webView_data is a path built into a full URL, and the body
                // {"name": cmsTag} is posted with the CMS endpoint tag so that CmsPresenter
                // accepts the reply.
                if (StringUtils.isNonEmptyString(webView_data)) {
                    String url = UrlBuilder.buildUrl(webView_data, null);
                    try {
                        ApiRequest request = new ApiRequest(url, "POST");
                        JSONObject body = new JSONObject();
                        body.put("name", cmsTag);
                        request.body = body.toString();
                        request.tag = ApiEndpoint.get_cms_by_name.getTag();
                        NetworkClient.getInstance().execute(request, presenter);
                    } catch (AppException e) {
                        e.printStackTrace();
                        if (presenter.view != null) {
                            presenter.view.onEmpty();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (load_Url != null) {
                    loadUrl(load_Url);
                } else loadHtmlContent(cmsTag);
                // Runs for every non-POST source, even while a CMS request is still pending.
                onStart2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines run even after an exception inside the try or the contact-us break.
        BottomNavController.getInstance().hideBottomBar();
        enableHomeButton();

        // Set key listener for the WebView
        common_webview.setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode,event));
    }

    /**
     * A back press goes to the page history first. When there is no history, returning false
     * leaves the key event unhandled.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && common_webview.canGoBack()) {
            common_webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes late network callbacks return early instead of
        // reaching this destroyed fragment.
        presenter.view = null;
    }

    /**
     * Loads the URL as given, without the platform parameter that loadUrlWithTitle adds.
     */
    public final void loadUrl(final String url) { common_webview.loadUrl(url); }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_common_webview_dialog;
    }

    /**
     * onEmpty and onError both ignore any message and open the network error screen.
     */
    @Override
    public final void onEmpty() {
        openNetworkErrorScreen();
    }

    @Override
    public final void onSuccess(String s) {
        loadHtmlContent(s);
    }

    @Override
    public final void onError(String errMsg) {
        openNetworkErrorScreen();
    }

    /**
     * Routes each link the page follows. shouldOverrideUrlLoading always returns true, so the
     * WebView never loads a URL by itself, and every in-place load goes through loadUrl or
     * loadUrlWithTitle.
     */
    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onFinish runs as each page starts, and onPageFinished pairs it with onStart2.
            onFinish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The checks run in order and the first match wins. Mail and phone links are matched
            // by prefix, PDF by suffix, and the rest by substring.
            if (url.startsWith("mailto:")) {
                MailTo mt = MailTo.parse(url);
                Context context = hostActivity;
                // Only the single To address of the mailto link is passed, and the send intent is
                // shown through a chooser.
                String[] recipients = {mt.getTo()};
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.setType("text/plain");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                context.startActivity(Intent.createChooser(mailIntent, context.getString(R.string.send_mail)));
            } else if (url.startsWith("tel:")) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(callIntent);
            } else if (url.endsWith("pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                try {
                    view.getContext().startActivity(intent);
                    onStart2();
                } catch (ActivityNotFoundException ane) {
                }
            } else if (url.contains("shop.example/customer_feedback/") || url.contains(".shop.example/l2p/")) {
                // Feedback and l2p links open in an external browser instead of this view.
                IntentUtils.openInBrowser(url, hostActivity);
            } else if(url.contains("shop.example/gift-cards.html")) {
                Navigator.getInstance().addFragment(GiftCardFragment.newInstance(), true);
            } else if(url.contains("write-to-us.html")) {
                // A non-empty grvs query value is passed to withGrievance. Otherwise a plain
                // write-to-us screen is added.
                String grvs = Navigator.getQueryParam(url, "grvs");

                WriteToUsFragment fragment;
                if(StringUtils.isNonEmptyString(grvs))
                    fragment = WriteToUsFragment.withGrievance(grvs);
                else
                    fragment = WriteToUsFragment.newInstance();
                Navigator.getInstance().addFragment(fragment, true);
            } else if(url.contains("customer/returnitem")) {
                // OrdersFragment gets true for return-item links and false for order-list links.
                OrdersFragment fragment = OrdersFragment.newInstance(true);
                Navigator.getInstance().addFragment(fragment, true);
            } else if (url.contains("customer/dashboard")) {
                AccountFragment fragment = AccountFragment.newInstance("my_account");
                Navigator.getInstance().addFragment(fragment, true);
            } else if(url.contains("customer/myorders")) {
                OrdersFragment fragment = OrdersFragment.newInstance(false);
                Navigator.getInstance().addFragment(fragment, true);
            } else if(url.contains("merchant/register")) {
                // These pages load in this WebView under a fixed title with platform=app added.
                loadUrlWithTitle(url, getString(R.string.sell_on_pepperfry));
            } else if(url.contains("franchise.html")) {
                loadUrlWithTitle(url, getString(R.string.become_a_franchise));
            } else if(url.contains("architect-designers.html")) {
                loadUrlWithTitle(url, getString(R.string.pepperfry_privilege));
            } else {
                // Everything else loads in place. A plainUrl instance keeps its title and adds
                // platform=app, while the others load the URL unchanged.
                if(plainUrl)
                    loadUrlWithTitle(url, title);
                else
                    loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onStart2();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any error reported here leaves the page for the network error screen.
            showNetworkError();
        }

    }

    /**
     * Creates the network_error screen from the factory with an empty bundle and adds it through
     * Navigator.
     */
    private static void openNetworkErrorScreen() {
        Navigator.getInstance().addFragment(
                ScreenFragmentFactory.create("network_error", new Bundle()), true);
    }

    /**
     * Sets the toolbar title, then appends platform=app with & when the URL already has a query,
     * and with ? otherwise. For example, a/b?x=1 becomes a/b?x=1&platform=app, and a/b becomes
     * a/b?platform=app.
     */
    private void loadUrlWithTitle(String url, String title) {
        setupToolbarWithTitle(toolbar, title, null);
        if (url.contains("?"))
            url +=  "&platform=app";
        else
            url += "?platform=app";
        common_webview.loadUrl(url);
    }

    private void loadHtmlContent(String content) {
        // Wraps the content in a page with a fixed viewport and a font from the app assets. The
        // content is inserted as the body without escaping.
        String headerData = "<!DOCTYPE html>\n" +
                "<html> \n" +
                "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; minimum-scale=1.0; user-scalable=0;\"/>\n" +
                "<style>\n" +
                "@font-face {\n" +
                "        font-family: 'regular';\n" +
                "        src: url('fonts/NunitoSans-Regular.ttf');\n" +
                "        }\n" +
                "        *{\n" +
                "        font-family:'regular';\n" +
                "        }</style>\n" +
                "<body style=\"margin: 20px;\">" + content + "</body>\n" + "</html>";

        // The asset base URL makes the relative font path resolve inside the app's assets folder.
        common_webview.loadDataWithBaseURL("file:///android_asset/", headerData, "text/html", "utf-8", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the chooser's request code is handled here.
        if(requestCode==fileChooserRequestCode){
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK with no data returns without answering filePathCallback. It then stays
                // set until the next chooser request answers it with null.
                if (data == null) {
                    return;
                }
                Uri[] results=null;
                try {
                    // A single picked item arrives as the data string, while several arrive as
                    // clip data with one Uri each. On any failure the error goes to Bugsnag and
                    // results stays null.
                    if(data.getDataString()!=null){
                        results=new Uri[]{ Uri.parse(data.getDataString()) };
                    } else if(data.getClipData()!=null){
                        results=new Uri[data.getClipData().getItemCount()];
                        for(int i=0;i<results.length;i++){
                            results[i]=data.getClipData().getItemAt(i).getUri();
                        }
                    }
                }catch (Exception e){
                    Bugsnag.notify(e);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(results);
                    filePathCallback=null;
                }
            }else {
                // Any other result answers null, so the page can open the chooser again.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    }


}
