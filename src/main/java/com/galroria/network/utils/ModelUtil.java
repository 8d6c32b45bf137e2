/*
 * Converts between colon-separated time strings and whole seconds.
 */
package com.galroria.network.utils;

public class ModelUtil {
    public static long fromTimeString(String timeString) {
        // Null, empty or "NOT_IMPLEMENTED" input gives 0, as do other field counts and any parse
        // failure; fractions are dropped, so "01:02:03.5" gives 3723 and "02:03" gives 123.
        if(timeString != null && !timeString.isEmpty() && !timeString.equals("NOT_IMPLEMENTED")){
            try {
                String[] timeFields = timeString.split(":");
                long seconds;
                if(timeFields.length == 3){
                    long hour = Long.parseLong(timeFields[0]);
                    long minute = Long.parseLong(timeFields[1]);
                    long second = Long.parseLong(timeFields[2].split("\\.")[0]);

                    seconds = hour * 3600 + minute * 60 + second;
                }else if(timeFields.length == 2){
                    long minute = Long.parseLong(timeFields[0]);
                    long second = Long.parseLong(timeFields[1].split("\\.")[0]);
                    seconds = minute * 60 +second;
                }else{
                    seconds = 0;
                }
                return seconds;
            }catch (Exception e){
                return 0;
            }
        }
        return 0;
    }

    /**
     * Formats seconds as HH:MM:SS, e.g. 3723 gives "01:02:03"; hours do not wrap, so 360000 gives
     * "100:00:00".
     */
    public static String toTimeString(long duration)
    {
        //如果不足两位，自动高位补零到两位
        long hour = duration / (3600);
        long minute = (duration % 3600) / 60;
        long second = duration % 60;

        String timeString = String.format("%02d:%02d:%02d",hour,minute,second);
        return timeString;
    }
}
