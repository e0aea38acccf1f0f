/*
 * Part of the stand-in for RxGalleryFinal (the library is not served here): the picked image, as
 * ImageRadioResultEvent.getResult() hands it on.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    /** Path of a readable file holding the picked image. */
    public String getOriginalPath() {
        return originalPath;
    }
}
