/*
 * Serializable holder for one identity-card read: text fields for personal data, one boolean and
 * byte arrays for raw blocks. FrameUtil.parseIdCard returns an instance, and
 * BluetoothProtocol.readIdCard stores its wlt array as photoData. The getters and setters hand
 * over the field references themselves, so a change made through one holder of an array shows
 * through the other.
 */
package com.telvetor;

import java.io.Serializable;

public class IdCardInfo implements Serializable  {

	public String name;                // 姓名 - TEXT
	public String sex; 				// 性别 - TEXT
	public String nation;              // 民族 - TEXT
	public String birth;               // 出生 - TEXT
	public String address;             // 地址 - TEXT
	public String idNo; 	    		// 身份证号 - TEXT
	public String police;              // 发证机构 - TEXT
	public String start;               // 有效期 - TEXT
	public String end;                 // 有效期 - TEXT
	public String sam;                 // SAMID - TEXT
	public boolean wgr;                // BOOLEAN
	/**
	 * finger and id start out null, unlike content and wlt, which are allocated here.
	 */
	public byte[] finger;              // 指纹 - BLOB
	public byte[] id;                  // BLOB
	/**
	 * Allocated at 32 bytes; setContent replaces this array instead of copying into it.
	 */
	public byte[] content = new byte[32]; // BLOB
	/**
	 * Allocated at 1024 bytes, and this same array becomes BluetoothProtocol.photoData after a
	 * successful read.
	 */
	public byte[] wlt = new byte[1024];  // 头像数据WLT - BLOB
	
	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getNation() {
		return nation;
	}

	public String getBirth() {
		return birth;
	}

	public String getAddress() {
		return address;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getPolice() {
		return police;
	}

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public String getSam() {
		return sam;
	}

	public boolean getWgr() {
		return wgr;
	}

	public byte[] getFinger() {
		return finger;
	}

	public byte[] getId() {
		return id;
	}

	public byte[] getContent() {
		return content;
	}

	public byte[] getWlt() {
		return wlt;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setPolice(String police) {
		this.police = police;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setSam(String sam) {
		this.sam = sam;
	}

	public void setWgr(boolean wgr) {
		this.wgr = wgr;
	}

	public void setFinger(byte[] finger) {
		this.finger = finger;
	}

	public void setId(byte[] id) {
		this.id = id;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public void setWlt(byte[] wlt) {
		this.wlt = wlt;
	}

}
