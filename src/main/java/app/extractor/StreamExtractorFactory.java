/*
 * Builds the extractors to try for a stream, from its URI and response headers.
 */
package app.extractor;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface StreamExtractorFactory {
    StreamExtractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
