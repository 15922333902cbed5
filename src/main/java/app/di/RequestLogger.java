/*
 * Writes one debug line per OkHttp call event through Timber and drives optional per-request
 * RequestCallbacks. The callbacks come from a tag on the call's original Request: callStart
 * invokes onStart and responseBodyStart invokes onFinish. A caller therefore hears of the finish
 * once the response body opens, before it is read. A call that fails or is canceled before that
 * point never triggers onFinish. The listener keeps no fields, so one instance can serve many
 * calls.
 */
package app.di;

import app.network.RequestCallbacks;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Overrides every EventListener hook to pass a fixed event label to Timber.Forest.d. Only callStart and responseBodyStart also reach the
 * per-request RequestCallbacks.
 */
public final class RequestLogger extends EventListener {
    /**
     * Fires when a cache-only request cannot be answered from the cache; the response is not
     * inspected.
     */
    @Override // EventListener
    public void satisfactionFailure(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request satisfactionFailure");
    }

    /**
     * The handshake argument may be null for this event and is not read; only call is checked.
     */
    @Override // EventListener
    public void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectEnd");
    }

    @Override // EventListener
    public void secureConnectStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectStart");
    }

    /**
     * Fires when the server confirms a cached response is still usable; the cached response is not
     * read.
     */
    @Override // EventListener
    public void cacheConditionalHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheConditionalHit");
    }

    /**
     * Like the other cache hooks, this is reached only when the client has a Cache configured.
     */
    @Override // EventListener
    public void cacheHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override // EventListener
    public void cacheMiss(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheMiss");
    }

    /**
     * callEnd, callFailed and canceled leave out the argument checks that the other hooks make before passing their
     * label.
     */
    @Override // EventListener
    public void callEnd(Call call) {
        // Final event of a successful call; no RequestCallbacks method runs here, so callbacks
        // hear nothing after onFinish.
        Timber.Forest.d("Request callEnd");
    }

    @Override // EventListener
    public void callFailed(Call call, IOException e) {
        // Only the label is passed to Timber; the exception e is not recorded by this hook.
        Timber.Forest.d("Request callFailed");
    }

    /**
     * A request without the RequestCallbacks tag gets null from tag(), and reaches the null check.
     */
    @Override // EventListener
    public void callStart(Call call) {
        // Callbacks travel with the request as a tag and may be absent
        RequestCallbacks callbacks = call.request().tag(RequestCallbacks.class);
        // Tags are keyed by exact class, so a tag stored under a different class key is not found
        // here.
        if (callbacks != null) {
            // Runs on the thread executing the call, before the callStart line is logged.
            callbacks.onStart();
        }
        Timber.Forest.d("Request callStart");
    }

    @Override // EventListener
    public void canceled(Call call) {
        // Can fire at any point after callStart, so onStart may run without a matching onFinish.
        Timber.Forest.d("Request canceled");
    }

    @Override // EventListener
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // protocol is left unchecked, and OkHttp's signature allows it to be null.
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Timber.Forest.d("Request connectEnd");
    }

    @Override // EventListener
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        // call and protocol are not checked; OkHttp may call this once per failed route before
        // trying another.
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // Unlike callFailed, requestFailed and responseFailed, this hook hands the exception over together with the label.
        Timber.Forest.e(e, "Request connectFailed");
    }

    @Override // EventListener
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // proxy is not checked here, although connectEnd checks it.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Timber.Forest.d("Request connectStart");
    }

    @Override // EventListener
    public void connectionAcquired(Call call, Connection conn) {
        // Fires when a pooled or new connection is assigned to the call; conn is not read.
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionAcquired");
    }

    @Override // EventListener
    public void connectionReleased(Call call, Connection conn) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionReleased");
    }

    @Override // EventListener
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The resolved address list is neither checked nor logged; only the host name is
        // null-checked.
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        Timber.Forest.d("Request dnsEnd");
    }

    @Override // EventListener
    public void dnsStart(Call call, String domainName) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        Timber.Forest.d("Request dnsStart");
    }

    @Override // EventListener
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Proxy selection comes before DNS in a call; the chosen proxy list is not logged.
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.Forest.d("Request proxySelectEnd");
    }

    @Override // EventListener
    public void proxySelectStart(Call call, HttpUrl url) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.Forest.d("Request proxySelectStart");
    }

    @Override // EventListener
    public void requestBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        // byteCount is dropped; only the label is logged.
        Timber.Forest.d("Request requestBodyEnd");
    }

    @Override // EventListener
    public void requestBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Fires only for requests that carry a body.
        Timber.Forest.d("Request requestBodyStart");
    }

    @Override // EventListener
    public void requestFailed(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestFailed");
    }

    @Override // EventListener
    public void requestHeadersEnd(Call call, Request request) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersEnd");
    }

    @Override // EventListener
    public void requestHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersStart");
    }

    @Override // EventListener
    public void responseBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Fires after the body is fully consumed, well after onFinish has already run in
        // responseBodyStart.
        Timber.Forest.d("Request responseBodyEnd");
    }

    @Override // EventListener
    public void responseBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Same tag lookup as callStart. onResponseBodyStart runs before the label, and only when the
        // request carries RequestCallbacks.
        RequestCallbacks callbacks = call.request().tag(RequestCallbacks.class);
        if (callbacks != null) {
            // onFinish therefore marks the point where the response body opens; reading it still
            // lies ahead and may fail, which is reported through responseFailed.
            callbacks.onFinish();
        }
        Timber.Forest.d("Request responseBodyStart");
    }

    @Override // EventListener
    public void responseFailed(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseFailed");
    }

    @Override // EventListener
    public void responseHeadersEnd(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The status is not logged; for example, a 404 produces the same line as a 200.
        Timber.Forest.d("Request responseHeadersEnd");
    }

    @Override // EventListener
    public void responseHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseHeadersStart");
    }
}
