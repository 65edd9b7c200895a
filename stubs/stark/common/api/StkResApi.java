package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.IStkResResultListener;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Stand-in of the maker's resource API client: a GET of the url with the parameters, whose JSON
 * answer {"code": 0, "msg": "...", "data": [...]} is read with Gson and told to the listener on the
 * main thread. When the system property "wallpaper.server" is set (e.g. "http://127.0.0.1:8123"), it
 * replaces the scheme, host and port of the url; unset, the url is used as written.
 */
public class StkResApi {

    public static final String SERVER_PROPERTY = "wallpaper.server";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params,
                                       IStkResResultListener<List<StkTagResBean>> listener) {
        get(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), listener);
    }

    /**
     * cacheable is taken as the screens pass it; this stand-in asks the server every time.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, boolean cacheable,
                                          IStkResResultListener<List<StkResBean>> listener) {
        get(owner, url, params, new TypeToken<List<StkResBean>>() {}.getType(), listener);
    }

    private static <T> void get(final LifecycleOwner owner, final String url, final Map<String, Object> params,
                                final Type type, final IStkResResultListener<T> listener) {
        RxUtil.create(new RxUtil.Callback<Answer<T>>() {
            @Override
            public void doBackground(ObservableEmitter<Answer<T>> emitter) {
                emitter.onNext(StkResApi.<T>fetch(url, params, type));
            }

            @Override
            public void accept(Answer<T> answer) {
                // A screen closed meanwhile is not told.
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                listener.onResult(answer.success, answer.msg, answer.data);
            }
        });
    }

    private static <T> Answer<T> fetch(String url, Map<String, Object> params, Type type) {
        Answer<T> answer = new Answer<>();
        try {
            URL full = new URL(withServer(url) + query(url, params));
            HttpURLConnection conn = (HttpURLConnection) full.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try {
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    answer.msg = "HTTP " + status;
                    return answer;
                }
                Reply reply;
                try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    reply = new Gson().fromJson(reader, Reply.class);
                }
                if (reply == null) {
                    answer.msg = "empty answer";
                    return answer;
                }
                answer.msg = reply.msg;
                if (reply.code != 0) {
                    return answer;
                }
                answer.data = new Gson().fromJson(reply.data, type);
                answer.success = true;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            answer.msg = e.toString();
        }
        return answer;
    }

    private static String withServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return server.replaceAll("/+$", "") + rest;
    }

    private static String query(String url, Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? (url.contains("?") ? "&" : "?") : "&")
                    .append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * The server's JSON answer.
     */
    private static class Reply {
        int code;
        String msg;
        JsonElement data;
    }

    /**
     * What the listener is told.
     */
    private static class Answer<T> {
        boolean success;
        String msg;
        T data;
    }
}
