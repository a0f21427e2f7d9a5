/*
 * Extends Fresco's BaseControllerListener for ImageInfo but overrides no callback, so it keeps the
 * base class's behaviour and only carries an image id, an image URL and a flag for whether an
 * external image file exists. All three are set once in the constructor and read back through
 * getters.
 */
package com.ellelor.intensiva.utils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class MyFrescoControllerListener
        extends BaseControllerListener<ImageInfo> {
    private String mImage_id;
    private String mImageUrl;
    private boolean isImageExist;

    public MyFrescoControllerListener(String image_id, String imageUrl,boolean isImageFileExternalPathExist) {
        mImageUrl = imageUrl;
        mImage_id = image_id;
        isImageExist = isImageFileExternalPathExist;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImage_id() {
        return mImage_id;
    }

    public boolean getExistfile() {
        return isImageExist;
    }

}
