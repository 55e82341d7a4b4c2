/*
 * Adds one free-form extra string to the contact fields inherited from BaseInfoBean.
 */
package com.bellerel.drive.entity;

public class ExtendedInfoBean  extends BaseInfoBean{
	private String extra;

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
