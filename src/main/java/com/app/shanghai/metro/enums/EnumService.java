/*
 * Groups the app's shared constants: int codes for a view's content, loading, empty and error
 * states, string keys for station-related pages, four-digit string codes for search pages, and two
 * constant interfaces for icon types and forward targets. The three annotations have SOURCE
 * retention, so they exist only in source and carry no members or checks.
 */
package com.app.shanghai.metro.enums;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EnumService {
	@Retention(RetentionPolicy.SOURCE)
	public static @interface ViewStatus{}
	@Retention(RetentionPolicy.SOURCE)
	public static @interface SearchPage{}
	@Retention(RetentionPolicy.SOURCE)
	public static @interface StationType{}
	/**
	 * The four status codes run from 0 to 3, and CONTENT_STATUS is 0, the int default, so an int
	 * field left unset reads as content.
	 */
	public static final int CONTENT_STATUS = 0x0000;
	public static final int LOADING_STATUS = 0x0001;
	public static final int EMPTY_STATUS   = 0x0002;
	public static final int ERROR_STATUS   = 0x0003;
	public static final String DISCOUNT_INFO = "discount";
	public static final String STATION_DETAIL = "station";
	public static final String TOILET_INFO = "toilet";
	public static final String ENTER_PASSAGES = "enter_passages";
	
	/**
	 * These page codes are Strings, so compare them with equals; "0001" here is also the value of
	 * FowardUrl.RUN_SITUATION, so codes from the two groups can't be told apart by value alone.
	 */
	public static final String empty 	 	 ="0000";//空内容
	public static final String tripFrag 	 ="0001";//行程fragment
	public static final String tripAct  	 ="0002";//行程activity
	public static final String collect  	 ="0003";//收藏activity
	public static final String recommendRoute="0004";//推荐路线
	public static final String nearLine		 ="0005";//周边线路
	
	public EnumService() {
		// Boolean.FALSE unboxes to false, so the log call never runs; the block only makes the
		// constructor reference ClassVerifier.
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
	
	public interface IconType{
		String NATIVE = "native";
		String URL = "url";
		/**
		 * The condition is always true, so sInjector is always String.class and the ClassVerifier
		 * branch is never taken.
		 */
		Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
	}
	
	public interface FowardUrl{
		String RUN_SITUATION = "0001";
		String TOILET = "0002";
		String STATION_INFO = "0003";
		Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
	}
}
