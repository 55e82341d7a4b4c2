/*
 * Mutable holder for a person's contact and postal details: name, phone, email, province, city,
 * address and zip code, each a private String with a plain getter and setter that does no
 * checking, so every field is null until set.
 */
package com.bellerel.drive.entity;

public class BaseInfoBean {
	
	private String name;
	private String phone;
	private String email;
	private String city;
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Declared after the accessors above; Java fields are visible throughout the class whatever
	 * their position.
	 */
	private String province;
	private String address;
	private String zipCode;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
}
