package com.app.shanghai.metro.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Thin wrappers around fastjson.
 */
public class JsonUtil {

	public JsonUtil() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	/***
	 * 将Json转对象
	 *
	 * @param json
	 * @param classOfT
	 * @return
	 */
	public static Object jsonToObject(String json, Class<?> classOfT)
			 {
		// The result is typed as Object, so the caller must cast it to classOfT.
		return JSON.parseObject(json, classOfT);
	}

	/***
	 * 将json转对象
	 *
	 * @param json
	 * @param type
	 * @return
	 */
	public static Object jsonToObject(String json, Type type) {
		// Use a Type to keep generic parameters, such as a Map with typed values, that a Class
		// cannot carry.
		return JSON.parseObject(json, type);
	}

	/***
	 * Json转List
	 *
	 * @param json
	 * @return
	 */
	public static <T> List<T> jsonToList(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}

	/***
	 * 将对象转换成json格式
	 *
	 * @param object
	 * @return
	 */
	public static String objetcToJson(Object object) {
		return JSON.toJSONString(object);
	}

}
