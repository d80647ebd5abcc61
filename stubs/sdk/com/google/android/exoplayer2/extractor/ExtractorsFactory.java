// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; the container readers of a source (MediaPlayer has its own).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
