/*
 * Models a reminder query response: body holds a record count and a list of Reminder entries, each
 * with page type, title, content, content id and reminder id as strings.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class QueryReminderBean extends BaseBean {

	private static final long serialVersionUID = 1869572236336296619L;

	public Body body;

	public static class Body {
		public ArrayList<Reminder> reminder;
		public String total_records;
	}

	public static class Reminder {
		public String pageType;
		public String reminderContent;
		public String reminderContentId;
		public String reminderId;
		public String reminderTitle;
	}

}
