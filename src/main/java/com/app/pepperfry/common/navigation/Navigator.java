/*
 * Routes in-app links. The url's tag query parameter decides the action: switch a bottom tab, push
 * a screen fragment through the attached FragmentHost, open the browser, or first resolve the url
 * through TargetUrlLoader. One shared instance holds the host in listener, and while listener is
 * null, fragment and tab calls do nothing. Resolution is a round trip. navigateWithInfo saves its
 * Bundle in pendingArgs and the loader reports back through the TargetUrlView callbacks.
 * onTargetUrlLoaded then re-enters navigateWithInfo with the resolved url, the saved Bundle and a
 * stored toast text.
 */
package com.app.pepperfry.common.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.FragmentHost;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.main.model.DynamicMenu;
import com.app.pepperfry.home.ui.OnBoardingActivity;
import com.app.pepperfry.vip.YouTubePlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Синглтон навигации: по url/tag решает, какой экран открыть, и передаёт фрагменты в FragmentHost.
 */
public final class Navigator implements TargetUrlView {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the fields below.
     */
    private static Navigator instance = new Navigator();
    /**
     * Public and assigned from outside; while it is null, fragment and tab calls do nothing and
     * isAttached reports false.
     */
    public FragmentHost listener;

    /**
     * Browser target for the continue_in_browser branch. It is filled from the url only when
     * empty, so a value already set is opened instead of the new url.
     */
    public String pendingUrl;
    /**
     * Text from the last onTargetUrlLoaded call, shown as a toast before the browser opens.
     */
    private String toastMessage;
    /**
     * Arguments of the latest navigateWithInfo call, kept so that onTargetUrlLoaded can hand the
     * same Bundle on with the resolved url.
     */
    private Bundle pendingArgs = new Bundle();
    /**
     * Receives this navigator as its TargetUrlView, so its results arrive through the callbacks
     * near the end of the class.
     */
    private TargetUrlLoader postNavigator = new TargetUrlLoader(this);

    private Navigator() {}

    public static Navigator getInstance() {
        return instance;
    }

    // ==================== FRAGMENT GRAPH ====================

    /**
     * Передаёт фрагмент в FragmentHost для добавления.
     */
    public final void addFragment(Fragment fragment, boolean search) {
        // A null fragment, for example one the factory did not build, is ignored instead of
        // reaching the host.
        if (listener != null && fragment != null) {
            listener.addFragment(fragment, search);
        }
    }

    /**
     * Передаёт фрагмент с тегом в FragmentHost.
     */
    public final void addFragmentWithTag(Fragment fragment, String tag) {
        if (listener != null && fragment != null) {
            listener.addFragmentWithTag(fragment, tag);
        }
    }

    /**
     * Возвращает стек до фрагмента заданного класса.
     */
    public final void popFragmentsTo(Class<? extends Fragment> fragmentClass) {
        if (listener != null) {
            listener.popFragmentsTo(fragmentClass);
        }
    }

    /**
     * Очищает стек до корня.
     */
    public final Navigator popToRoot() {
        if (listener != null) {
            listener.popToRoot();
        }
        // Returns the navigator so another call can be chained after the pop.
        return this;
    }

    public static void popAllFragments(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // fm.popBackStack() is called exactly as named on the support FragmentManager.
        fm.popBackStack();
    }

    public static void startOnboarding(Activity activity) {
        Intent i = new Intent(activity, OnBoardingActivity.class);
        // Started for a result, so the calling activity gets the outcome in onActivityResult under
        // this request code.
        activity.startActivityForResult(i, 1111);
    }

    // ==================== YOUTUBE ====================

    /**
     * Открывает YouTube-плеер для данной ссылки.
     */
    public static void openYouTubeVideo(Context context, String youTubeContent) {
        // Links that StringUtils does not recognise as YouTube return without starting any
        // activity.
        if (!StringUtils.isYouTubeLink(youTubeContent)) {
            String str = Navigator.class.getSimpleName();
            return;
        }

        Intent intent = new Intent(context, YouTubePlayerActivity.class);
        // The player receives the parsed form of the link, not the raw input.
        intent.putExtra("\ufffdoutube_content", StringUtils.parseYouTubeLink(youTubeContent));
        context.startActivity(intent);
    }

    // ==================== NAVIGATION API ====================

    public final void navigate(String url, Bundle bundle) {
        navigateWithInfo(url, bundle, null);
    }

    public final void navigate(Fragment fragment, boolean search) {
        addFragment(fragment, search);
    }

