// Stand-in for androidx.media3.datasource.okhttp.OkHttpDataSource (media3 and ExoPlayer's OkHttp extension are not
// served): an HTTP data source whose requests OkHttp makes, and its factory. A data spec's range becomes a Range
// header; a response that is not a success fails the open with its code, headers and body.
package androidx.media3.datasource.okhttp;

import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource implements HttpDataSource {

  /** Makes OkHttp data sources that send the user agent, cache control and request properties set here. */
  public static final class Factory implements HttpDataSource.Factory {
    private final Call.Factory callFactory;
    private final Map<String, String> defaultRequestProperties = new HashMap<>();
    @Nullable private String userAgent;
    @Nullable private CacheControl cacheControl;
    @Nullable private TransferListener transferListener;

    public Factory(Call.Factory callFactory) {
      this.callFactory = callFactory;
    }

    @Override
    public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
      this.defaultRequestProperties.clear();
      this.defaultRequestProperties.putAll(defaultRequestProperties);
      return this;
    }

    public Factory setUserAgent(@Nullable String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Factory setCacheControl(@Nullable CacheControl cacheControl) {
      this.cacheControl = cacheControl;
      return this;
    }

    public Factory setTransferListener(@Nullable TransferListener transferListener) {
      this.transferListener = transferListener;
      return this;
    }

    @Override
    public OkHttpDataSource createDataSource() {
      OkHttpDataSource dataSource =
          new OkHttpDataSource(callFactory, userAgent, cacheControl, new HashMap<>(defaultRequestProperties));
      if (transferListener != null) {
        dataSource.addTransferListener(transferListener);
      }
      return dataSource;
    }
  }

  private final Call.Factory callFactory;
  @Nullable private final String userAgent;
  @Nullable private final CacheControl cacheControl;
  private final Map<String, String> defaultRequestProperties;
  private final List<TransferListener> transferListeners = new ArrayList<>();

  @Nullable private DataSpec dataSpec;
  @Nullable private Response response;
  @Nullable private InputStream responseByteStream;
  private long bytesToRead;
  private long bytesRead;

  private OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent, @Nullable CacheControl cacheControl,
      Map<String, String> defaultRequestProperties) {
    this.callFactory = callFactory;
    this.userAgent = userAgent;
    this.cacheControl = cacheControl;
    this.defaultRequestProperties = defaultRequestProperties;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    transferListeners.add(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    this.dataSpec = dataSpec;
    bytesRead = 0;
    for (TransferListener listener : transferListeners) {
      listener.onTransferInitializing(this, dataSpec, true);
    }
    Request request = makeRequest(dataSpec);
    Response response;
    try {
      response = callFactory.newCall(request).execute();
    } catch (IOException e) {
      throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
    }
    this.response = response;
    ResponseBody body = response.body();
    // Every code that is not a success fails the open here, 416 included. Media3's class instead
    // opens with nothing to read when a 416 comes for a position equal to the document size in the
    // Content-Range header.
    if (!response.isSuccessful()) {
      byte[] errorBody = body == null ? new byte[0] : body.bytes();
      Map<String, List<String>> headers = response.headers().toMultimap();
      int code = response.code();
      String message = response.message();
      closeResponse();
      throw new InvalidResponseCodeException(code, message, null, headers, dataSpec, errorBody);
    }
    responseByteStream = body == null ? null : body.byteStream();
    // A 200 answer to a ranged request carries the whole resource: skip to the asked position.
    long bytesToSkip = response.code() == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
    if (bytesToSkip > 0 && responseByteStream != null) {
      long skipped = 0;
      while (skipped < bytesToSkip) {
        long n = responseByteStream.skip(bytesToSkip - skipped);
        // When skip returns 0 or less, the loop stops and the open still succeeds, reading from
        // wherever the stream stands. Media3's class instead fails the open with a
        // position-out-of-range HttpDataSourceException when it cannot reach the asked position.
        if (n <= 0) {
          break;
        }
        skipped += n;
      }
    }
    long contentLength = body == null ? -1 : body.contentLength();
    if (dataSpec.length != -1) {
      bytesToRead = dataSpec.length;
    } else {
      bytesToRead = contentLength != -1 ? contentLength - bytesToSkip : -1;
    }
    for (TransferListener listener : transferListeners) {
      listener.onTransferStart(this, dataSpec, true);
    }
    return bytesToRead;
  }

  private Request makeRequest(DataSpec dataSpec) throws HttpDataSourceException {
    HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
    if (url == null) {
      throw new HttpDataSourceException("Malformed URL", null, dataSpec, HttpDataSourceException.TYPE_OPEN);
    }
    Request.Builder builder = new Request.Builder().url(url);
    if (cacheControl != null) {
      builder.cacheControl(cacheControl);
    }
    for (Map.Entry<String, String> header : defaultRequestProperties.entrySet()) {
      builder.header(header.getKey(), header.getValue());
    }
    for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
      builder.header(header.getKey(), header.getValue());
    }
    if (dataSpec.position != 0 || dataSpec.length != -1) {
      String range = "bytes=" + dataSpec.position + "-";
      if (dataSpec.length != -1) {
        range += dataSpec.position + dataSpec.length - 1;
      }
      builder.header("Range", range);
    }
    if (userAgent != null) {
      builder.header("User-Agent", userAgent);
    }
    if ((dataSpec.flags & DataSpec.FLAG_ALLOW_GZIP) == 0) {
      builder.header("Accept-Encoding", "identity");
    }
    RequestBody requestBody = null;
    if (dataSpec.httpBody != null) {
      requestBody = RequestBody.create(null, dataSpec.httpBody);
    } else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
      requestBody = RequestBody.create(null, new byte[0]);
    }
    builder.method(DataSpec.getStringForHttpMethod(dataSpec.httpMethod), requestBody);
    return builder.build();
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (length == 0) {
      return 0;
    }
    if (bytesToRead != -1) {
      long remaining = bytesToRead - bytesRead;
      if (remaining == 0) {
        return -1;
      }
      length = (int) Math.min(length, remaining);
    }
    if (responseByteStream == null) {
      return -1;
    }
    int read;
    try {
      read = responseByteStream.read(buffer, offset, length);
    } catch (IOException e) {
      throw new HttpDataSourceException("Read failed", e, dataSpec, HttpDataSourceException.TYPE_READ);
    }
    if (read == -1) {
      return -1;
    }
    bytesRead += read;
    for (TransferListener listener : transferListeners) {
      listener.onBytesTransferred(this, dataSpec, true, read);
    }
    return read;
  }

  @Nullable
  @Override
  public Uri getUri() {
    if (response != null) {
      return Uri.parse(response.request().url().toString());
    }
    return dataSpec == null ? null : dataSpec.uri;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return response == null ? Collections.emptyMap() : response.headers().toMultimap();
  }

  @Override
  public void close() {
    boolean wasOpen = response != null;
    closeResponse();
    if (wasOpen && dataSpec != null) {
      for (TransferListener listener : transferListeners) {
        listener.onTransferEnd(this, dataSpec, true);
      }
    }
  }

  private void closeResponse() {
    if (response != null) {
      response.close();
      response = null;
    }
    responseByteStream = null;
  }
}
