/*
 * Maps short device tags to display labels and raw resource ids, and copies string lists into
 * String or File arrays of the same length and order.
 */
package com.sy.app.wechatail.utils;

import com.sy.app.wechatail.R;

import java.io.File;
import java.util.List;

public class CustomDataUtils {

    public static String getCustomNameByTag(String customTag) {
        // Uses equals on customTag, so a null tag throws NullPointerException; any tag other than
        // "iphone8" and "iphone8p", unknown ones included, gets the same label as "iphonex".
        return customTag.equals("iphone8") ? "来自 iPhone 8" : customTag.equals("iphone8p") ? "来自 iPhone 8 Plus"
                : customTag.equals("iphonex") ? "来自 iPhone X" : "来自 iPhone X";
    }


    /**
     * 通过名字获取资源
     */
    public static int getResouseByName(String customName) {
        // -1 is returned for a null or empty name and for any name other than the three tags, so
        // callers must check it before using it as a resource id.
        int resouse = -1;
        if (!ToolUtils.isNullOrEmpty(customName)){
            if (customName.equals("iphone8")) {
                resouse = R.raw.iphone8;
            }else if(customName.equals("iphone8p")){
                resouse = R.raw.iphone8p;
            }else if(customName.equals("iphonex")){
                resouse = R.raw.iphonex;
            }
        }
        return resouse;
    }


    public static String[] getStringArrByList(List<String> strings) {
        // A null list gives null and an empty list gives a zero-length array.
        String[] stringArr = strings == null ? null : new String[strings.size()];
        if(strings != null) {
            for(int i = 0 ; i<strings.size();i++){
                stringArr[i] = strings.get(i);
            }
        }
        return stringArr;
    }


    public static File[] getFileArrByList(List<String> paths) {
        File[] fileArr = paths == null ? null : new File[paths.size()];
        if(paths != null) {
            for(int i = 0 ; i<paths.size();i++){
                // Each path is wrapped in a File object only; the disk is not checked.
                fileArr[i] = new File(paths.get(i));
            }
        }
        return fileArr;
    }
}
