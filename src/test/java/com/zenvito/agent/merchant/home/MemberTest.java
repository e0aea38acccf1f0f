/*
 * Drives the Member tab of MainTabActivity under Robolectric and checks the screens its rows open:
 * the payment-sound switch, feedback with a picked picture, and contact service. Sound checks post
 * a PUSH_COME event on the default EventBus. They then count the ShadowMediaPlayer instances
 * created since the post that reached STARTED. The @Before hook makes that possible by registering
 * the notification ringtone as playable media and recording every player as it is created. The
 * @After hook destroys the PlaySoundService only when a test built one. Picture checks rely on an
 * explicit 1080×1920 layout pass, so that the feedback grid has child views to tap and count.
 */
package com.zenvito.agent.merchant.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabHost;

import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.TestSupport;
import com.zenvito.agent.merchant.ui.activities.ContactServiceActivity;
import com.zenvito.agent.merchant.ui.activities.FeedBackActivity;
import com.zenvito.agent.merchant.ui.activities.MainTabActivity;
import com.zenvito.agent.merchant.ui.activities.PutSetttingActivity;
import com.zenvito.agent.merchant.ui.service.PlaySoundService;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.ui.GalleryPickActivity;

import static com.zenvito.agent.merchant.TestSupport.idleUntil;
import static com.zenvito.agent.merchant.TestSupport.next;
import static com.zenvito.agent.merchant.TestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Member tab's own items: payment sound, feedback with pictures, contact service. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * Filled by the create listener across the whole test; callers read only the part added after
     * a snapshot, so players from earlier pushes never count twice.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Stays null in tests that never build the service, which is why stopService checks it first.
     */
    private ServiceController<PlaySoundService> sound;
    /**
     * Set by openFromMember and reused later to tap the same row again, so a second settings
     * screen opens from the same main activity.
     */
    private MainTabActivity main;

    @Before
    public void hearTheRingtone() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's ShadowMediaPlayer needs media info registered for a data source before a
        // player on it can be prepared and started; here the default notification Uri gets a 60000
        // ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every player the app creates, for any reason, lands in players; ringsOnPaymentPush
        // filters by state afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void stopService() {
        if (sound != null) {
            sound.destroy();
        }
    }

    /** How many notification sounds a payment push starts (each sound gets its own player). */
    private int ringsOnPaymentPush() {
        // Snapshot of the list size, so only players created by this push are examined; e.g. with
        // 3 players before and 4 after, only index 3 is checked.
        int before = players.size();
        EventBus.getDefault().post(new EventCenter<>(EventCode.PUSH_COME));
        // Lets the main looper run so the event subscriber can create and start its player before
        // the states are read.
        TestSupport.idleFor(10);
        int started = 0;
        // A player that was created but never started, or already stopped, adds 0; the result is
        // the number still in STARTED.
        for (ShadowMediaPlayer player : players.subList(before, players.size())) {
            started += player.getState() == ShadowMediaPlayer.State.STARTED ? 1 : 0;
        }
        return started;
    }

    /** Taps a row of the Member tab; the screen it starts. */
    private <T extends Activity> ActivityController<T> openFromMember(int row, Class<T> screen) {
        TestSupport.login();
        // Stored before the activity is set up, so the value is in place when MainTabActivity
        // starts.
        SharedUtil.save("FIRST_OPEN", false);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tab_host)).setCurrentTab(2);
        // The tab switch must settle before the row inside it is clicked.
        TestSupport.idleFor(10);
        main.findViewById(row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity returns null when the tap started nothing, so this line fails the
        // test in that case as well as on a wrong screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The new screen is built from the very Intent the tap produced, so any extras the Member
        // tab put on it reach the screen.
        return Robolectric.buildActivity(screen, started).setup();
    }

    private SwitchCompat loadedSwitch(PutSetttingActivity screen) {
        // Polls until the screen's private isFirst flag turns false, and only then hands out the
        // switch.
        idleUntil(() -> !isFirst(screen));
        return screen.findViewById(R.id.put_item_switch);
    }

    private static boolean isFirst(PutSetttingActivity screen) throws Exception {
        // Read by reflection; renaming the field in PutSetttingActivity makes this throw
        // NoSuchFieldException.
        java.lang.reflect.Field first = PutSetttingActivity.class.getDeclaredField("isFirst");
        first.setAccessible(true);
        return first.getBoolean(screen);
    }

    @Test
    public void paymentSoundSwitchIsKeptByTheServerAndSilencesPayments() throws Exception {
        // The service is created before the settings screen opens, so it is already running when
        // the first push is posted.
        sound = Robolectric.buildService(PlaySoundService.class).create();
        ActivityController<PutSetttingActivity> screen = openFromMember(R.id.member_menu_push, PutSetttingActivity.class);
        SwitchCompat on = loadedSwitch(screen.get());
        if (!on.isChecked()) { // left off by an earlier run of this test: switch it on first
            on.performClick();
        }
        // With the switch on, one push starts exactly one sound.
        assertEquals(1, ringsOnPaymentPush());

        on.performClick();
        // After the toggle, the same push starts none.
        assertEquals(0, ringsOnPaymentPush());
        idleUntil(() -> Eleves.getOkHttpClient().dispatcher().runningCallsCount() == 0); // the toggle is answered
        TestSupport.idleFor(10);
        // The screen is torn down fully before the stored setting is read.
        screen.pause().stop().destroy();
        // The stored value 1 is the silent setting, as the service test below also shows; the
        // default 0 would mean no write happened.
        assertEquals(1, SharedUtil.read(ResourceProvider.VOLUME_ON_OFF, 0));

        // Reopening the row loads the switch again, and it must come back unchecked, showing the
        // off state outlived the screen.
        main.findViewById(R.id.member_menu_push).performClick();
        assertFalse(loadedSwitch(next(main, PutSetttingActivity.class)).isChecked());
    }

    @Test
    public void theSoundServiceStartsFromTheStoredSettingAndFollowsTheSwitch() {
        // Stored before create(), so the service begins silent without any event.
        SharedUtil.save(ResourceProvider.VOLUME_ON_OFF, 1);
        sound = Robolectric.buildService(PlaySoundService.class).create();
        assertEquals(0, ringsOnPaymentPush());
        // A VOLUME_ON_OFF event with 0 turns the sound back on at runtime, and 1 turns it off
        // again; no stored value is rewritten in between.
        EventBus.getDefault().post(new EventCenter<>(EventCode.VOLUME_ON_OFF, 0));
        assertEquals(1, ringsOnPaymentPush());
        EventBus.getDefault().post(new EventCenter<>(EventCode.VOLUME_ON_OFF, 1));
        assertEquals(0, ringsOnPaymentPush());
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        // Storage is reported as mounted before the screen opens, for the picture flow to proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FeedBackActivity screen = openFromMember(R.id.member_menu_yj, FeedBackActivity.class).get();
        GridView grid = screen.findViewById(R.id.grid_feedback);
        // Without this layout pass the grid has no children, and getChildAt(0) would be null.
        layout(screen);
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        // The gallery stand-in asks the system picker, which answers with the picked image.
        GalleryPickActivity gallery = next(screen, GalleryPickActivity.class);
        // The request the gallery screen sent for a result; its action must be ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 60×40 solid-colour bitmap is JPEG-encoded at quality 90 and served for this content
        // Uri, so reading the picked Uri yields real image bytes.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // The result is delivered against the same request Intent, as the platform would, carrying
        // the picked Uri as data.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The gallery screen closes itself once it has handled the result.
        assertTrue(gallery.isFinishing());

        // Laid out again so the grid creates the view for the newly added picture.
        layout(screen);
        assertEquals(2, grid.getChildCount()); // the picture and the "add" cell
        ((EditText) screen.findViewById(R.id.edit_question)).setText("希望增加按月导出交易");
        screen.findViewById(R.id.btn_feedback).performClick();
        // Submission is asynchronous; the screen finishing marks that the send completed.
        idleUntil(screen::isFinishing);
        // The toast reports the picture count, 1 here.
        assertEquals("反馈已提交（图片1张）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackIsNotSent() {
        FeedBackActivity screen = openFromMember(R.id.member_menu_yj, FeedBackActivity.class).get();
        ((EditText) screen.findViewById(R.id.edit_question)).setText("   ");
        screen.findViewById(R.id.btn_feedback).performClick();
        // Gives any request time to run; the screen must still be open and only the prompt toast
        // shown.
        TestSupport.idleFor(500);
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void contactServiceOpens() {
        ContactServiceActivity screen = openFromMember(R.id.member_menu_kf, ContactServiceActivity.class).get();
        // The whole screen text is the assertion message, so a failure shows what the screen
        // actually held.
        assertTrue(screenText(screen), screenText(screen).contains("联系客服"));
    }

    private static void layout(Activity activity) {
        View d = activity.getWindow().getDecorView();
        // Measures the decor view with EXACTLY specs and lays it out at 1080×1920, which makes
        // adapter views create their child views.
        d.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }
}
