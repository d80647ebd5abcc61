// Stand-in for the share SDK's content of a share: the text and the media.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {

    public String mText;
    public BaseMediaObject mMedia;
}
