/*
 * A service that does no work of its own and only gives the push SDK a service and process to run
 * in.
 */
package com.ralmerex.owner.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务：推送 SDK 在此服务所在进程中运行（PushManager.initialize 传入本类）
 */
public class GetuiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only ever started.
        return null;
    }
}
