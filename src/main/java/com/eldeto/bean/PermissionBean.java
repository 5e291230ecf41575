/*
 * Reply read through body.valu_flag, a list whose first entry carries the flag.
 */
package com.eldeto.bean;

import java.util.ArrayList;

/**
 * 智能理财新增权限（valuflag）：body.valu_flag[0].flag，1 可新增，0 协议已存在
 */
public class PermissionBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Body body;

	public Body getBody() {
		return body;
	}

	public static class Body {

		private ArrayList<PerBean> valu_flag;

		public ArrayList<PerBean> getValu_flag() {
			return valu_flag;
		}

		public static class PerBean {

			/**
			 * An int, so an unset flag is 0 and reads the same as an agreement that already
			 * exists.
			 */
			private int flag;

			public int getFlag() {
				return flag;
			}
		}
	}
}
