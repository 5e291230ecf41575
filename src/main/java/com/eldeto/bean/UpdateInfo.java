/*
 * Version check result: upgrade is false and upgrade_url is null until set.
 */
package com.eldeto.bean;

/**
 * 版本检查结果
 */
public class UpdateInfo {

	public boolean upgrade;
	public String upgrade_url;

	public boolean getUpgrade() {
		return upgrade;
	}

	public String getUpgrade_url() {
		return upgrade_url;
	}
}
