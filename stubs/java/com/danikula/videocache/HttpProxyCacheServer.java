// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local proxy runs here. getProxyUrl gives a file:// URI when
// the URL's file is already in the cache folder (<cache dir>/video-cache/<md5 of url><extension>), else the URL itself;
// listeners of a cached URL are told it is 100% available.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, key -> new ArrayList<>()).add(listener);
    }

    public synchronized String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (!file.isFile()) {
            // This stub never caches anything, so an uncached URL stays uncached: the caller
            // streams it directly, and its listeners are never told anything.
            return url;
        }
        List<CacheListener> waiting = listeners.get(url);
        if (waiting != null) {
            for (CacheListener listener : waiting) {
                listener.onCacheAvailable(file, url, 100);
            }
        }
        return Uri.fromFile(file).toString();
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
        return new File(cacheDir, md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
