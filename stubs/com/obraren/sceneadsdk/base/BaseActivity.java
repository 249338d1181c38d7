// Stand-in for the maker's ad SDK: base class of the SDK's own screens.
package com.obraren.sceneadsdk.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
