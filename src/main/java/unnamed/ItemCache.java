/*
 * Gets an HttpRequestBuilder by id, or creates one for a key.
 */
package unnamed;

public interface ItemCache {

    HttpRequestBuilder get(String id);

    HttpRequestBuilder create(String key);
}
