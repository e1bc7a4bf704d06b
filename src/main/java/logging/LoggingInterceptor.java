package logging;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request logging for the network clients (JMEV_DEV environment): OkHttp's logging interceptor at
 * body level.
 */
public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
