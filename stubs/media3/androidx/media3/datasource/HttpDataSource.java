// Stand-in for androidx.media3.datasource.HttpDataSource (media3 is not served): an HTTP data source, its factory
// and the errors it raises.
package androidx.media3.datasource;

import androidx.annotation.Nullable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface HttpDataSource extends DataSource {

  /** Makes HTTP data sources, each sending the default request properties set here. */
  interface Factory extends DataSource.Factory {
    @Override
    HttpDataSource createDataSource();

    Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
  }

  /** An error while opening, reading from or closing an HTTP data source. */
  class HttpDataSourceException extends IOException {
    public static final int TYPE_OPEN = 1;
    public static final int TYPE_READ = 2;
    public static final int TYPE_CLOSE = 3;

    public final DataSpec dataSpec;
    public final int type;

    public HttpDataSourceException(String message, @Nullable IOException cause, DataSpec dataSpec, int type) {
      super(message, cause);
      this.dataSpec = dataSpec;
      this.type = type;
    }
  }

  /** The server answered with a response code that is not a success. */
  final class InvalidResponseCodeException extends HttpDataSourceException {
    public final int responseCode;
    @Nullable public final String responseMessage;
    public final Map<String, List<String>> headerFields;
    public final byte[] responseBody;

    public InvalidResponseCodeException(int responseCode, @Nullable String responseMessage, @Nullable IOException cause,
        Map<String, List<String>> headerFields, DataSpec dataSpec, byte[] responseBody) {
      super("Response code: " + responseCode, cause, dataSpec, TYPE_OPEN);
      this.responseCode = responseCode;
      this.responseMessage = responseMessage;
      this.headerFields = headerFields;
      this.responseBody = responseBody;
    }
  }
}
