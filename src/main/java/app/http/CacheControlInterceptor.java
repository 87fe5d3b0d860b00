package app.http;

import httpchain.Chain;
import httpclient.GameViewModel;
import httpclient.Headers;
import httpclient.Response;

public final class CacheControlInterceptor implements GameViewModel {
    @Override public Response intercept(Chain chain) {
        // The request is passed on unchanged; only the response is altered.
        Response originalResponse = chain.proceed(chain.request);

        // Replaces any Cache-Control header of the response
        Response.Builder builder = new Response.Builder(originalResponse);
        Headers.Builder headers = builder.headers;
        // The name and value are checked here, because they are then added with addLenient.
        Headers.Validator.checkName("Cache-Control");
        Headers.Validator.checkValue("max-age=3600,public", "Cache-Control");
        // Removing first leaves exactly one Cache-Control header.
        headers.removeAll("Cache-Control");
        headers.addLenient("Cache-Control", "max-age=3600,public");
        Response response = builder.build();
        return response;
    }
}
