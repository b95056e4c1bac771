package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity under its shrunk name: a plain Activity,
 * whose framework FragmentManager hosts the app's fragments.
 */
public class y extends Activity {
}
