// Stand-in for Taobao's TAE SDK: the result code that XPaper names.
package com.taobao.tae.sdk.constant;

public class ResultCode {
	public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10010);

	public final int code;

	private ResultCode(int code) {
		this.code = code;
	}
}
