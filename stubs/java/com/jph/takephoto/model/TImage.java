// Stand-in for the TakePhoto library's TImage (one picked image; the app reads only its compressed path); no
// registry serves it.
package com.jph.takephoto.model;

public class TImage {
    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
