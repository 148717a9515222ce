// Stand-in for the library base activity (minified): the app's screens extend it.
package unnamed;

import android.app.Activity;

public class pd0 extends Activity {
}
