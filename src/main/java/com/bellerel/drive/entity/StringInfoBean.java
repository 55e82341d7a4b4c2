/*
 * Mutable holder for one displayable item: title, subtitle, summary, icon and link, each a private
 * String with a getter and setter that store the value as given; all start null.
 */
package com.bellerel.drive.entity;

public class StringInfoBean {
	
	private String title;
	private String subtitle;
	private String summary;
	private String icon;
	private String link;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}

	
}
