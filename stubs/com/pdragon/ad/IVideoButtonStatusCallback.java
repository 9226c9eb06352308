// Stand-in for the maker's SDK (not served): receives the video button status.
package com.pdragon.ad;

public interface IVideoButtonStatusCallback {
    void onVideoButtonStatus(int status);
}
