// Stand-in for the maker's ad SDK: the lucky-wheel page's configuration, handed to the page in its Intent.
package com.obraren.sceneadsdk.base.beans.wheel;

import java.io.Serializable;

public class WheelConfigBean implements Serializable {
}
