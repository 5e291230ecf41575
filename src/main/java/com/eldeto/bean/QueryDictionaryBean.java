/*
 * Holds a list of identity types with a record count, and can reorder that list in place so that
 * two chosen codes come first.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class QueryDictionaryBean extends BaseBean {

	private static final long serialVersionUID = 1699627985651936952L;
	public Body body;

	public static class Body {
		public int total_records;

		public ArrayList<Identity> identity;

		/**
		 * 把编号为"0"的证件类型移到容器首位,编号为"F"的移到第二位;
		 * 容器为空时新建一个空容器
		 * @return Identity的容器
		 */
		public ArrayList<Identity> setListPosition() {
			// A null list is replaced by a new empty one kept on the field, so later readers see
			// that same list.
			if (identity == null) {
				identity = new ArrayList<Identity>();
				return identity;
			} else {
				// Swaps happen during the scan. For ids [A, F, 0], step i=1 swaps F with itself
				// and i=2 moves 0 to slot 0, giving [0, F, A]. The size check stops a one-item
				// list from swapping into a missing slot 1.
				for (int i = 0; i < identity.size(); i++) {
					String id = identity.get(i).id;
					if ("0".equals(id)) {
						Collections.swap(identity, 0, i);
					} else if ("F".equals(id) && identity.size() > 1) {
						Collections.swap(identity, 1, i);
					}
				}
				return identity;
			}
		}
	}

	public static class Identity implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;// 类型编号
		public String name;// 类型名

		public String capitalMode;//证件类型名

		@Override
		public String toString() {
			return name;
		}
	}
}
