/*
 * Declares the string configuration values a tool module exposes through an ARouter provider.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ToolConfigKeys extends IProvider {

	String getAlias();
	
	String getActivationKey();

	String getBucketStatCode();

	String getAppKey();
	
	String getProductId();

	String getAdIdConfig();

}
