// Stand-in for the maker's ad SDK: its base page Fragment (obfuscated name c_2).
package com.obraren.sceneadsdk.base.common;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
}
