package com.bitdm.bitdm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import platform.MethodChannel;

/**
 * The receiving service: started in the foreground by the "starte" call, it shows a notification
 * with the call's titel and text until stopService ends it.
 */
public class EmpfangsDienst extends Service {
    public static final String NOTIFICATION_CHANNEL = "empfang";
    public static final int NOTIFICATION_ID = 1;
    /** The channel to Dart ("bitdm/empfang"), replaced by every call on it. */
    public static MethodChannel h;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, "Empfang", NotificationManager.IMPORTANCE_LOW));
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL)
                .setContentTitle(intent.getStringExtra("titel"))
                .setContentText(intent.getStringExtra("text"))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
