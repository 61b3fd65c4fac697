// Stand-in for the Cocos2d-x engine's Java activity. The engine is not rebuilt here: this is a
// plain Activity that AppActivity and SDKUtils can use.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
