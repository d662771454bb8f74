// Stand-in for the TakePhoto library's TakePhoto interface (camera/gallery pick with crop); no registry serves it.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /**
     * Takes a picture with the camera, crops it into outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Picks a picture from the gallery, crops it into outPutUri.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);
    }
}