    /**
     * Разбирает tag из url и сам решает, что показать:
     * - без tag — загрузка target url через TargetUrlLoader
     * - continue_in_browser — открытие в браузере
     * - bottom tab — через dispatchTag()
     * - остальное — через addFragmentWithTag()
     */
    public final void navigateWithInfo(String url, Bundle bundle, ClickAdditionalInfo clickAdditionalInfo) {
        // Null or empty urls return before any state changes, so pendingArgs keeps its previous
        // Bundle.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String tag = getQueryParam(url, "tag");
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Saved before branching: when the url has no tag, this same Bundle comes back through
        // onTargetUrlLoaded.
        this.pendingArgs = bundle;

        if (clickAdditionalInfo != null) {
            // Stored in the shared Bundle, so it also reaches a screen created later for a
            // resolved url.
            bundle.putParcelable("click_additional_info", clickAdditionalInfo);
        }

        if (tag == null) {
            // A relative url gets the base URL prepended before loading. The loader's answer
            // re-enters this method through onTargetUrlLoaded.
            String buildUrl = UrlBuilder.buildUrl(url, null);
            postNavigator.loadTargetUrl(buildUrl);
            return;
        }

        if (tag.equals("continue_in_browser")) {
            String str = this.toastMessage;
            if (str != null && !str.isEmpty()) {
                // Duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(PfApplication.getInstance().getApplicationContext(), this.toastMessage, 1).show();
            }
            if (TextUtils.isEmpty(this.pendingUrl)) {
                this.pendingUrl = url;
            }
            IntentUtils.openInBrowser(this.pendingUrl, PfApplication.getInstance().getApplicationContext());
            return;
        }

        // With no host attached, tagged urls other than continue_in_browser are dropped without
        // any message.
        if (listener != null) {
            if (isBottomTab(tag)) {
                listener.dispatchTag(tag);
            } else {
                // The full url reaches the new screen under the url key, next to any arguments
                // already in the Bundle.
                bundle.putString("url", url);
                addFragmentWithTag(ScreenFragmentFactory.create(tag, bundle), tag);
            }
        }
    }

    /**
     * Переключает bottom bar на соответствующую вкладку.
     */
    public final void dispatchTag(String tag) {
        // Unlike navigateWithInfo, a tag that is not a bottom tab is ignored here rather than
        // opening a screen.
        if (listener != null && isBottomTab(tag)) {
            listener.dispatchTag(tag);
        }
    }

    // ==================== HELPERS ====================

