/*
 * Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinalApi (the library is not
 * served here). Instead of the library's own gallery it opens the system image picker (through
 * ui.GalleryPickActivity) and hands the picked image's file path to the subscriber as an
 * ImageRadioResultEvent. A cancelled pick disposes the subscriber without an event.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.GalleryPickActivity;
import io.reactivex.Observable;

public class RxGalleryFinalApi {

    /** The subscriber of the pick under way; one pick is open at a time. */
    private static RxBusResultDisposable<ImageRadioResultEvent> sPending;

    /**
     * Picks one image. The library would offer to crop it afterwards; the callers read only the
     * original image, so the stand-in hands that on and does not crop.
     */
    public static void openRadioSelectImage(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> result,
                                            boolean crop) {
        if (sPending != null) {
            sPending.dispose();
        }
        sPending = result;
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }

    /**
     * Called by GalleryPickActivity with the picked image's path, or null when nothing was picked.
     */
    public static void onImagePicked(String path) {
        RxBusResultDisposable<ImageRadioResultEvent> pending = sPending;
        sPending = null;
        if (pending == null) {
            return;
        }
        if (path == null) {
            pending.dispose();
            return;
        }
        Observable.just(new ImageRadioResultEvent(new MediaBean(path))).subscribe(pending);
    }
}
