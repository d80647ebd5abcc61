/*
 * Carries the home screen payload as fields that Gson fills from JSON keys matching the field
 * names, or from the key named in @SerializedName. Banner, icon, subject, activity, news and
 * weekend-goods data sit beside several boolean flags. Each method only reads or assigns one
 * field, so the fields are the only state and no call order is needed.
 */
package com.solverel.common.entity.responses.index;

import com.google.gson.annotations.SerializedName;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.index.bean.ArtBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.entity.responses.share.ShareBean;
import com.solverel.common.entity.responses.subject.SubjectBean;

import java.util.List;

/**
 * 首页返回
 */

public class IndexResponse{
	/**
	 * The JSON key is "branner", not the field name. The field can be renamed freely, but changing
	 * the annotation changes which key fills it.
	 */
	@SerializedName("branner")
	private List<BannerBean> banners;
	private IconResponse icon;
	/**
	 * With no annotation the JSON key is "isAudit", prefix included, while the accessors are
	 * isAudit and setAudit. The three show flags below follow the same pattern.
	 */
	private boolean isAudit;
	private BaseResponse<WeekendGoodsResponse> weekendGoodsResponse;
	public BaseResponse<WeekendGoodsResponse> getWeekendGoodsResponse() {
		return weekendGoodsResponse;
	}

	public void setWeekendGoodsResponse(BaseResponse<WeekendGoodsResponse> weekendGoodsResponse) {
		this.weekendGoodsResponse = weekendGoodsResponse;
	}

	public List<BannerBean> getBanners() {
		return banners;
	}

	/**
	 * Non-static inner class with getters only, so its fields are set only by reflection such as
	 * deserialization. Creating one in code needs an enclosing IndexResponse.
	 */
	public class TTNews{
		private String detail;
		private ShareBean share;
		private String ctime;
		private String memo;
		private String path;
		private String title;
		private String type;

		public String getDetail() {
			return detail;
		}

		public ShareBean getShare() {
			return share;
		}

		public String getCtime() {
			return ctime;
		}

		public String getMemo() {
			return memo;
		}

		public String getPath() {
			return path;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}
	}

	private List<TTNews> ttNews;
	public List<TTNews> getTtNews() {
		return ttNews;
	}

	public void setBanners(List<BannerBean> banners) {
		this.banners = banners;
	}

	public IconResponse getIcon() {
		return icon;
	}

	public void setIcon(IconResponse icon) {
		this.icon = icon;
	}

	public ArtBean getSubjectLeft() {
		return subjectLeft;
	}

	public void setSubjectLeft(ArtBean subjectLeft) {
		this.subjectLeft = subjectLeft;
	}

	private ArtBean subjectLeft;

	/**
	 * Filled from the JSON key "sujectsRight" exactly as written, while subjectLeft uses its own
	 * field name as the key.
	 */
	@SerializedName("sujectsRight")
	private List<ArtBean> subjectRight;

	public List<ArtBean> getSubjectRight() {
		return subjectRight;
	}

	public void setSubjectRight(List<ArtBean> subjectRight) {
		this.subjectRight = subjectRight;
	}

	public List<ArtBean> getActs() {
		return acts;
	}

	public void setActs(List<ArtBean> acts) {
		this.acts = acts;
	}

	private List<ArtBean> acts;

	private List<SubjectBean> subjects;

	public List<SubjectBean> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<SubjectBean> subjects) {
		this.subjects = subjects;
	}

	public boolean isSubjectsShow() {
		return isSubjectsShow;
	}

	public void setSubjectsShow(boolean subjectsShow) {
		isSubjectsShow = subjectsShow;
	}

	public boolean isActShow() {
		return isActShow;
	}

	public void setActShow(boolean actShow) {
		isActShow = actShow;
	}

	private boolean isSubjectsShow;
	private boolean isActShow;
	private boolean isHotSubjectsShow;

	public boolean isHotSubjectsShow() {
		return isHotSubjectsShow;
	}

	public void setHotSubjectsShow(boolean hotSubjectsShow) {
		isHotSubjectsShow = hotSubjectsShow;
	}

	public boolean isAudit() {
		return isAudit;
	}

	public void setAudit(boolean audit) {
		isAudit = audit;
	}

}
