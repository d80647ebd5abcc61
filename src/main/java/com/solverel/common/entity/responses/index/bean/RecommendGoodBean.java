/*
 * A GoodBean whose isRecommend always returns true, whatever the parent holds.
 */
package com.solverel.common.entity.responses.index.bean;

import com.solverel.common.entity.responses.goods.GoodBean;

public class RecommendGoodBean extends GoodBean {

	@Override
	public boolean isRecommend() {
		return true;
	}
}
