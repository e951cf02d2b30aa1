package com.app.pepperfry.common.network;

/**
 * Where the app's hosts point. Unset, each given URL stays as it is; with the system property
 * "app.backend" (e.g. "http://127.0.0.1:8080") every host is served from there, under a first path
 * segment that keeps the given host's name ("https://api.shop.example/v2" becomes
 * "http://127.0.0.1:8080/api.shop.example/v2"), so different hosts stay different URLs.
 */
public final class BackendHost {

    private BackendHost() {
    }

    public static String of(String url) {
        String backend = System.getProperty("app.backend");
        if (backend == null || backend.isEmpty() || !url.contains("://") || url.startsWith(backend)) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        return backend + "/" + url.substring(start);
    }
}
