package com.eldeto.bean;

public class GetRriskinfo extends BaseBean{


	/**
	 * Public body field. It is null until assigned and never created lazily.
	 */
	public GetRriskinfo$Body body;
	
}
