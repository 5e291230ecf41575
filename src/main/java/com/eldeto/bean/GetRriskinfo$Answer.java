package com.eldeto.bean;

import java.io.Serializable;

 /**
  * Serializable, so a serialized Question can carry its qitem answers.
  */
 public class GetRriskinfo$Answer implements Serializable {
	private static final long serialVersionUID = -747491506752867477L;
	public String id;
	public String name;
}
