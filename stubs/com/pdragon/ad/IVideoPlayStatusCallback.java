// Stand-in for the maker's SDK (not served): receives, under the key afterVideo, whether a video
// played through.
package com.pdragon.ad;

public interface IVideoPlayStatusCallback {
    void onVideoPlayStatus(boolean completed);
}