    private static boolean isBottomTab(String tag) {
        // Tabs come from the home sections on the application object; a null list means no tag
        // counts as a tab.
        List<DynamicMenu> homeSections = PfApplication.getInstance().homeSections;
        if (homeSections != null) {
            // At most the first four home sections are checked; a shorter list is checked in full.
            for (int i = 0; i < Math.min(4, homeSections.size()); i++) {
                // A section matches when its own targetUrl carries the same tag: tag abc matches a
                // section url with ?tag=abc. Sections with a null or empty url are skipped.
                if (homeSections.get(i) != null
                        && homeSections.get(i).targetUrl != null
                        && homeSections.get(i).targetUrl.length() > 0
                        && tag != null && tag.equals(getQueryParam(homeSections.get(i).targetUrl, "tag"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String extractTag(String url) {
        return getQueryParam(url, "tag");
    }

    /**
     * Splits the query on & and =, URL-decodes names and values as UTF-8, and returns the first
     * value for key. It returns null when the url cannot be parsed, has no query, lacks the key or
     * has no value for it. For ?tag=web_view&tag=x&flag the map holds tag->[web_view, x] and
     * flag->[null], so key tag gives web_view.
     */
    public static String getQueryParam(String url, String key) {
        URL mUrl;

        try {
            // A relative path is made absolute first, because java.net.URL rejects a url without a
            // protocol.
            String buildUrl = UrlBuilder.buildUrl(url, null);
            mUrl = new URL(buildUrl);
        } catch (MalformedURLException e) {
            return null;
        }

        Map<String, List<String>> params = new LinkedHashMap();
        String cs = mUrl.getQuery();
        if (cs == null) {
            return null;
        }

        String[] params2 = cs.split("&");

        for (String param : params2) {
            int index = param.indexOf("=");

            try {
                String name = param;
                // A part with no = or starting with = keeps the whole raw part as its name,
                // undecoded.
                if (index > 0) {
                    name = URLDecoder.decode(param.substring(0, index), "UTF-8");
                }

                if (!params.containsKey(name)) {
                    params.put(name, new LinkedList());
                }

                String value = null;
                // An empty value such as tag= is stored as null, so the lookup returns null for
                // that key.
                if (index > 0 && param.length() > index + "=".length()) {
                    value = URLDecoder.decode(param.substring(index + "=".length()), "UTF-8");
                }

                // Values for a repeated name are appended in order, which is why the first
                // occurrence wins below.
                params.get(name).add(value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        List<String> values = params.get(key);
        if (values != null && values.size() != 0) {
            return values.get(0);
        }

        return null;
    }

    /**
     * Turns a NavigationRequest into a screen by its tag. client builds the screen named by body,
     * cms_block builds a CMS screen, custom and target_url go through navigateWithInfo, and any
     * other tag shows a toast. The tag must be non-null, since switching on a null String throws
     * NullPointerException.
     */
    public final void navigateByRequest(NavigationRequest navigationRequest) {
        String url = navigationRequest.url;
        Bundle args = navigationRequest.extras;
        if (args == null) {
            args = new Bundle();
        }

        // Added before dispatch. When extras is non-null it is this same Bundle, so the target_url
        // branch also sees the url key.
        args.putString("url", url);
        // Used as the fragment tag for client and cms_block screens; it is null when the extras
        // lack it.
        String wishlistFromScreen = args.getString("wishlist_from_screen");
        String type = navigationRequest.tag;

        int typeInt = -1;

        switch (type) {
            case "cms_block":
                typeInt = 1;
                break;
            case "custom":
                typeInt = 2;
                break;
            case "client":
                typeInt = 0;
                break;
            case "target_url":
                typeInt = 3;
                break;
        }

        // The chain reads the mapping above: client 0, cms_block 1, custom 2, target_url 3,
        // anything else -1.
        if (typeInt != 0) {
            if (typeInt != 1) {
                if (typeInt != 2) {
                    if (typeInt != 3) {
                        // Duration value 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(PfApplication.getInstance().getApplicationContext(), "Unknown navigation type", 0).show();
                        return;
                    } else {
                        // Passes the request's own extras; if they were null, navigateWithInfo
                        // creates an empty Bundle.
                        navigateWithInfo(navigationRequest.url, navigationRequest.extras, null);
                        return;
                    }
                } else {
                    // The web view arguments are set here, but the url's own tag still decides the
                    // screen inside navigateWithInfo.
                    args.putString("webview_title", navigationRequest.title);
                    args.putString("cms_tag", navigationRequest.label);
                    args.putString("LOAD_URL", navigationRequest.url);
                    args.putBoolean("PLAIN_URL", true);
                    navigateWithInfo(navigationRequest.url, args, null);
                }
            } else {
                args.putString("webview_title", navigationRequest.title);
                args.putString("cms_tag", navigationRequest.label);
                addFragmentWithTag(ScreenFragmentFactory.create("cms_block", args), wishlistFromScreen);
            }
        } else {
            // For client requests, the body field names the screen that the factory builds.
            addFragmentWithTag(ScreenFragmentFactory.create(navigationRequest.body, args), wishlistFromScreen);
        }
    }

    // ==================== TargetUrlView CALLBACKS ====================

    public final boolean isAttached() {
        return this.listener != null;
    }

    @Override
    public final void onFinish() {
        FragmentHost fragmentHost = this.listener;
        if (fragmentHost != null) {
            fragmentHost.onFinish();
        }
    }

    @Override
    public final void onStart2() {
        FragmentHost fragmentHost = this.listener;
        if (fragmentHost != null) {
            fragmentHost.onStart2();
        }
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onSuccess(String obj) {
    }

    @Override
    public final void onTargetUrlLoaded(String url2, String toast) {
        // Stored for the continue_in_browser branch. Reusing pendingArgs lets the arguments of the
        // original call survive the lookup.
        this.toastMessage = toast;
        navigateWithInfo(url2, this.pendingArgs, null);
    }

    // ==================== BROWSER / WEBVIEW HELPERS ====================

    public static void openWebView(String title, String url) {
        PFWebViewFragment pfWebViewFragment = new PFWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", title);
        bundle.putString("LOAD_URL", url);
        bundle.putBoolean("PLAIN_URL", true);
        pfWebViewFragment.setArguments(bundle);
        // Goes through the shared instance, so the screen appears only while a host is attached.
        instance.addFragmentWithTag(pfWebViewFragment, "web_view");
    }

    public static void openCmsPage(String title, String cmsTag) {
        PFWebViewFragment pfWebViewFragment = new PFWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", title);
        bundle.putString("cms_tag", cmsTag);

        // cmsTag must be non-null. A tag without spaces also gets the CMS content endpoint url as
        // webview_data.
        if (!cmsTag.contains(" ")) {
            String buildUrl = UrlBuilder.buildUrl(ApiEndpoint.get_cms_by_name.getApi(), null);
            bundle.putString("webview_data", buildUrl);
        }

        pfWebViewFragment.setArguments(bundle);
        instance.addFragmentWithTag(pfWebViewFragment, "web_view");
    }

    public static void openInChromeTab(Context context, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // This is the intent that launchUrl starts. Setting its package pins the launch to Chrome,
        // and the catch below retries after clearing it.
        Intent intent = customTabsIntent.intent;
        intent.setPackage("com.android.chrome");

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // Chrome не установлен — открываем в любом подходящем браузере
            intent.setPackage(null);
            customTabsIntent.launchUrl(context, Uri.parse(url));
        }
    }

}
