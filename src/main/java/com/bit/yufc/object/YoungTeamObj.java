package com.bit.yufc.object;

/**
 * One youth team player or staff row; the same fields as a first team row.
 */
@SuppressWarnings("serial")
public class YoungTeamObj extends TeamObj {
}
