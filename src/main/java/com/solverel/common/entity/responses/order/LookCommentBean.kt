package com.solverel.common.entity.responses.order

import com.solverel.common.entity.PublishEvaluateBackGroundBean

/**
 * The evaluation of an order: when it was made and the comment on each of its goods, in the shape
 * that PublishEvaluationActivity sends them.
 */
data class LookCommentBean(
        var ctime: String = "",
        var commentsStoreGoodsDtoList: ArrayList<PublishEvaluateBackGroundBean> = arrayListOf()
)
