/*
 * Listens on the default EventBus for as long as the service lives. The sound flag is read from
 * stored settings on create and updated by VOLUME_ON_OFF events. It is checked when a PUSH_COME
 * event arrives, and the default notification ringtone plays only while it is on. Registering in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.zenvito.agent.merchant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款提示音：plays the system notification sound when a payment push arrives, while the sound
 * setting is on (0 = on, 1 = off, as PutSetttingActivity stores and posts it).
 */
public class PlaySoundService extends Service {

    private boolean soundOn;

    @Override
    public void onCreate() {
        super.onCreate();
        soundOn = SharedUtil.read(ResourceProvider.VOLUME_ON_OFF, 0) == 0;
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service only runs when started.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCode.VOLUME_ON_OFF) {
            // Integer.valueOf(0).equals avoids unboxing, so a null or non-Integer payload turns
            // the sound off instead of throwing.
            soundOn = Integer.valueOf(0).equals(eventCenter.getData());
        } else if (eventCenter.getEventCode() == EventCode.PUSH_COME && soundOn) {
            Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // getRingtone can return null when no ringtone can be made for the URI.
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
