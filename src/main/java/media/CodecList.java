/*
 * Lists the device's media codecs by index and answers codec-support and hardware-acceleration
 * queries.
 */
package media;

import android.media.MediaCodecInfo;

public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isHardwareAccelerated();
}
