package com.solverel.common.entity.responses.category;

public class CategoryBean {
}
