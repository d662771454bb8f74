// Stand-in for the TakePhoto library's CropOptions (crop shape of a picked image); no registry serves it.
// The stand-in picker crops nothing (see TakePhotoImpl), so the shape is accepted and dropped.
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
