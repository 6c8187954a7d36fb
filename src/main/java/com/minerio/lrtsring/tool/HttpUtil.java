/*
 * Sends every GET and POST through one static AsyncHttpClient shared by the whole app, so settings
 * made on it apply to all requests.
 */
package com.minerio.lrtsring.tool;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 网络请求，整个应用共用一个AsyncHttpClient
 */
public class HttpUtil {

    private static AsyncHttpClient client = new AsyncHttpClient() {
        /**
         * 每个请求有自己的HttpContext，共用的只作父级：并行的请求不再互相改写对方的连接
         */
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                                                       HttpUriRequest uriRequest, String contentType,
                                                       ResponseHandlerInterface responseHandler, Context context) {
            // A BasicHttpContext with a parent reads missing attributes from the shared context
            // but stores new ones locally, so attributes one request sets stay out of the others.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    /**
     * The Context goes to the client, which groups requests by it; the response arrives through
     * responseHandler.
     */
    public static void get(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.get(context, url, params, responseHandler);
    }

    public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        client.post(context, url, params, responseHandler);
    }
}
