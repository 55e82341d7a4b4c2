/*
 * Mutable holder for one time slot: start and end time, location, teacher and status, all kept as
 * plain Strings with getters and setters that neither parse nor validate the values.
 */
package com.bellerel.drive.entity;

public class TimeSlotBean {
	private String startTime;

	private String endTime;

	private String location;
	
	private String teacher;
	
	private String status;
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

}
