// Stand-in for the QQ Open SDK (not served): the screen that relays QQ's sign-in result.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
