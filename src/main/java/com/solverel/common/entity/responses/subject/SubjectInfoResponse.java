package com.solverel.common.entity.responses.subject;

import com.solverel.common.entity.responses.index.bean.SubjectBannerBean;
import com.solverel.common.entity.responses.share.ShareBean;

import java.util.List;

/**
 * Result of ApiService.loadInfo: a subject with its banners and share data.
 */
public class SubjectInfoResponse extends SubjectBean {

    private List<SubjectBannerBean> banners;
    private ShareBean share;

    public List<SubjectBannerBean> getBanners() {
        return banners;
    }

    public ShareBean getShare() {
        return share;
    }
}
