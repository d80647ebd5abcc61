/*
 * A banner entry with id, name, image and type strings, the event, refid and h5url strings, a
 * memo, and share data.
 */
package com.solverel.common.entity.responses.index.bean;

import com.solverel.common.entity.responses.share.ShareBean;

public class BannerBean {
    private String id;
    private String name;
    private String mainpic;
    private String type;
    private String event;
    private String refid;
    private String h5url;
    private String memo;
    /**
     * Share data and the share flag are separate fields. shareDto holds the ShareBean and share is
     * a boolean, so isShare returns the flag, not the data.
     */
    private ShareBean shareDto;
    private boolean share;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMainpic() {
        return mainpic;
    }

    public String getType() {
        return type;
    }

    public String getEvent() {
        return event;
    }

    public String getRefid() {
        return refid;
    }

    public String getH5url() {
        return h5url;
    }

    public String getMemo() {
        return memo;
    }

    public ShareBean getShareDto() {
        return shareDto;
    }

    public boolean isShare() {
        return share;
    }
}
