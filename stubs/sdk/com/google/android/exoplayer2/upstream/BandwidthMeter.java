// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; measures the bandwidth (MediaPlayer does its own).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
