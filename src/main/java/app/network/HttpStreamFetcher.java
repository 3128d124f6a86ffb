/*
 * Fetches image bytes for Glide over OkHttp. loadData copies the GlideUrl's address and headers
 * into a request, stores Glide's callback and enqueues the call with this object as the OkHttp
 * callback. onResponse or onFailure then report the stream or the error back through that stored
 * callback. cancel stops an in-flight call, and cleanup closes the stream and body and drops the
 * callback, so one instance carries the state of a single load.
 */
package app.network;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A Glide {@link DataFetcher} implementation
 * that uses HTTP and {@link InputStream} to retrieve images.
 */
public class HttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory  callFactory;
    private final GlideUrl        glideUrl;

    /**
     * Set only for a successful response; cleanup closes it.
     */
    private InputStream stream;
    /**
     * Holds the body even for an error status, so cleanup can close it in both cases.
     */
    private ResponseBody response;
    /**
     * Volatile so that cancel sees the call assigned in loadData even when it runs on another
     * thread.
     */
    private volatile Call call;
    /**
     * Must be set before the call is enqueued, because onResponse and onFailure use it without a
     * null check.
     */
    private DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * Constructs a new HttpStreamFetcher with the given {@link Call.Factory}
     * and {@link GlideUrl}.
     * @param callFactory Call.Factory.
     * @param glideUrl GlideUrl.
     */
    public HttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // An IOException from closing the stream is swallowed, so the response body below is
            // still closed.
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {}

        if (this.response != null) {
            this.response.close();
        }

        this.callback = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is stored before the status check, so cleanup closes it even when the load
        // fails.
        this.response = response.body();

        if (response.isSuccessful()) {
            // Throws if a successful response has no body. OkHttp reports an unknown length as -1,
            // which is passed along to ContentLengthInputStream as is.
            long contentLength = Preconditions.checkNotNull(this.response).contentLength();
            this.stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
            this.callback.onDataReady(this.stream);
        } else {
            // Any status outside 200–299, for example 404, becomes an HttpException carrying the
            // response message and code.
            this.callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cancel() {
        // Does nothing if loadData has not yet created a call.
        if(call != null) call.cancel();
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide that this data came over the network.
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.glideUrl.toStringUrl());

        // Inject the GlideUrl headers into the request
        for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
            // addHeader keeps repeated header names as separate entries rather than replacing
            // earlier values.
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // The callback is stored before enqueue, so a response that arrives quickly never finds it
        // null.
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        // Returns immediately; OkHttp later calls onResponse or onFailure on its own thread.
        this.call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Receives transport failures such as timeouts; HTTP error statuses arrive through
        // onResponse instead.
        this.callback.onLoadFailed(exception);
    }
}
