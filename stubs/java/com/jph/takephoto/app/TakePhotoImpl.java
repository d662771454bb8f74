// Stand-in for the TakePhoto library's TakePhotoImpl: camera and gallery are devices, so a pick hands back the image
// file given through setPickedImage (by a test or the start example), copied to the crop output; no cropping is done.
package com.jph.takephoto.app;

import android.app.Activity;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TakePhotoImpl implements TakePhoto {

    private static File pickedImage;

    /**
     * The file that the next capture or gallery pick returns; null makes picks fail.
     */
    public static void setPickedImage(File image) {
        pickedImage = image;
    }

    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliver(outPutUri);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliver(outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    private void deliver(Uri outPutUri) {
        if (pickedImage == null || !pickedImage.exists()) {
            listener.takeFail(TResult.of(null), "no image");
            return;
        }
        File out = new File(outPutUri.getPath());
        try {
            copy(pickedImage, out);
        } catch (Exception e) {
            listener.takeFail(TResult.of(null), e.toString());
            return;
        }
        TImage image = new TImage();
        // With compression on, the compressed path is set; this stand-in keeps the picture as it is.
        if (compressConfig != null) {
            image.setCompressPath(out.getPath());
        }
        listener.takeSuccess(TResult.of(image));
    }

    private static void copy(File from, File to) throws Exception {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
