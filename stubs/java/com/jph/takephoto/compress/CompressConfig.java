// Stand-in for the TakePhoto library's CompressConfig (limits for compressing a picked image); no registry serves it.
// The stand-in picker compresses nothing (see TakePhotoImpl), so the limits are accepted and dropped.
package com.jph.takephoto.compress;

public class CompressConfig {

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
