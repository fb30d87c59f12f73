/*
 * Turns an epoch-millisecond string into a relative label: it uses the largest of day, hour,
 * minute or second whose rounded-up count is above 1 and adds the ago suffix. Anything less,
 * including a time in the future, gives the just-now label alone.
 */
package com.taldatix.qingsongjq.common.utils;

public class TimeUtils {
	public static String getStandardDate(String currentTime) {
		StringBuffer sb = new StringBuffer();
		// Non-numeric input throws NumberFormatException.
		long t = Long.parseLong(currentTime);
		long time = System.currentTimeMillis() - t;
		long second = (long)(Math.ceil(time / 1000));
		long minute = (long)(Math.ceil(time / 60 / 1000.0f));
		long hour = (long)(Math.ceil(time / 60 / 60 / 1000.0f));
		long day = (long) (Math.ceil( time / 24 / 60 / 60 / 1000.0f));
		int month= (int) (day/30);
		System.out.println("iiiiii"+month);
		 
		if (day -1> 0) {
			if(day>=1&&day<=30){
				sb.append(day + "天");
			}else if (month>=1&&month<=12){
				sb.append(month+"月");
			}else {
				sb.append(month/12+"年");
			}
		} else if(hour-1>0){
			if(hour>=24){
				sb.append("1" + "天");
			}else {
				sb.append(hour + "小时");
			}
		}else if(minute-1>0){
			// Just under an hour can round up to 60 minutes, which is shown as one hour.
			if(minute==60){
				sb.append(1 + "小时");
			}else {
				sb.append(minute + "分钟");
			}
		}else if(second-1>0){
			if(second==60){
				sb.append(1 + "分钟");
			}else{
				sb.append(second + "秒");
			}
		}else {
			sb.append("刚刚");
		}
		if(!sb.toString().equals("刚刚")){
			sb.append("前");
		}
		return sb.toString();
	}
}
