/*
 * Holds a subject promotion's end time, memo, image path, preferential text, status and id, and
 * turns the end time into a short remaining-time label.
 */
package com.solverel.common.entity.responses.subject;

public class SubjectBean {

	private long endTime;
	private String memo;
	private String path;
	private String preferential;
	private boolean status;
	private String subjectId;

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPreferential() {
		return preferential;
	}

	public void setPreferential(String preferential) {
		this.preferential = preferential;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getEndTimeString(){
		// A negative endTime yields the long-term label and exactly zero yields the ended label,
		// both before any division.
		if(endTime<0){
			return "长期";
		}else if(endTime == 0){
			return "已经结束";
		}else{
			// endTime is split as milliseconds. For example, 90,000,000 gives days 1 (86,400,000),
			// then hours 1 from the 3,600,000 left and minutes 0, producing 剩1天1小时. Minutes are
			// dropped whenever days is positive.
			int days = (int) (endTime/(1000L * 60 * 60 * 24));
			int hours = (int)((endTime-days*(1000L * 60 * 60 * 24))/(1000* 60 * 60));
			int minutes = (int) ((endTime-days*(1000L * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60));
			StringBuilder sb=new StringBuilder();
			if(days>0 ){
				sb.append("剩");
				sb.append(days);
				sb.append("天");
				sb.append(hours);
				sb.append("小时");
			}else if(hours>0){
				sb.append("剩");
				sb.append(hours);
				sb.append("小时");
			}else if(minutes>0){
				sb.append("剩");
				sb.append(minutes);
				sb.append("分钟");
			}else {
				sb.append("已结束");
			}
			return sb.toString();

		}
	}

}
