package com.bit.yufc.object;

/**
 * One youth team category (players or staff); the same fields as a first team category.
 */
@SuppressWarnings("serial")
public class YoungTeamCategoryObj extends TeamCategoryObj {
}
