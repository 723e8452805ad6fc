/*
 * A single-method contract that maps a request URL to header names and values.
 */
package headers;

import java.util.Map;

/**
 * Supplies extra request headers for a URL.
 */
public interface HeaderSource {
    Map<String, String> getHeaders(String url);
}
