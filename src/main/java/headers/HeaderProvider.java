/*
 * Supplies request headers for a URL; here always a fresh empty map.
 */
package headers;

import java.util.HashMap;
import java.util.Map;

public class HeaderProvider implements HeaderSource {
    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
