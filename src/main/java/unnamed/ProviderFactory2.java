/*
 * Picks the reward download listener for a product code: NoOpRewardDownloadListener for one code
 * read through AppPrefs, EmptyRewardDownloadListener for every other code.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public class ProviderFactory2 {
    public static RewardDownloadListener2 create(String productCode) {
        // productCode must be non-null, since equals is called on it.
        if (productCode.equals(AppPrefs.getStringValue(""))) {
            return new NoOpRewardDownloadListener();
        }
        return new EmptyRewardDownloadListener();
    }
}
