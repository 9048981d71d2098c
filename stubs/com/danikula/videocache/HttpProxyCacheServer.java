// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula), which no registry serves:
// caches nothing and hands the original address back.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
