/*
 * The service's lifetime drives AppService's running flag: true once the service is created, false
 * when it is destroyed. A start intent carrying ACTION_STOP, such as the one Intents.createIntent
 * builds, makes the service stop itself, while other starts leave it running. It returns
 * START_NOT_STICKY and refuses binding by returning null.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ralrira.agillaapps.com.screenshare.helpers.AppService;

/**
 * The screen-sharing service. The intent from {@link Intents#createIntent} stops it.
 */
public class ScreenService extends Service {
    public static final String ACTION_STOP = "unnamed.ScreenService.STOP";

    @Override
    public void onCreate() {
        super.onCreate();
        AppService.screenServiceRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            // A stop request still creates the service first if it wasn't running, so the flag
            // turns true briefly before onDestroy clears it.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        AppService.screenServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class Intents {
        public static Intent createIntent(Context context) {
            return new Intent(context, ScreenService.class).setAction(ACTION_STOP);
        }
    }
}
