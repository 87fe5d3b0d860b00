package app.http;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Headers;
import okhttp3.Response;

import java.io.IOException;

public final class CacheControlInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        // The request is passed on unchanged; only the response is altered.
        Response originalResponse = chain.proceed(chain.request());

        // Replaces any Cache-Control header of the response
        Response.Builder builder = new Response.Builder(originalResponse);
        Headers.Builder headers = builder.getHeaders$okhttp();
        // The name and value are checked here, because they are then added with addLenient.
        // OkHttp 4 keeps Headers' checkName and checkValue private; building a one-pair Headers runs
        // the same checks, on the name alone (an empty value always passes) and then on both.
        Headers.of("Cache-Control", "");
        Headers.of("Cache-Control", "max-age=3600,public");
        // Removing first leaves exactly one Cache-Control header.
        headers.removeAll("Cache-Control");
        headers.addLenient$okhttp("Cache-Control", "max-age=3600,public");
        Response response = builder.build();
        return response;
    }
}
