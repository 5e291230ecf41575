/*
 * Carries a response code, message and timestamp as strings; all three start null, because the
 * constructor assigns nothing, and change only through the setters.
 */
package com.eldeto.bean;

public class FundTrade$Status{
   private String resp_code ;
   private String resp_msg ;
   private String resp_timestamp ;

   // Created for an owning trade, which is not kept here.
   public FundTrade$Status(FundTrade trade){
   }

	public String getResp_code() {
		return resp_code;
	}
	public String getResp_msg() {
		return resp_msg;
	}
	public String getResp_timestamp() {
		return resp_timestamp;
	}
	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}
	public void setResp_msg(String resp_msg) {
		this.resp_msg = resp_msg;
	}
	public void setResp_timestamp(String resp_timestamp) {
		this.resp_timestamp = resp_timestamp;
	}
}
