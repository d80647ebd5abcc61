package com.solverel.chat.domain;

/**
 * Plain data holder with public fields; unset numbers stay 0 and strings null.
 */
public class VideoEntity {
    public int ID; // video ID
    public String title; // video name
    public int duration; // video playback duration
    public String filePath; // video save path, file path
    public int size; // video file size
}
