/*
 * The detail record of one accessory listing. It has the same id, title, cartype and addr as
 * AccessoryEntity, plus manager and mgrbus strings, contact numbers and share data.
 */
package com.solverel.common.entity.responses.accessories;

import com.solverel.common.entity.responses.share.ShareBean;
import java.util.List;

public class AccessoryInfoResponse {
    private String id;
    private String title;
    private String cartype;
    private String addr;
    private String manager;
    private String mgrbus;
    /**
     * Mobile and landline numbers are lists, so one listing may carry several of each or none.
     */
    private List<String> mobile;
    private List<String> tel;
    /**
     * Reuses ShareBean, the same share type that news, banner and category results carry.
     */
    private ShareBean share;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCartype() {
        return cartype;
    }

    public String getAddr() {
        return addr;
    }

    public String getManager() {
        return manager;
    }

    public String getMgrbus() {
        return mgrbus;
    }

    public List<String> getMobile() {
        return mobile;
    }

    public List<String> getTel() {
        return tel;
    }

    public ShareBean getShare() {
        return share;
    }
}
