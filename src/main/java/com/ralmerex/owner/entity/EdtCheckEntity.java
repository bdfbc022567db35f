/*
 * Keeps one process-wide static int; the field is public, so writers can skip the setter.
 */
package com.ralmerex.owner.entity;

public class EdtCheckEntity {
	public static int checkNum;

	public static int getCheckNum() {
		return checkNum;
	}

	public static void setCheckNum(int checkNum) {
		EdtCheckEntity.checkNum = checkNum;
	}

}
