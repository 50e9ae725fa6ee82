/*
 * Plain stand-in for the offers-wall ad SDK (ebz.lsds.qamj.os), which is not rebuilt:
 * showOffersWall() only logs that the wall was asked for.
 */
package ebz.lsds.qamj.os;

import android.content.Context;
import android.util.Log;

public class OffersManager {

    private static OffersManager instance;

    public static OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
        }
        return instance;
    }

    public void showOffersWall() {
        Log.i("OffersManager", "showOffersWall: the offers wall was asked for");
    }
}
