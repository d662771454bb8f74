package com.meldator.manufacturelib.common.task.model;

import com.meldator.manufacturelib.common.entity.KSResponseResult;
import com.meldator.manufacturelib.common.util.JsonUtil;

import org.json.JSONObject;

public class ApiResponse {
	// code to check whether the response is success
	private int code;

	// raw string response
	private String body;

	/**
	 * ctor.
	 */
	public ApiResponse(int code, String body) {
		this.code = code;
		this.body = body;
	}

	/**
	 * parses the original body to type which can be JSONObject, KSResponseResult
	 * or String.
	 */
	public Object parseBody(Class<?> cls) {
		Object ret = null;
		try {
			if (cls == KSResponseResult.class) {
				ret = (KSResponseResult) JsonUtil.fromJson(body, KSResponseResult.class);
			} else if (cls == JSONObject.class) {
				ret = new JSONObject(body);
			} else {
				ret = body;
			}
		} catch (Exception se) {
			// the body is not the expected type
			code = 1;
			// On a parse failure the code becomes 1 and the raw body is returned, so callers
			// casting the result must expect a String.
			ret = body;
		}
		return ret;
	}

	/**
	 * gets the code.
	 */
	public int getCode() {
		return code;
	}
}
